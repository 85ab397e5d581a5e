/*
 * Drives LiveProfileActivity through picking a gallery image, cropping it and confirming the
 * reservation, then reads what LiveRoutes stored. Each request for a result is answered with
 * receiveResult, and the crop request exists only after the gallery result is delivered, so the
 * two answers must come in that order. The picture helper writes small real JPEG files for those
 * results. The showing helper waits for a visible alert carrying a given message.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.stub.LiveRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The live thumbnail step (nothing in the app starts it yet: it is started with the extras it
 * reads): the cropped picture is uploaded and the broadcast reserved with the form's values.
 */
@RunWith(AppTestRunner.class)
public class LiveProfileActivityTest {

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    @Test
    public void croppedThumbnailIsUploadedAndTheLiveReserved() throws Exception {
        SaveInfo.setUser_Id(RuntimeEnvironment.getApplication(), "live01");
        // The form values arrive only as extras; reservation_time is given in dotted form, and the
        // stored record must hold it in dashed form.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveProfileActivity.class)
                .putExtra("explaiin1", "저녁 시황").putExtra("explaiin2", "오늘의 증시 정리")
                .putExtra("category", "2").putExtra("is_reservation", "true")
                .putExtra("reservation_time", "2026.12.18 19:00:00").putExtra("is_advertise", "false")
                .putExtra("start_advertise", "false").putExtra("mid_advertise", "false");
        LiveProfileActivity live = Robolectric.buildActivity(LiveProfileActivity.class, intent).setup().get();
        // With no thumbnail chosen yet, "next" only shows this toast.
        live.findViewById(R.id.textView_next).performClick();
        assertEquals("등록할 썸네일 이미지를 선택해주세요.", ShadowToast.getTextOfLatestToast());

        live.findViewById(R.id.ll_gallery).performClick();
        // The gallery pick is the next request for a result; answering it with a file URI makes
        // the activity request a crop next.
        Intent pick = shadowOf(live).getNextStartedActivityForResult().intent;
        File picture = picture("picked");
        shadowOf(live).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = shadowOf(live).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request must carry the picked file's URI as its data.
        assertEquals(Uri.fromFile(picture), crop.getData());
        File cropped = picture("cropped");
        // A second, differently named file stands for the crop output, so the upload can be told
        // apart from the picked image.
        shadowOf(live).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));

        live.findViewById(R.id.textView_next).performClick();
        AlertDialog ask = showing("방송을 예약하시겠습니까?");
        // The positive button confirms; the completion alert comes only after the upload and
        // reservation replies.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        showing("방송 예약이 완료되었습니다.");
        // Exactly one schedule must exist, so the flow sent no duplicate reservation.
        assertEquals(1, LiveRoutes.schedules().size());
        JsonObject stored = LiveRoutes.schedules().get(0);
        assertEquals("live", stored.get("type").getAsString());
        assertEquals("live01", stored.get("userid").getAsString());
        assertEquals("저녁 시황", stored.get("title").getAsString());
        assertEquals("오늘의 증시 정리", stored.get("explain").getAsString());
        assertEquals("2026-12-18 19:00:00", stored.get("reservation_time").getAsString());
        // The stored URL ends with "_" plus the cropped file's name, which shows the cropped
        // picture, not the picked one, was uploaded.
        assertTrue(stored.get("imageurl").getAsString().endsWith("_" + cropped.getName()));
    }

    /**
     * Writes a 33 by 18 solid blue bitmap as a JPEG at quality 90 to a new temp file, so the
     * activity gets real image data to read.
     */
    private static File picture(String name) throws Exception {
        File file = File.createTempFile(name, ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(33, 18, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    private static AlertDialog showing(String message) throws InterruptedException {
        AlertDialog dialog = idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // The message must match as well, since an earlier alert can still be the latest one
            // while the next is pending.
            return d != null && d.isShowing() && message.equals(shadowOf(d).getMessage().toString()) ? d : null;
        });
        // Fails with the expected message in the text, rather than later on a null dialog.
        assertTrue("no dialog: " + message, dialog != null);
        return dialog;
    }
}
