/*
 * Grants camera and audio permissions, opens the camera activity and waits for its video fragment
 * to attach. The test device has no camera. Tapping record therefore shows the no-camera toast,
 * and the button keeps its record label. The info button still opens an alert dialog.
 */
package com.brivetia.newstong.camera2video;

import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.Button;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The camera screen hosts the video fragment; on a device without a camera nothing records. */
@RunWith(AppTestRunner.class)
public class CameraActivityTest {

    @Test
    public void withoutACameraTheRecordButtonDoesNotRecord() throws Exception {
        // Permissions are granted before the activity starts, so the tap leads to the no-camera
        // toast and not to a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        // The fragment may not be attached when setup returns, so the container is polled until it
        // holds one.
        Camera2VideoFragment fragment = idleUntil(() ->
                (Camera2VideoFragment) activity.getFragmentManager().findFragmentById(R.id.container));
        Button video = fragment.getView().findViewById(R.id.video);
        video.performClick();
        assertEquals("사용할 수 있는 카메라가 없습니다.", ShadowToast.getTextOfLatestToast());
        // The label is unchanged, which shows no recording started.
        assertEquals("녹화", video.getText().toString());

        fragment.getView().findViewById(R.id.info).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
