/*
 * Opens the video player on a live stream URL with isLive set, then advances the main looper's
 * clock to test the ten-minute end-of-broadcast check. After nine idle minutes the activity must
 * still be open. One more minute reaches the check, and the test polls until the activity is
 * finishing and the latest toast shows the end message. BackendRoutes.reset() runs after each
 * test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.stub.BackendRoutes;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The live player checks every ten minutes whether the broadcast has ended, and closes when it has. */
@RunWith(AppTestRunner.class)
public class VideoPlayerTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void livePlayerClosesWhenNoBroadcastIsOnAir() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayer.class)
                .putExtra("url", "https://mnew.mediaportal.example:444/live/stream.m3u8").putExtra("isLive", "true");
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, intent).setup().get();
        // Nine minutes is one short of the ten-minute period, so the player must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertFalse(player.isFinishing());

        // The tenth minute reaches the check. The poll below gives its result time to finish the
        // activity, instead of asserting at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(idleUntil(() -> player.isFinishing() ? true : null));
        assertEquals("방송이 종료되었습니다..", ShadowToast.getTextOfLatestToast());
    }
}
