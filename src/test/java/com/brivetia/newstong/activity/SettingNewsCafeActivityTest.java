/*
 * Walks a newsbook subscription through two users by swapping the stored user id. A reader
 * subscribes from the first page of the subscription screen, the owner approves in the edit
 * screen, and then the owner blocks the reader from the desk's home screen. The helpers start an
 * activity with an explicit component, pick a ViewPager page's RecyclerView, and find a row by its
 * title after a forced measure and layout. The second test checks that a push, and the main
 * screen's newsbook entry, open the newsbook screens.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.ArticleRoutes;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Newsbook subscriptions: subscribe from "may know", the owner approves, then blocks. */
@RunWith(AppTestRunner.class)
public class SettingNewsCafeActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void subscribingRequestsTheOwnersApprovalThenBlockingMovesIt() throws Exception {
        SaveInfo.setUser_Id(app, "nt_user1");
        // Type 0 opens the subscription screen for subscribing; its page 0 lists books to
        // subscribe to.
        SettingNewsCafeActivity cafe = start(SettingNewsCafeActivity.class, new Intent().putExtra("Type", 0));
        View book = row(cafe, 0, "김필진의 경제노트");
        book.findViewById(R.id.linearLayout_Check).performClick();
        // The subscription of nt_user1 to desk 41 is checked on the server before the screen is
        // checked.
        assertTrue(idleUntil(() -> ArticleRoutes.isSubscribed("nt_user1", "41") ? true : null));
        // The same book must then show on page 2 with its request marker visible, since approval
        // is still pending.
        View subscribed = row(cafe, 2, "김필진의 경제노트");
        assertEquals(View.VISIBLE, subscribed.findViewById(R.id.ll_sub_request).getVisibility());

        // The owner is played by swapping the stored user id and allowing writing.
        SaveInfo.setUser_Id(app, "writer01");
        SaveInfo.setWrite_allowable(app, true);
        SettingNewsCafeEditActivity edit = start(SettingNewsCafeEditActivity.class, new Intent());
        row(edit, 0, "뉴스통독자").findViewById(R.id.linearLayout_approve).performClick();
        // Approving removes the reader from the pending list on page 0 of the edit screen.
        assertTrue(idleUntil(() -> find(edit, 0, "뉴스통독자") == null ? true : null));
        SettingNewsCafeActivity owner = start(SettingNewsCafeActivity.class, new Intent().putExtra("Type", 1));
        // With type 1, page 1 lists the owner's subscribers, where the approved reader now
        // appears.
        assertNotNull(row(owner, 1, "뉴스통독자"));

        OneMediaHomeActivity home = start(OneMediaHomeActivity.class, new Intent().putExtra("deskid", "43"));
        idleUntil(() -> home.getNews_data());
        // Picks the first entry of the option dialog; the checks that follow show that this entry
        // blocks the reader.
        home.findViewById(R.id.imageView_Option).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getListView().performItemClick(null, 0, 0);
        SettingNewsCafeEditActivity blocked = start(SettingNewsCafeEditActivity.class, new Intent());
        ((ViewPager) blocked.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertEquals(View.VISIBLE, row(blocked, 1, "뉴스통독자").findViewById(R.id.linearLayout_Block).getVisibility());
        SettingNewsCafeActivity after = start(SettingNewsCafeActivity.class, new Intent().putExtra("Type", 1));
        // The subscriber page drops to a single row, and the blocked reader is not among them.
        assertTrue(idleUntil(() -> fragmentList(after, 1).getAdapter().getItemCount() == 1 ? true : null));
        assertNull(find(after, 1, "뉴스통독자"));
    }

    @Test
    public void pushAndDrawerOpenTheNewsbookScreens() throws Exception {
        SaveInfo.setUser_Id(app, "writer01");
        // A push of type applyNewsbook makes main open the subscription screen, which in turn
        // opens the edit screen.
        MainActivity main = com.brivetia.newstong.fragment.MainFragmentTest.start(new Intent().putExtra("type", "applyNewsbook"));
        SettingNewsCafeActivity cafe = SettingActivityTest.follow(main, SettingNewsCafeActivity.class);
        assertNotNull(SettingActivityTest.follow(cafe, SettingNewsCafeEditActivity.class));
        // The my-newsbook entry is waited for before the click and must open MyPageActivity.
        idleUntil(() -> (View) main.findViewById(R.id.cl_my_newsbook)).performClick();
        assertNotNull(SettingActivityTest.follow(main, MyPageActivity.class));

        // A newsbook push with deskId 42 opens that desk's home; its title is checked once its
        // news data has arrived.
        MainActivity pushed = com.brivetia.newstong.fragment.MainFragmentTest.start(
                new Intent().putExtra("type", "newsbook").putExtra("deskId", "42"));
        OneMediaHomeActivity home = SettingActivityTest.follow(pushed, OneMediaHomeActivity.class);
        assertTrue(idleUntil(() -> home.getNews_data() != null ? true : null));
        assertEquals("이작가의 생활뉴스", home.getBinding().textViewTitle.getText().toString());
    }

    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // setClassName gives the intent an explicit component in the app's own package, so the
        // built activity gets the intent with the extras the caller set.
        return Robolectric.buildActivity(type, intent.setClassName(RuntimeEnvironment.getApplication(), type.getName()))
                .setup().get();
    }

    /** The list of the pager's page (its fragment's RecyclerView). */
    static RecyclerView fragmentList(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The page is made current so its fragment gets a view. If the view does not exist yet,
        // the method returns null and callers keep waiting.
        if (pager.getCurrentItem() != page) {
            pager.setCurrentItem(page);
        }
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)
                pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView() == null ? null : fragment.getView().findViewById(R.id.recyclerView);
    }

    static View row(Activity activity, int page, String title) throws InterruptedException {
        // Retries the search while idling, then fails with the title as its message if no row was
        // found.
        View row = idleUntil(() -> find(activity, page, title));
        assertNotNull(title, row);
        return row;
    }

    static View find(Activity activity, int page, String title) {
        RecyclerView list = fragmentList(activity, page);
        if (list == null) {
            return null;
        }
        // Measuring and laying out at 1080 by 5000 pixels makes the RecyclerView create child rows
        // to search. A row that falls below that height is not found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.textView_Title);
            // contentEquals compares against the CharSequence directly, so a styled title still
            // matches.
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
