/*
 * Tests news search, started from the main screen's search button while on the feed tab. Helpers
 * open SearchActivity from the intent the main screen starts and submit a query through the
 * keyboard's search action. Another helper waits until the results, kept as rows of two newsbooks,
 * flatten to an expected number of titles. The tests check that only matching articles are listed
 * and a new query replaces the old results, and that scrolling to the end requests page 2 and
 * appends it. They also check that a blank query sends no request and an unmatched one shows a
 * toast and an empty list. SearchRoutes records each request as query|page.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.dto.News_data;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.SearchRoutes;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** News search (SearchActivity) from the main screen's search button, against the stand-in. */
@RunWith(AppTestRunner.class)
public class SearchActivityTest {

    @After
    public void resetServer() {
        // Clears the recorded searches so each test's request list starts empty.
        BackendRoutes.reset();
    }

    /** SearchActivity as the toolbar's search opens it on the feed tab. */
    private static SearchActivity openSearch() throws InterruptedException {
        MainActivity main = start(new Intent());
        ViewPager tabs = main.findViewById(R.id.viewpager);
        // Setting item 1 before item 0 makes the second call a real page change, not a no-op on
        // the page already current.
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(0); // on the feed tab (피드, category "0")
        main.findViewById(R.id.relativeLayout_Search).performClick();
        Intent intent = idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Other activities the main screen starts are drained and skipped until
            // SearchActivity's intent appears.
            while (next != null && !SearchActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(main).getNextStartedActivity();
            }
            return next;
        });
        // The feed tab passes category "0" to the search.
        assertEquals("0", intent.getStringExtra("Cate_seq"));
        return Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
    }

    /** Types the query and presses the keyboard's search key. */
    private static void search(SearchActivity activity, String query) {
        EditText field = activity.findViewById(R.id.editText_search);
        field.setText(query);
        // Calls the field's editor action as the keyboard's search key would, which is what
        // triggers the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** The titles of the results listed (two a row), once they are `count`. */
    private static List<String> titles(SearchActivity activity, int count) throws InterruptedException {
        return idleUntil(() -> {
            ArrayList<News_data> rows = activity.getNews_data();
            List<String> titles = new ArrayList<>();
            // No rows yet means no search has answered, and the loop adds nothing.
            for (int i = 0; rows != null && i < rows.size(); i++) {
                titles.add(rows.get(i).getNewsbookLeft().getTitle());
                // The right slot of an odd-count last row is blank and holds no article, so it is
                // skipped.
                if (!rows.get(i).getNewsbookRight().getIsNewsbookRightBlank()) {
                    titles.add(rows.get(i).getNewsbookRight().getTitle());
                }
            }
            // Waits for exactly count titles, so a partly loaded list cannot pass.
            return titles.size() == count ? titles : null;
        });
    }

    @Test
    public void aQueryListsTheMatchingArticlesOnly() throws Exception {
        SearchActivity activity = openSearch();
        // The header shows the newsbook search label.
        assertEquals(activity.getString(R.string.newsbook_search),
                ((TextView) activity.findViewById(R.id.tv_search_title)).getText().toString());
        search(activity, "반도체");
        // 1003 (피드) and 1027 (뉴스북): one row of two
        assertEquals(List.of("반도체 소식 3: 오늘의 흐름", "반도체 소식 3: 오늘의 흐름"), titles(activity, 2));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The two matches fill one row.
        assertEquals(1, list.getAdapter().getItemCount());

        search(activity, "코스피 소식 1"); // a new query starts over: 1001 and 1025, not 1010-1019
        // Waits until the first result belongs to the new query; until then the old two results
        // would already satisfy a count of 2.
        assertEquals("코스피 소식 1: 오늘의 흐름", idleUntil(() -> {
            String first = activity.getNews_data().get(0).getNewsbookLeft().getTitle();
            return first.startsWith("코스피") ? first : null;
        }));
        assertEquals(List.of("코스피 소식 1: 오늘의 흐름", "코스피 소식 1: 오늘의 흐름"), titles(activity, 2));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        SearchActivity activity = openSearch();
        search(activity, "흐름"); // all 35 articles: 20 a page
        // The first page returns 20 results, and each one must contain the query.
        assertTrue(titles(activity, 20).stream().allMatch(t -> t.contains("흐름")));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() > 0 ? list : null);
        // Scrolling far past the end triggers the next page.
        list.scrollBy(0, 100_000);
        // All 35 results are listed: 20 on page 1 and 15 on page 2.
        assertNotNull(titles(activity, 35));
        // 20 results fill 10 rows; 15 need 8 rows, with the last one holding a single article.
        assertEquals(18, list.getAdapter().getItemCount()); // 10 + 8 rows, the last one half blank
        // Exactly one request per page, with no repeats.
        assertEquals(List.of("흐름|1", "흐름|2"), SearchRoutes.searches());
        Set<Integer> seqs = new HashSet<>();
        for (News_data row : activity.getNews_data()) {
            seqs.add(row.getNewsbookLeft().getSeq());
            seqs.add(row.getNewsbookRight().getSeq());
        }
        // A set, so a count of 35 proves no article appears twice across the two pages.
        assertEquals(35, seqs.size());
    }

    @Test
    public void aBlankQueryAsksNothingAndNoMatchSaysSo() throws Exception {
        SearchActivity activity = openSearch();
        search(activity, "");
        // Runs queued work, so a search request, if one were sent, would already be recorded.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(SearchRoutes.searches().isEmpty());
        // No search ran, so the result list was never created.
        assertNull(activity.getNews_data());

        search(activity, "없는 검색어");
        // An unmatched query still sends one request and then shows this toast.
        assertEquals("검색결과가 없습니다.", idleUntil(ShadowToast::getTextOfLatestToast));
        assertEquals(List.of("없는 검색어|1"), SearchRoutes.searches());
        // The list stays empty after the unmatched query.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
