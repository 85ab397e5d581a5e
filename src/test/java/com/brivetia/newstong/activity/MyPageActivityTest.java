/*
 * Checks the MY page: the own-post list on the pager's first page, the invite share, and deleting
 * a scrap. Each test stores a user id, starts MyPageActivity through
 * SettingNewsCafeActivityTest.start, and works on the page. The list tests take the first
 * MyPageFragment from the ViewPager's adapter and wait on getNews_data until the rows arrive. The
 * scrap test sets up a scrap through the server first, deletes it from its row's menu, and checks
 * that the server no longer has it.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingNewsCafeActivityTest.start;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MyPageFragment;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** MY 뉴스북, as the drawer opens it: one's own posts, then one's scraps. */
@RunWith(AppTestRunner.class)
public class MyPageActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void listsOnesOwnPosts() throws Exception {
        SaveInfo.setUser_Id(app, "writer02");
        MyPageActivity page = start(MyPageActivity.class, new Intent());
        ViewPager pager = page.findViewById(R.id.viewpager);
        // Page 0 of the pager is taken as the own-posts fragment.
        MyPageFragment posts = (MyPageFragment) pager.getAdapter().instantiateItem(pager, 0);
        // getNews_data is used as the wait condition, so the wait ends once the fragment holds its
        // rows.
        List<News_data> rows = idleUntil(posts::getNews_data);
        List<Integer> seqs = new ArrayList<>();
        for (News_data row : rows) {
            // Only rows that carry a newsbook are counted. Other row kinds in the same list are
            // skipped, and the seqs keep list order.
            if (row.getIsNewsbook()) {
                seqs.add(row.getNewsbook().getSeq());
            }
        }
        assertEquals(List.of(1027, 1003), seqs);
    }

    @Test
    public void theInviteShareCarriesTheMembersSupporterCode() throws Exception {
        SaveInfo.setUser_Id(app, "01098765432");
        MyPageActivity page = start(MyPageActivity.class, new Intent());
        page.findViewById(R.id.imageView_Option).performClick();
        Intent chooser = idleUntil(() -> shadowOf(page).getNextStartedActivity());
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The text is passed as the failure message, so a failure prints the whole share text. It
        // must start with the invite headline and carry the member's code as the rcode parameter.
        assertTrue(text, text.startsWith("[뉴스통] 1인미디어 뉴스북에 초대합니다\n") && text.contains("&rcode=TT7K2Q&"));
    }

    @Test
    public void listsOnesScrapsAfterOnesPostsAndDeletesOne() throws Exception {
        SaveInfo.setUser_Id(app, "writer02");
        // The scrap of 1001 is set up on the server before the page opens. The server answers it
        // with an empty message.
        assertEquals("", PassTong_RestfulAdapter.getInstance().getMyScrap("writer02", "1001").execute().body().getMessage());
        MyPageActivity page = start(MyPageActivity.class, new Intent());
        ViewPager pager = page.findViewById(R.id.viewpager);
        MyPageFragment posts = (MyPageFragment) pager.getAdapter().instantiateItem(pager, 0);
        List<News_data> rows = idleUntil(posts::getNews_data);
        // The scrapped article comes after the own posts, at index 3. Its getMyWriting is N.
        assertEquals(1001, rows.get(3).getNewsbook().getSeq());
        assertEquals("N", rows.get(3).getNewsbook().getMyWriting());

        RecyclerView list = posts.getView().findViewById(R.id.recyclerView);
        // The list is given a 20000-pixel height so that row 3 gets bound and its menu button
        // exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imageView_info_menu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Removing the scrap makes getNews_data return a different list object, so a changed
        // reference marks the reload.
        assertTrue(idleUntil(() -> posts.getNews_data() != rows ? true : null));
        assertEquals(rows.size() - 1, posts.getNews_data().size());
        // A 404 when deleting the same scrap again shows it was removed on the server side, not
        // only from the screen.
        assertEquals(404, PassTong_RestfulAdapter.getInstance().deleteScrap("writer02", "1001").execute().code());
    }
}
