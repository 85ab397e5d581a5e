/*
 * Tests the profile edit screen, opened directly with the logged-in user's onekey extra, for a
 * nickname change and a photo upload. Each test logs the member in through
 * OneLoginChangePWActivityTest.logIn and waits until the screen shows the loaded name. It then
 * acts on the screen and checks SaveInfo. For the photo, it also checks that the uploaded bytes
 * come back from the returned URL. A shadow for ImageDecoder lets the picked file be decoded under
 * Robolectric, and resetServer clears route state after each test.
 */
package com.brivetia.newstong.activity;

import static com.brivetia.newstong.activity.OneLoginMainActivityTest.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.Base64;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowDialog;

/** The profile's name change, as the settings open the screen. */
@RunWith(AppTestRunner.class)
public class OneLoginResetProfileActivityTest {

    /**
     * The application whose SaveInfo and content resolver the tests use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        // Clears the route state, including a changed nickname or uploaded photo, so the next test
        // starts from the member's original profile.
        BackendRoutes.reset();
    }

    /**
     * Builds the screen from an intent instead of going through the settings. The name assertion
     * doubles as a wait for the profile request to fill tv_nickname, so callers only act on a
     * loaded screen.
     */
    private OneLoginResetProfileActivity open(String name) throws InterruptedException {
        OneLoginResetProfileActivity screen = Robolectric.buildActivity(OneLoginResetProfileActivity.class,
                new Intent(app, OneLoginResetProfileActivity.class)
                        .putExtra("onekey", SaveInfo.getOneUserKey(app))).setup().get();
        TextView shown = screen.findViewById(R.id.tv_nickname);
        assertNotNull(MainFragmentTest.idleUntil(() -> name.equals(shown.getText().toString()) ? shown : null));
        return screen;
    }

    @Test
    public void theNewNameIsShown() throws Exception {
        OneLoginChangePWActivityTest.logIn(app);
        OneLoginResetProfileActivity screen = open("김통통");
        // The typed name contains a space, and the nickname saved below is expected without it.
        type(screen, R.id.input_nickname, "통통 이");
        screen.findViewById(R.id.confirm).performClick();
        // The screen finishes once the change is accepted, so isFinishing is the signal to check
        // SaveInfo.
        assertNotNull(MainFragmentTest.idleUntil(() -> screen.isFinishing() ? screen : null));
        assertEquals("통통이", SaveInfo.getUser_Nick(app));

        // Reopening proves the profile request now returns the new name, not only the locally
        // saved one.
        open("통통이");
    }

    /**
     * Robolectric's legacy graphics have no decoder for a file's descriptor on this SDK
     * (ImageView.setImageURI of a file:// URI): decode what the descriptor reads, as its
     * stream decoder does.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                ImageDecoder.Source source) {
            // Routes the descriptor overload to the stream overload, reading the descriptor
            // through a FileInputStream with a 16 * 1024 = 16384-byte buffer.
            return nCreate(new FileInputStream(fd), new byte[16 * 1024], preferAnimation, source);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void aPickedPhotoIsUploaded() throws Exception {
        OneLoginChangePWActivityTest.logIn(app);
        OneLoginResetProfileActivity screen = open("김통통");
        // Tapping the image opens a list dialog of sources; clicking position 1 is the gallery
        // entry, as the trailing note says.
        screen.findViewById(R.id.profile_image).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1); // 갤러리
        // The intent is kept so the picker's result can later be delivered to the same request.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The picker library's activity runs for real, so its own copying and result handling is
        // exercised.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();

        // the device's gallery answers with one of its images
        Intent gallery = shadowOf(picker).getNextStartedActivityForResult().intent;
        // The picker must ask the device's gallery through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // These bytes are registered below as the gallery image and compared after the upload.
        byte[] png = Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNQSFgAAAHEASFiX4r9AAAAAElFTkSuQmCC");
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content resolver now returns these bytes for the chosen URI, as a gallery provider
        // would.
        shadowOf(app.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png));
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        // Receiving the gallery's answer makes the picker set its result and finish.
        assertTrue(picker.isFinishing());
        // Forwards the picker's own result code and intent to the screen, standing in for the
        // system's delivery.
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        // Confirming uploads the picked photo along with the profile.
        screen.findViewById(R.id.confirm).performClick();
        // Waits until the saved image URL sits under the profile file path and starts with the
        // member's key NT00000001.
        assertNotNull(MainFragmentTest.idleUntil(() ->
                SaveInfo.getUser_Img(app).startsWith("https://api.service.example:28443/file/profile/NT00000001-") ? true : null));
        // the answered URL serves the uploaded photo
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(SaveInfo.getUser_Img(app)).build()).execute()) {
            // Byte-for-byte equality proves the server stored the picked image unchanged.
            assertArrayEquals(png, served.body().bytes());
        }
    }
}
