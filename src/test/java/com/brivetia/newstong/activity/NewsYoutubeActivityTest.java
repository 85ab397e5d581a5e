/*
 * Checks that NewsYoutubeActivity takes its video URL from the backend routes. One path is the
 * main fragment's live-time check launching it; the other is the bottom menu opening the rhythm
 * type directly. The loaded helper builds the screen and polls until getYoutubeUrl is no longer
 * empty, because the URL arrives asynchronously. The live test fixes the server clock so that the
 * on-air answer and its video id are predictable. NewsletterRoutes records which program was asked
 * for.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.databinding.ActivityNewsYoutubeBinding;
import com.brivetia.newstong.fragment.MainFragment;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.NewsletterRoutes;
import com.brivetia.newstong.util.Utils;

import java.time.LocalTime;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The YouTube screen gets its program's videos from the server (the player itself can't play here). */
@RunWith(AppTestRunner.class)
public class NewsYoutubeActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    private static NewsYoutubeActivity loaded(Intent intent) throws Exception {
        NewsYoutubeActivity screen = Robolectric.buildActivity(NewsYoutubeActivity.class, intent).setup().get();
        // getYoutubeUrl is treated as non-null here; an empty value maps to null so idleUntil
        // keeps pumping until the reply has been applied.
        idleUntil(() -> screen.getYoutubeUrl().isEmpty() ? null : screen);
        return screen;
    }

    @Test
    public void onAirTheScreenGetsTheProgramsVideoFromTheServer() throws Exception {
        MainActivity main = start(new Intent());
        // The main fragment is the first child of the navigation host's child fragment manager.
        MainFragment fragment = (MainFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_container).getChildFragmentManager().getFragments().get(0);
        // The server clock is set before the call, so the live-time answer, and with it the video
        // id asserted below, does not depend on when the test runs.
        BackendRoutes.setNow(LocalTime.of(18, 30));
        fragment.callNewsLiveTime("2");
        Intent live = idleUntil(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            // Only the NewsYoutubeActivity intent ends the wait; any other started intent gives
            // null and polling continues.
            return next != null && NewsYoutubeActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        });

        NewsYoutubeActivity screen = loaded(live);
        // Exactly one request was made, and it was for program "2", the value passed to
        // callNewsLiveTime.
        assertEquals(List.of("2"), NewsletterRoutes.asked());
        assertEquals("rhythmTot18", Utils.getYouTubeId(screen.getYoutubeUrl()));
        ActivityNewsYoutubeBinding view = screen.getBinding();
        assertEquals("뉴스리듬 종합", view.toolbarTitle.getText().toString());
        assertTrue(view.tvNewsTitle.getText().toString().contains("뉴스리듬 종합: 오늘 하루 뉴스 정리"));
        assertEquals("뉴스통 보도국", view.tvNewsAuthor.getText().toString());
        assertEquals(View.VISIBLE, view.youtubeView.getVisibility());
        // In the live layout the player view is shown and the flTotal container is hidden.
        assertEquals(View.GONE, view.flTotal.getVisibility());
    }

    @Test
    public void newsRhythmGetsItsVideosAsOnePlaylistBesideItsList() throws Exception {
        // the bottom menu's 뉴스리듬 opens type 3 without asking for the live time
        NewsYoutubeActivity screen = loaded(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                NewsYoutubeActivity.class.getName()).putExtra("type", "3").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // For type 3 the URL carries several ids; getYouTubeIds returns them comma-joined in the
        // order the server listed them, so the order is part of the check.
        assertEquals("rhythmA0001,rhythmB0002,rhythmC0003", Utils.getYouTubeIds(screen.getYoutubeUrl()));
        assertEquals("뉴스리듬", screen.getBinding().toolbarTitle.getText().toString());
        // Beside the player, the rhythm list page is loaded into the second WebView.
        assertEquals(Urls.NEWS_RHYTHM_URL, shadowOf(screen.getBinding().webview).getLastLoadedUrl());
    }
}
