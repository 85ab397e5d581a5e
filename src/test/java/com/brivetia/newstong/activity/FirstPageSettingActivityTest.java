/*
 * Drives the first-page choice through two starts of MainActivity. With a logout key saved, the
 * first MainActivity leads to FirstPageSettingActivity, reached here through follow. There the AI
 * news button is chosen and stored as the default genre. A freshly started MainActivity must then
 * put its ViewPager on the tab carrying that title. The helpers follow, start, tabTitles and
 * idleUntil come from other test classes.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingActivityTest.follow;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static com.brivetia.newstong.fragment.MainFragmentTest.tabTitles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The first-page choice of the first run, saved and opened on the next start. */
@RunWith(AppTestRunner.class)
public class FirstPageSettingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void theChosenFirstPageIsSavedAndOpensOnTheNextStart() throws Exception {
        // This saved key is what makes the first MainActivity go on to the first-page choice.
        SaveInfo.setLogoutKey(app, "647");
        MainActivity first = Robolectric.buildActivity(MainActivity.class,
                new Intent().setClassName(app, MainActivity.class.getName())).setup().get();
        FirstPageSettingActivity choice = follow(first, FirstPageSettingActivity.class);
        choice.findViewById(R.id.btn_ai).performClick();
        choice.findViewById(R.id.btn_next).performClick();
        // Choosing closes the screen and stores the genre before returning, so both checks hold
        // without idling.
        assertTrue(choice.isFinishing());
        assertEquals("AI뉴스", SaveInfo.get_DefaultGenre(app));
        first.finish();

        MainActivity next = start(new Intent());
        ViewPager pager = next.findViewById(R.id.viewpager);
        // The tabs arrive asynchronously, so the current item's title is polled until it reads the
        // saved genre. The lambda returns the title itself so the assertion compares real text,
        // and null means not yet.
        assertEquals("AI뉴스", idleUntil(() -> {
            String shown = tabTitles(next).get(pager.getCurrentItem());
            return shown.equals("AI뉴스") ? shown : null;
        }));
    }
}
