/*
 * Opens the NFT mall from the main drawer and checks its listing, sorting, keyword search and the
 * user's own NFTs. openMall clicks the drawer's NFT entry, checks the started intent and builds
 * the activity from it. shown scrolls to each adapter position, collects the visible texts of
 * every bound row, and returns the known titles in the order they appear. shownWhen polls shown
 * until it matches an expected list. choose opens a sort dialog and clicks an entry, after which
 * each test waits for the list to reorder or narrow.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The NFT mall (NFTMallActivity) from the main screen's drawer, against the stand-in. */
@RunWith(AppTestRunner.class)
public class NFTMallActivityTest {

    /**
     * These are the five titles in the mall's default order. shown looks only for these.
     */
    private static final List<String> ITEMS = List.of("첫눈 오는 서울 NFT", "코스피 3000 돌파 기념 NFT",
            "한강 야경 NFT", "겨울 바다 사진 NFT", "뉴스통 창간 기념 NFT");

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** NFTMallActivity as the drawer's NFT entry opens it. */
    private static NFTMallActivity openMall() throws InterruptedException {
        MainActivity main = start(new Intent());
        main.findViewById(R.id.relativeLayout_Open).performClick();
        RecyclerView entries = main.findViewById(R.id.nav_view).findViewById(R.id.recyclerView);
        View nft = idleUntil(() -> entries.findViewById(R.id.cl_nft));
        nft.performClick();
        // The drawer starts the mall by intent, so the test checks that intent's target and builds
        // the activity from the same intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NFTMallActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NFTMallActivity.class, intent).setup().get();
    }

    /** The item titles the list shows, in their order on screen. */
    private static List<String> shown(NFTMallActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are bound only near the visible area. Each position is scrolled to and the
            // looper idled before its holder is looked up.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            // A position that is still unbound gives null. Null never equals the expected list, so
            // shownWhen keeps polling.
            if (row == null) return null;
            collectTexts(row.itemView, texts);
        }
        List<String> titles = new ArrayList<>();
        for (String title : ITEMS) {
            if (texts.indexOf(title) >= 0) titles.add(title);
        }
        // Titles are sorted by where they first occur in the joined text, which gives the
        // on-screen order: a title seen in row 0 sorts before one in row 2.
        titles.sort(Comparator.comparingInt(texts::indexOf));
        return titles;
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Only shown TextViews count, so hidden labels inside a row cannot make a title look
        // listed.
        if (view instanceof TextView && view.isShown()) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static List<String> shownWhen(NFTMallActivity activity, List<String> expected) throws InterruptedException {
        List<String> found = idleUntil(() -> expected.equals(shown(activity)) ? expected : null);
        // If idleUntil gives null, the current list is returned instead. The caller's assertEquals
        // then reports what was actually on screen.
        return found != null ? found : shown(activity);
    }

    /** Picks the entry at index of the sort dialog that the view opens. */
    private static void choose(View opener, int index) {
        opener.performClick();
        ListView entries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The entry index is passed as both the position and the id.
        entries.performItemClick(null, index, index);
    }

    @Test
    public void theMallListsItsItemsNewestFirstAndSortsAsChosen() throws Exception {
        NFTMallActivity activity = openMall();
        assertEquals(ITEMS, shownWhen(activity, ITEMS));
        // The count label shows the number of listed items in brackets: five items give (5).
        assertEquals("(5)", ((TextView) activity.findViewById(R.id.tv_scrap_cnt)).getText().toString());

        View sort = activity.findViewById(R.id.linearLayout_Sort);
        choose(sort, 1); // 조회 수 높은 순
        assertEquals("조회 수 높은 순", ((TextView) activity.findViewById(R.id.textView_Sort)).getText().toString());
        List<String> byViews = List.of("뉴스통 창간 기념 NFT", "겨울 바다 사진 NFT", "코스피 3000 돌파 기념 NFT",
                "첫눈 오는 서울 NFT", "한강 야경 NFT");
        // Every title moves in the by-views order, so matching this list shows the sort reached
        // the list itself and not only the label.
        assertEquals(byViews, shownWhen(activity, byViews));

        choose(sort, 0); // 최신순
        // Choosing entry 0 brings back the default order of ITEMS.
        assertEquals(ITEMS, shownWhen(activity, ITEMS));
    }

    @Test
    public void aKeywordNarrowsTheMallAndNoMatchShowsTheNoDataText() throws Exception {
        NFTMallActivity activity = openMall();
        shownWhen(activity, ITEMS);
        EditText field = activity.findViewById(R.id.editTextSearch);
        field.setText("서울");
        // The search runs through onEditorAction with IME_ACTION_SEARCH, as the keyboard's search
        // key would send it.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Only one title contains the keyword, so both the list and the count narrow to one.
        assertEquals(List.of("첫눈 오는 서울 NFT"), shownWhen(activity, List.of("첫눈 오는 서울 NFT")));
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_scrap_cnt)).getText().toString());

        field.setText("없는 작품");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noData = activity.findViewById(R.id.tv_nodata);
        // A keyword that matches nothing empties the adapter, and the no-data text is shown
        // instead.
        assertNotNull(idleUntil(() -> noData.getVisibility() == View.VISIBLE ? noData : null));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aPurchaseShowsTheUsersOwnNftsAndOnSaleNarrowsThem() throws Exception {
        // The user id is stored before the mall opens, and the mode option is then expected to be
        // visible.
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "nt_user1");
        NFTMallActivity activity = openMall();
        shownWhen(activity, ITEMS);
        View mode = activity.findViewById(R.id.imageView_Option);
        assertEquals(View.VISIBLE, mode.getVisibility());

        // The activity's result callback is called directly with request code 0 and no data. The
        // BUY_COMPLETE_CODE result code is what switches the mall to the user's own NFTs.
        activity.onActivityResult(0, NFTMallActivity.BUY_COMPLETE_CODE, null); // the purchase page's answer
        List<String> mine = List.of("겨울 바다 사진 NFT", "뉴스통 창간 기념 NFT");
        // Two of the five items belong to this user, and the title label switches to the my-NFT
        // text.
        assertEquals(mine, shownWhen(activity, mine));
        assertEquals(activity.getString(R.string.nft_my_title),
                ((TextView) activity.findViewById(R.id.tv_search_title)).getText().toString());
        // Entry 1 of the sale filter keeps only the user's items that are on sale, which is one of
        // the two here.
        choose(activity.findViewById(R.id.linearLayout_Sort_sale), 1); // 판매중
        assertEquals(List.of("겨울 바다 사진 NFT"), shownWhen(activity, List.of("겨울 바다 사진 NFT")));
        assertEquals("(1)", ((TextView) activity.findViewById(R.id.tv_scrap_cnt)).getText().toString());

        // The same option view switches back, and all five items reappear in the default order.
        mode.performClick(); // back to the mall
        assertEquals(ITEMS, shownWhen(activity, ITEMS));
    }
}
