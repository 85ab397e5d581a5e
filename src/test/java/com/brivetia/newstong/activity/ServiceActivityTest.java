/*
 * Drives the app from a fresh main screen through the settings hub into the service screen, taps
 * the version row, and checks that the switch to the test server is announced at once but applied
 * only when the app starts again. The @After step puts the real server back and resets the backend
 * routes, so later tests do not inherit the test-server URLs.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.SettingActivityTest.follow;
import static com.brivetia.newstong.activity.SettingActivityTest.openSettings;
import static com.brivetia.newstong.fragment.MainFragmentTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.stub.BackendRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;

/** The service screen's hidden tap sequence on the version switches to the test server. */
@RunWith(AppTestRunner.class)
public class ServiceActivityTest {

    @After
    public void reset() {
        // Needed because this test leaves Urls pointing at the test server after its second start.
        Urls.setServer(true);
        BackendRoutes.reset();
    }

    @Test
    public void sixteenTapsOnTheVersionSwitchToTheTestServerOnTheNextStart() throws Exception {
        SettingActivity settings = openSettings(start(new Intent()));
        settings.binding.linearLayoutService.performClick();
        ServiceActivity service = follow(settings, ServiceActivity.class);
        View version = service.findViewById(R.id.linearLayout_Version);
        // Fifteen taps must show no dialog and the sixteenth must show one, so the count is exact
        // rather than a minimum.
        for (int tap = 0; tap < 15; tap++) version.performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        version.performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString()
                .startsWith("테스트서버로 변경되었습니다."));
        // The dialog only records the choice; the flag still reads as the real server until the
        // next start reads that choice.
        assertTrue(Urls.isRealServer); // until the app starts again

        start(new Intent());
        assertFalse(Urls.isRealServer);
        // After the restart the desk URL is rebuilt on the test host.
        assertEquals("http://dev.mediaportal.example/NewsTongSecond/DeskList2.aspx", Urls.DESK_URL);
    }
}
