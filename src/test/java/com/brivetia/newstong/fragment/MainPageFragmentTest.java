/*
 * Exercises the main screen's tab pages under Robolectric. Each test starts MainActivity through
 * MainFragmentTest.start and selects a tab on the ViewPager. It then waits with idleUntil for that
 * tab's MainPageFragment and for the rows of its RecyclerView. The helpers read row view types,
 * collect the visible texts of a bound row and open the first headline in place. With them the
 * tests check feed order, paging, refresh, the briefing layout, the empty state, sharing, and the
 * custom-scheme links of an article's WebView. BackendRoutes is reset after every test, so the
 * next test does not see routes recorded here.
 */
package com.brivetia.newstong.fragment;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.activity.OneMediaHomeActivity;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dialog.CustomAlertDialogSubscribePay;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.NewsCafeRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A main-screen tab's news feed (MainPageFragment through News_adapter) from the stand-in. */
@RunWith(AppTestRunner.class)
public class MainPageFragmentTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The feed page of the main screen's tab at position. */
    private static MainPageFragment page(MainActivity activity, int position) throws InterruptedException {
        // Selecting the item makes the pager create and attach that tab's page; the lookup below
        // then waits for it.
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        // The pages sit two fragment managers down: the nav host's first child fragment owns the
        // pager pages. The lambda returns null until a matching page has a view, which is what
        // idleUntil waits out.
        return idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                    .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                // Pages are matched by their "position" argument rather than by pager index.
                // Requiring a view lets list() call findViewById on the result without a null
                // check.
                if (f instanceof MainPageFragment && f.getArguments().getInt("position") == position
                        && f.getView() != null) {
                    return (MainPageFragment) f;
                }
            }
            return null;
        });
    }

    /**
     * Precondition: the page's view exists, which page() guarantees before returning.
     */
    private static RecyclerView list(MainPageFragment page) {
        return page.getView().findViewById(R.id.recyclerView);
    }

    /** The view types of the rows, once the list holds more than `after` rows. */
    private static List<Integer> rowTypes(MainPageFragment page, int after) throws InterruptedException {
        RecyclerView list = list(page);
        return idleUntil(() -> {
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            // The list is read only once it holds more than `after` rows. With after = 0 any
            // filled adapter passes; with 15 the call waits until a next page has been appended to
            // a first page of 15 rows.
            if (adapter == null || adapter.getItemCount() <= after) return null;
            List<Integer> types = new ArrayList<>();
            // One view-type code per adapter position, in order, so tests compare the whole layout
            // sequence at once (for example 50 for a single headline row, 32 for a pair row).
            for (int i = 0; i < adapter.getItemCount(); i++) types.add(adapter.getItemViewType(i));
            return types;
        });
    }

    /** The texts of the row at position, once it is laid out. */
    private static String rowText(RecyclerView list, int position) throws InterruptedException {
        RecyclerView.ViewHolder row = idleUntil(() -> {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            return list.findViewHolderForAdapterPosition(position);
        });
        StringBuilder texts = new StringBuilder();
        collectTexts(row.itemView, texts);
        return texts.toString();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // Only visible TextViews count, each followed by '\n'. Assertions can therefore match
        // neighbouring texts as "a\nb", and hidden labels do not appear.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('\n');
        }
        // Depth-first in child order, so the texts keep the on-screen order of the row's layout
        // tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The texts of the bottom-menu row at position, once its list is filled. */
    private static String menuRow(RecyclerView list, int position) throws InterruptedException {
        // The first call only binds the row so that its holder, and the list nested inside it, can
        // be found.
        rowText(list, position);
        RecyclerView inner = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.recyclerView);
        // Waits until the nested list has laid out children; reading the row before that would
        // miss its inner items.
        idleUntil(() -> inner.getChildCount() > 0 ? inner : null);
        return rowText(list, position);
    }

    private static List<Integer> repeat(int type, int times) {
        // Collections.nCopies returns a fixed list, and callers addAll to the result, so it is
        // copied into an ArrayList.
        return new ArrayList<>(Collections.nCopies(times, type));
    }

    @Test
    public void firstTabListsTheFeedInOrderAndAHeadlineOpensInPlace() throws Exception {
        MainActivity activity = start(new Intent());
        MainPageFragment feed = page(activity, 0);
        // 20 articles a page: ten headline rows (50), then pairs (32)
        List<Integer> expected = repeat(50, 10);
        expected.addAll(repeat(32, 5));
        assertEquals(expected, rowTypes(feed, 0));
        RecyclerView list = list(feed);
        assertTrue(rowText(list, 0).contains("코스피 소식 1: 오늘의 흐름"));
        // Row 10 is the first pair row, so it holds articles 11 and 12.
        String pair = rowText(list, 10);
        assertTrue(pair, pair.contains("조선 소식 11: 오늘의 흐름") && pair.contains("항공 소식 12: 오늘의 흐름"));

        // the headline opens above the list as the newsbook top rows (33-35), the rest follows
        rowText(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_total_headline).performClick();
        // The click swaps row 0's type from 50 to 33; the wait ends on that change.
        idleUntil(() -> list.getAdapter().getItemViewType(0) == 33 ? list : null);
        List<Integer> opened = rowTypes(feed, 0);
        // then the bottom menu's rows (51, 53-56) and the rest of the feed
        assertEquals(List.of(33, 34, 35, 51, 53, 54, 55, 56, 50), opened.subList(0, 9));
        // 3 opened rows + 5 menu rows + 9 remaining headline rows + 5 pair rows = 22. The clicked
        // headline no longer has a row of its own.
        assertEquals(3 + 5 + 9 + 5, opened.size());
        StringBuilder top = new StringBuilder();
        for (int i = 0; i < 3; i++) top.append(rowText(list, i));
        assertTrue(top.toString(), top.toString().contains("코스피 소식 1: 오늘의 흐름"));
        // Row 8 is the first remaining headline, which is article 2.
        assertTrue(rowText(list, 8).contains("환율 소식 2: 오늘의 흐름"));
    }

    /** The feed with its first headline opened in place (rows 33-35), laid out to the given row. */
    private static RecyclerView openedFeed(MainActivity activity, int row) throws InterruptedException {
        // Repeats the opening steps of the first test and then binds `row`, so the caller can take
        // that row's holder directly.
        RecyclerView list = list(page(activity, 0));
        rowText(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_total_headline).performClick();
        idleUntil(() -> list.getAdapter().getItemViewType(0) == 33 ? list : null);
        rowText(list, row);
        return list;
    }

    @Test
    public void theShareOfAnOpenedArticleCarriesTheMembersSupporterCode() throws Exception {
        // The user id is stored before the activity starts, so the share text is built for this
        // user.
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "01098765432");
        MainActivity activity = start(new Intent());
        // Row 1 of the opened article (type 34) holds the share button.
        openedFeed(activity, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_info_share).performClick();
        Intent chooser = idleUntil(() -> {
            // Started activities are polled until one is a chooser; anything started before it is
            // consumed and skipped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        });
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The expected text has a fixed prefix, then the share URL quoted so that its '.' and '?'
        // match literally, then a numeric ntSeq, then the rcode expected for the id set above.
        assertTrue(text, text.matches("\\[뉴스통]\n" + java.util.regex.Pattern.quote(Urls.SHARE_TARGET) + "\\?ntSeq=\\d+&rcode=TT7K2Q"));
    }

    @Test
    public void theAdConsentOfAnArticlePageLoggedOutShowsTheAppsMessage() throws Exception {
        MainActivity activity = start(new Intent());
        WebView page = openedFeed(activity, 2).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.webView_news_Description);
        // The WebView's client is called directly with the app's custom scheme; true means the app
        // handled the URL and the WebView does not load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "newstong://webnews_ad?advetise=Y"));
        assertEquals("맞춤형광고 수신에 동의하셨습니다.", idleUntil(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void articlesOpenedOnTwoTabsShowTheBottomMenuOnEach() throws Exception {
        MainActivity activity = start(new Intent());
        for (int tab : new int[] {7, 1}) { // 포토, then 뉴스북: the second page's rows observe the menu too
            RecyclerView list = list(page(activity, tab));
            rowText(list, 0);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_total_headline).performClick();
            // Row 4 turning into type 53 shows that the bottom menu's rows have been inserted for
            // this tab too.
            idleUntil(() -> list.getAdapter().getItemViewType(4) == 53 ? list : null);
            // Rows 4 and 6 contain nested lists, so they are read with menuRow; row 5 is read as a
            // plain row.
            String top = menuRow(list, 4);
            assertTrue(top, top.contains("주요 뉴스\n반도체 수출 14개월 연속 증가"));
            String survey = rowText(list, 5);
            assertTrue(survey, survey.contains("서치통 바로가기\n올해 가장 큰 경제 뉴스는?"));
            String latest = menuRow(list, 6);
            assertTrue(latest, latest.contains("최신 뉴스\n뉴스통 겨울 이벤트"));
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndRefreshStartsOver() throws Exception {
        MainActivity activity = start(new Intent());
        MainPageFragment feed = page(activity, 0);
        RecyclerView list = list(feed);
        rowTypes(feed, 0);
        // scrollBy does nothing on a list without laid-out children, so the wait comes first.
        idleUntil(() -> list.getChildCount() > 0 ? list : null); // laid out
        // A very large offset scrolls to the end, which triggers loading of the next page.
        list.scrollBy(0, 100_000);
        List<Integer> paged = rowTypes(feed, 15);
        // The next page adds two pair rows (articles 21 to 24): 15 + 2 = 17.
        assertEquals(17, paged.size());
        String last = rowText(list, 16);
        assertTrue(last, last.contains("보험 소식 23: 오늘의 흐름") && last.contains("해운 소식 24: 오늘의 흐름"));

        feed.onRefresh(); // the swipe layout's listener
        // After a refresh only the first page's 15 rows remain, so the list was replaced rather
        // than appended to.
        assertEquals(15, (int) idleUntil(() -> list.getAdapter().getItemCount() == 15 ? 15 : null));
        assertTrue(rowText(list, 0).contains("코스피 소식 1: 오늘의 흐름"));
    }

    @Test
    public void briefingTabListsTheLatestBriefingRankedAndItsBannerOpensItsLink() throws Exception {
        MainActivity activity = start(new Intent());
        MainPageFragment briefing = page(activity, 3);
        // the header (23), ten ranked headlines from the second article on, pairs, the bottom row
        // (26) that leads to past briefings, the banner (41)
        List<Integer> expected = new ArrayList<>(List.of(23));
        expected.addAll(repeat(50, 10));
        expected.addAll(List.of(32, 32, 26, 41));
        assertEquals(expected, rowTypes(briefing, 0));
        RecyclerView list = list(briefing);
        String header = rowText(list, 0);
        assertTrue(header, header.contains("2026-12-17 (목) 아침 브리핑") && header.contains("오늘 아침 꼭 볼 뉴스"));
        String first = rowText(list, 1);
        // The rank is its own TextView, so "1" shows up either as the first text or between two
        // newlines.
        assertTrue(first, first.startsWith("1\n") || first.contains("\n1\n"));
        assertTrue(first, first.contains("환율 소식 2: 오늘의 흐름"));

        rowText(list, 14);
        View banner = list.findViewHolderForAdapterPosition(14).itemView.findViewById(R.id.imageView_Photo);
        // Waits until the banner holder has its data bound, so the click has a link to open.
        idleUntil(() -> ((News_adapter.Newsbook_NewsTong_Banner_ViewHolder)
                list.findViewHolderForAdapterPosition(14)).getBanner_data());
        banner.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.mediaportal.example/event/winter", link.getDataString());
        // The click is recorded by BackendRoutes for banner 71 in the background, so the count is
        // polled until it reaches 1.
        assertEquals(1, (int) idleUntil(() -> BackendRoutes.bannerClicks(71) == 1 ? 1 : null));
    }

    @Test
    public void aCategoryWithoutArticlesShowsTheNoDataText() throws Exception {
        MainActivity activity = start(new Intent());
        MainPageFragment breaking = page(activity, 6); // 속보: the stand-in has none
        View noData = breaking.getView().findViewById(R.id.textView_nodata);
        assertNotNull(idleUntil(() -> noData.getVisibility() == View.VISIBLE ? noData : null));
        // The no-data text comes with an empty adapter rather than with placeholder rows.
        assertEquals(0, list(breaking).getAdapter().getItemCount());
    }

    @Test
    public void anOpenedArticlesPaidSubscriptionShowsThePayDialogAndItsPurchaseEndsUnpaid() throws Exception {
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "nt_user1");
        MainActivity activity = start(new Intent());
        WebView web = openedFeed(activity, 2).findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.webView_news_Description);

        // The URL carries the desk id, store product id, price and desk name that the pay dialog
        // and purchase use.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "newstong://inAppPurchase?deskId=41&inAppId=newsbook_41&inAppPrice=3900&deskName=news");
        // The dialog is shown during the call itself, so it is the latest dialog without any
        // waiting.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomAlertDialogSubscribePay);
        dialog.findViewById(R.id.ll_sub_pay).performClick();
        // MainFragment hands the purchase to the newsbook's home, where the store finds nothing
        Intent purchase = idleUntil(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(OneMediaHomeActivity.class.getName(), purchase.getComponent().getClassName());
        assertEquals("41", purchase.getStringExtra("deskid"));
        assertEquals("showBillingDialog", purchase.getStringExtra("type"));
        // Building the home activity with the intent runs its billing path ("showBillingDialog"
        // for desk 41).
        org.robolectric.Robolectric.buildActivity(OneMediaHomeActivity.class, purchase).setup();
        idleUntil(() -> null == null ? true : null);
        // NewsCafeRoutes records no purchase after that flow.
        assertTrue(NewsCafeRoutes.purchases().isEmpty());
    }
}
