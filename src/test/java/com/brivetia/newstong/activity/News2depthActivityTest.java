/*
 * Follows a headline's bottom-menu rows into News2depthActivity, then checks that a second level
 * stacks on the first and that back returns to it. The test finds the filled page-0 feed inside
 * the main screen's nested fragments, opens the first headline in place, and clicks the first
 * entry of its popular-news row. next drains started intents until one targets News2depthActivity,
 * and the activity is built from it. A photo-news click inside that level is then delivered
 * through newIntent to the same instance. levelList and opened read the top News2depthFragment's
 * list and the texts of its first three rows.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.adapter.News_adapter;
import com.brivetia.newstong.dto.NewsBottomMenu;
import com.brivetia.newstong.fragment.MainPageFragment;
import com.brivetia.newstong.fragment.News2depthFragment;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Second-level news (News2depthActivity) from the bottom-menu rows of an opened headline. */
@RunWith(AppTestRunner.class)
public class News2depthActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The row at position of list, laid out. */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        // The scroll is repeated on every poll, since the row is bound only after layout brings it
        // on screen.
        return idleUntil(() -> {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
            return list.findViewHolderForAdapterPosition(position);
        });
    }

    /** The first entry of the bottom-menu row at position, once the menu filled it. */
    private static View firstEntry(RecyclerView list, int position) throws InterruptedException {
        RecyclerView inner = row(list, position).itemView.findViewById(R.id.recyclerView);
        // The inner list fills after its row binds, so the wait ends at its first child.
        return idleUntil(() -> inner.getChildCount() > 0 ? inner.getChildAt(0) : null);
    }

    private static String texts(View view) {
        // A TextView yields its text plus a newline. A ViewGroup yields its children's texts
        // joined in child order. Any other view gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static Intent next(android.app.Activity from) throws InterruptedException {
        return idleUntil(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Each call takes the next intent off the queue, so other activities started on the
            // way are skipped. Null, until the wanted intent is queued, keeps idleUntil polling.
            while (next != null && !News2depthActivity.class.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(from).getNextStartedActivity();
            }
            return next;
        });
    }

    /** The texts of a level's three top rows: the opened item. */
    private static String opened(RecyclerView list) throws InterruptedException {
        // Rows 0 to 2 together hold the opened item, so their texts are joined and searched as one
        // string.
        return texts(row(list, 0).itemView) + texts(row(list, 1).itemView) + texts(row(list, 2).itemView);
    }

    private static RecyclerView levelList(News2depthActivity activity) throws InterruptedException {
        return idleUntil(() -> {
            // The fragment on top of the container is the current level. Once a level is stacked,
            // it is the new one.
            Fragment top = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            return top instanceof News2depthFragment && top.getView() != null
                    ? top.getView().findViewById(R.id.recyclerView) : null;
        });
    }

    @Test
    public void aBottomMenuItemOpensTheSecondLevelAndAnotherStacksOnItBackReturns() throws Exception {
        MainActivity main = start(new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(0);
        RecyclerView feed = idleUntil(() -> {
            // The feed sits two fragment managers deep: the nav host's first child fragment holds
            // the MainPageFragment pages.
            for (Fragment f : main.getSupportFragmentManager().findFragmentById(R.id.nav_host_container)
                    .getChildFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
                // Only the page whose position argument is 0 is taken, and only once its list has
                // rows, so the feed has loaded before it is used.
                if (f instanceof MainPageFragment && f.getView() != null && f.getArguments().getInt("position") == 0) {
                    RecyclerView list = f.getView().findViewById(R.id.recyclerView);
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) return list;
                }
            }
            return null;
        });
        // the first headline opens in place; its popular-news row (51) is the fourth
        row(feed, 0).itemView.findViewById(R.id.ll_total_headline).performClick();
        // Opening the headline changes the feed's rows in place, so the test waits for the row
        // type before clicking.
        idleUntil(() -> feed.getAdapter().getItemViewType(3) == 51 ? feed : null);
        firstEntry(feed, 3).performClick();

        Intent first = next(main);
        assertEquals("인기 뉴스", first.getStringExtra("title"));
        // The item extra is a parcelable carrying the clicked entry's seq, 2001 here.
        assertEquals(2001, ((NewsBottomMenu.NewsBottomMenuItem) first.getParcelableExtra("item")).getNtSeq());
        ActivityController<News2depthActivity> controller =
                Robolectric.buildActivity(News2depthActivity.class, first).setup();
        News2depthActivity level = controller.get();
        TextView title = level.findViewById(R.id.tv_title);
        assertEquals("인기 뉴스", title.getText().toString());
        RecyclerView list = levelList(level);
        String opened = opened(list);
        assertTrue(opened, opened.contains("코스피, 외국인 매수에 2,900선 회복"));

        // the level's own photo-news row (56) opens the next level on top of it (singleTop)
        News_adapter.PhotoNewsViewHolder photos = (News_adapter.PhotoNewsViewHolder) row(list, 7);
        // The photo card's title text fills after the row binds, so the click waits until it is
        // non-empty.
        idleUntil(() -> photos.getBinding().card0.ivPhotoTitle.getText().length() > 0 ? photos : null);
        photos.getBinding().card0.cardView.performClick();
        // newIntent hands the photo click's intent to the running instance, so the level is
        // stacked as a fragment instead of a new activity.
        controller.newIntent(next(level));
        // A back-stack count of 1 marks that the second level was added over the first.
        idleUntil(() -> level.getSupportFragmentManager().getBackStackEntryCount() == 1 ? level : null);
        assertEquals("포토 뉴스", idleUntil(() -> title.getText().toString().equals("포토 뉴스") ? "포토 뉴스" : null));
        String stacked = opened(levelList(level));
        assertTrue(stacked, stacked.contains("AI가 고른 오늘의 경제 뉴스"));

        // Back pops the stacked level first. The activity stays open, and the title returns to the
        // first level's.
        level.getOnBackPressedDispatcher().onBackPressed();
        idleUntil(() -> level.getSupportFragmentManager().getBackStackEntryCount() == 0 ? level : null);
        assertEquals("인기 뉴스", title.getText().toString());
        // With the back stack empty, the toolbar back button finishes the activity.
        level.findViewById(R.id.iv_toolbar_back).performClick();
        assertTrue(level.isFinishing());
    }
}
