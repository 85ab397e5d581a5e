/*
 * Drives the VOD upload screen through its validation steps and a full upload, then reads back
 * what LiveRoutes recorded. The first test taps Next with nothing chosen, then with only a file
 * and a title, and checks the toast each missing field produces. It then picks two categories and
 * the advertise box and waits for the completion alert. The second test sets uploadedVodurl
 * directly to a URL that was never uploaded and calls Start_Send_Reservation. It expects a
 * client-error toast, no alert and no stored schedule.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.LiveRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** VOD upload: the chosen video is uploaded and its reservation stored at the server. */
@RunWith(AppTestRunner.class)
public class VodSettingActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void uploadedVodIsReservedWithTheFormsValues() throws Exception {
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "vod01");
        VodSettingActivity vod = Robolectric.buildActivity(VodSettingActivity.class).setup().get();
        vod.findViewById(R.id.textView_next).performClick();
        assertEquals("업로드할 VOD를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        // The gallery tap starts an activity for a result. The test answers that same intent with
        // a temp file's URI, so the screen gets a picked video without a real gallery.
        vod.findViewById(R.id.ll_vod_gallery).performClick();
        Intent pick = shadowOf(vod).getNextStartedActivityForResult().intent;
        File video = File.createTempFile("clip", ".mp4");
        Files.write(video.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // receiveResult pairs the result with the pending request through this intent, so pick
        // must be the one the screen started.
        shadowOf(vod).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(video.getName(), ((TextView) vod.findViewById(R.id.tv_filename)).getText().toString());

        ((EditText) vod.findViewById(R.id.et_explain1)).setText("오늘의 시황");
        vod.findViewById(R.id.textView_next).performClick();
        assertEquals("카테고리를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        vod.findViewById(R.id.ll_category_insert).performClick();
        Dialog genres = ShadowDialog.getLatestDialog();
        genres.findViewById(R.id.ll_social).performClick();
        genres.findViewById(R.id.ll_ict).performClick();
        genres.findViewById(R.id.ll_ok).performClick();
        // The social and ICT choices show as one label joined by ", ", and the stored category
        // below reads "1,5" for the same two choices.
        assertEquals("정책/사회, ICT/벤쳐", ((TextView) vod.findViewById(R.id.tv_category)).getText().toString());

        vod.findViewById(R.id.cb_advertise).performClick();
        vod.findViewById(R.id.textView_next).performClick();
        // The upload and the reservation go through the server before the alert appears. The test
        // therefore polls until an alert exists and is showing, rather than asserting right after
        // the click.
        AlertDialog done = idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() ? d : null;
        });
        assertEquals("VOD가 업로드 완료되었습니다.", shadowOf(done).getMessage().toString());
        // One upload must store exactly one schedule entry.
        assertEquals(1, LiveRoutes.schedules().size());
        JsonObject stored = LiveRoutes.schedules().get(0);
        assertEquals("vod01", stored.get("userid").getAsString());
        assertEquals("오늘의 시황", stored.get("title").getAsString());
        assertEquals("1,5", stored.get("category").getAsString());
        // Tapping cb_advertise once turns it on, so it is stored as "true". Reservation was never
        // chosen, so is_reservation stays "false".
        assertEquals("true", stored.get("is_advertise").getAsString());
        assertEquals("false", stored.get("is_reservation").getAsString());
        // The stored vodurl must end with "_" plus the temp file's name. The prefix before the
        // underscore is not pinned down.
        assertTrue(stored.get("vodurl").getAsString().endsWith("_" + video.getName()));
    }

    @Test
    public void aReservationOfAVodNotUploadedIsRefused() throws Exception {
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "vod01");
        VodSettingActivity vod = Robolectric.buildActivity(VodSettingActivity.class).setup().get();
        ((EditText) vod.findViewById(R.id.et_explain1)).setText("제목");
        // Setting the field directly skips the upload, so the server holds no file at this URL.
        vod.uploadedVodurl = "https://mnew.mediaportal.example/upload/vod/other.mp4";
        vod.Start_Send_Reservation("");
        // The refusal arrives as a toast, so the test polls for it. No alert and an empty schedule
        // list then show that nothing was reserved.
        assertTrue(idleUntil(() -> ShadowToast.showedToast("Client Error") ? true : null));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(LiveRoutes.schedules().isEmpty());
    }
}
