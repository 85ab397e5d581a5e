/*
 * Seeds a signed-in user with seven chosen genres, builds the main screen and opens the genre
 * editor through settings. The editor's first page has two grids: genres still available and
 * genres chosen. Clicking an available item moves it into the chosen grid and records it on the
 * server, which the test reads back through SettingsRoutes. The main screen is then brought back
 * through restart, start and resume. Its tabs must list the seven seeded genres, then the two
 * added ones in click order.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingActivityTest.USER;
import static com.brivetia.newstong.activity.SettingActivityTest.follow;
import static com.brivetia.newstong.activity.SettingActivityTest.openSettings;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.tabTitles;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.SettingsRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Menus (genres) chosen by drag and drop in the settings; the main screen's tabs follow. */
@RunWith(AppTestRunner.class)
public class SettingFavoriteKeyActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void genresMovedIntoTheChosenGridAreSavedAndTheMainTabsFollow() throws Exception {
        SaveInfo.setLogoutKey(app, "647");
        SaveInfo.set_First_set(app, "Y");
        SaveInfo.setUser_Id(app, USER);
        // These seven become the main screen's tabs and the first seven items of the chosen grid.
        SaveInfo.set_GenreKeywordList(app, new ArrayList<>(List.of("AI뉴스", "브리핑", "포토", "영상", "인기", "속보", "토마토레터")));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName(app, MainActivity.class.getName())).setup();
        // Tabs are filled asynchronously, so the test waits for any title before going on.
        idleUntil(() -> tabTitles(main.get()).isEmpty() ? null : true);

        SettingActivity settings = openSettings(main.get());
        // Stopping main as settings covers it lets the later restart run the lifecycle path that
        // has to reload the tabs.
        main.pause().stop();
        settings.binding.linearLayoutGenreKeyword.performClick();
        SettingFavoriteKeyActivity editor = follow(settings, SettingFavoriteKeyActivity.class);
        // The editor's fragment and adapter appear later. The grid is returned only once it holds
        // exactly two genres, every one not among the seven.
        GridView available = idleUntil(() -> {
            var page = editor.getSetting_Favorite_Key_Fragemnt().get(0);
            GridView grid = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.add_gridview);
            return grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() == 2 ? grid : null;
        });
        GridView chosen = editor.getSetting_Favorite_Key_Fragemnt().get(0).getView().findViewById(R.id.tagdrag_view);
        assertEquals(7, chosen.getAdapter().getCount());

        // Position 1 goes first, so the server list is expected in that order. Waiting for size 1
        // before the next click keeps the two saves apart.
        available.performItemClick(null, 1, 0); // 뉴스북
        idleUntil(() -> SettingsRoutes.genres(USER).size() == 1 ? true : null);
        available.performItemClick(null, 0, 0); // 피드
        idleUntil(() -> SettingsRoutes.genres(USER).size() == 2 ? true : null);
        assertEquals(List.of("뉴스북", "피드"), SettingsRoutes.genres(USER));
        // Both genres have left the available grid, and the chosen grid now holds 7 + 2 = 9.
        assertEquals(0, available.getAdapter().getCount());
        assertEquals(9, chosen.getAdapter().getCount());

        editor.finish();
        settings.finish();
        main.restart().start().resume();
        List<String> order = List.of("AI뉴스", "브리핑", "포토", "영상", "인기", "속보", "토마토레터", "뉴스북", "피드");
        assertEquals(order, idleUntil(() -> order.equals(tabTitles(main.get())) ? order : null));
    }
}
