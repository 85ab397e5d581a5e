/*
 * Tests the past-briefings screen along two paths. The first goes from the main feed's briefing
 * tab through its bottom row into the list and on to one briefing; the second opens the list
 * directly and refreshes it. The helpers poll through idleUntil because rows are bound after
 * asynchronous loads and a RecyclerView lays out only rows near its visible position. started
 * drains the source activity's start queue, so each call consumes the intents it passes over.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.Briefing_Before_Fragment;
import com.brivetia.newstong.fragment.MainPageFragment;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.BriefingRoutes;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Past briefings (BriefingBeforeActivity) from the feed's briefing bottom row, and a row's briefing. */
@RunWith(AppTestRunner.class)
public class BriefingBeforeActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The list of the screen's pager page, once it holds rows. */
    static RecyclerView list(FragmentActivity activity) throws InterruptedException {
        // Returns the list of the first fragment whose adapter has rows. Fragments that have no
        // view yet are passed over.
        return idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recyclerView);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
            }
            return null;
        });
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        return idleUntil(() -> {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            return holder == null ? null : holder.itemView;
        });
    }

    /** The shown texts of the row at position, joined by " | ". */
    static String rowText(RecyclerView list, int position) throws InterruptedException {
        List<String> texts = new ArrayList<>();
        // Visible TextViews are collected depth-first, so the joined text follows layout order,
        // for example "07:00 | 아침 브리핑".
        collectTexts(row(list, position), texts);
        return String.join(" | ", texts);
    }

    private static void collectTexts(View view, List<String> out) {
        // Only the TextView's own visibility is checked, so a visible TextView inside a hidden
        // parent is still collected.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The next activity started from `from` of the given class. */
    static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        return idleUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Intents for other screens are dropped from the queue during the search, so a later
            // call cannot see them.
            while (next != null && !screen.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return next;
        });
    }

    @Test
    public void feedBriefingRowListsPastBriefingsByDateAndARowOpensItsBriefing() throws Exception {
        MainActivity main = start(new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3); // 브리핑
        MainPageFragment briefing = idleUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                    .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                // Waits for the MainPageFragment whose position argument is 3 and whose feed has
                // rows, because the pager can hold fragments of other pages.
                if (f instanceof MainPageFragment && f.getArguments().getInt("position") == 3 && f.getView() != null
                        && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0) {
                    return (MainPageFragment) f;
                }
            }
            return null;
        });
        RecyclerView feed = briefing.getView().findViewById(R.id.recyclerView);
        // The feed ends with the bottom row (view type 26) followed by a banner, so the bottom row
        // is second to last.
        int bottom = feed.getAdapter().getItemCount() - 2; // the bottom row (26), then the banner
        assertEquals(26, feed.getAdapter().getItemViewType(bottom));
        row(feed, bottom).findViewById(R.id.linearLayout_main).performClick();
        Intent past = started(main, BriefingBeforeActivity.class);
        // The bottom row passes "501" as the seq of the past list.
        assertEquals("501", past.getStringExtra("seq"));

        BriefingBeforeActivity before = Robolectric.buildActivity(BriefingBeforeActivity.class, past).setup().get();
        RecyclerView list = list(before);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(rowText(list, i));
        // Five rows: two date headers, each followed by its briefings, with the newest date first
        // and the evening briefing before the morning one within a day.
        assertEquals(List.of("2026.12.17 (목)", "07:00 | 아침 브리핑",
                "2026.12.16 (수)", "18:00 | 저녁 브리핑", "07:00 | 아침 브리핑"), rows);

        // Row 4 is the morning briefing of the 16th, which opens BriefingActivity with "Seq" 499.
        // The key has a capital S, unlike the list's "seq".
        row(list, 4).performClick();
        Intent opened = started(before, BriefingActivity.class);
        assertEquals("499", opened.getStringExtra("Seq"));
        BriefingActivity one = Robolectric.buildActivity(BriefingActivity.class, opened).setup().get();
        RecyclerView articles = list(one);
        // the header, ten ranked headlines, one pair, the bottom row, the banner
        assertEquals(14, articles.getAdapter().getItemCount());
        // Row 0 is the header with the briefing's date and name, row 1 the first ranked headline,
        // and row 11 the pair after the ten headlines.
        assertTrue(rowText(articles, 0), rowText(articles, 0).contains("2026-12-16 (수) 아침 브리핑"));
        assertTrue(rowText(articles, 1), rowText(articles, 1).contains("유통 소식 13: 오늘의 흐름"));
        String pair = rowText(articles, 11);
        assertTrue(pair, pair.contains("보험 소식 23: 오늘의 흐름") && pair.contains("해운 소식 24: 오늘의 흐름"));
    }

    @Test
    public void refreshLoadsThePastBriefingsAgainInPlaceOfTheOldRows() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriefingBeforeActivity.class).putExtra("seq", "501");
        BriefingBeforeActivity before = Robolectric.buildActivity(BriefingBeforeActivity.class, intent).setup().get();
        RecyclerView list = list(before);
        assertEquals(5, list.getAdapter().getItemCount());
        ((Briefing_Before_Fragment) before.getSupportFragmentManager().getFragments().get(0)).onRefresh();
        // onRefresh must trigger a second request for the list. The wait ends when BriefingRoutes
        // has counted two served requests and the fragment's progress dialog is closed.
        idleUntil(() -> BriefingRoutes.moreServed() == 2 && !Briefing_Before_Fragment.introprogressDialog.isShowing() ? list : null);
        // Five rows after the refresh show that the new rows replaced the old ones instead of
        // being appended, and row 3 keeps its text.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("18:00 | 저녁 브리핑", rowText(list, 3));
    }
}
