/*
 * Checks how MainLauncherActivity handles text shared to it and an invite link. share builds a
 * SEND intent, asserts that the package manager resolves it to MainLauncherActivity, and starts
 * that activity, so each test passes through the manifest's routing. With no stored user, the
 * launcher asks for login; the tests then hand it the login screens' results by hand through
 * receiveResult. With a stored user, it starts the editor directly and opens the main screen once
 * the editor answers. The invite test resolves a VIEW intent for a custom scheme instead and
 * checks the desk id passed on.
 */
package com.brivetia.newstong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.EditText;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MainFragmentTest;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;
import com.onegravity.rteditor.demo.RTEditorActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Text shared to the app, as the system hands it over through the manifest's intent filter. */
@RunWith(AppTestRunner.class)
public class MainLauncherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    /** The share as the system resolves it (the manifest's SEND text/plain filter) and starts it. */
    private MainLauncherActivity share(String text) {
        // setPackage keeps resolution within this app's own intent filters.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
                .setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(send, 0);
        // Fails the test early if the manifest filter no longer routes the share here, before any
        // screen logic runs.
        assertEquals(MainLauncherActivity.class.getName(), target.activityInfo.name);
        // setClassName turns the resolved implicit intent into an explicit one for buildActivity,
        // while the action, type and shared text stay on it.
        return Robolectric.buildActivity(MainLauncherActivity.class,
                send.setClassName(app, target.activityInfo.name)).setup().get();
    }

    @Test
    public void sharedLinkWithoutUserAsksForLogin() {
        MainLauncherActivity launcher = share("오늘의 기사 https://www.mediaportal.example/news/1001");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // No user id is stored in this test, so the launcher shows its login prompt. Its positive
        // button is what leads to OneLoginMainActivity.
        assertEquals(app.getString(R.string.writer_loignmessage), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's handler run, so the start request reaches the
        // shadow before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(OneLoginMainActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        // the login cancelled: the share ends
        shadowOf(launcher).receiveResult(new Intent(app, OneLoginMainActivity.class), android.app.Activity.RESULT_CANCELED, null);
        // A RESULT_CANCELED answer with no data is the path that ends the share: the launcher
        // finishes without opening the editor.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void sharedLinkAfterLoggingInOpensTheEditor() throws Exception {
        MainLauncherActivity launcher = share("오늘의 기사 https://www.mediaportal.example/news/1001");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The login was started for a result, so it is read from the for-result queue. Its intent
        // is kept to pass back to receiveResult later.
        Intent loginIntent = shadowOf(launcher).getNextStartedActivityForResult().intent;
        // the system: the login screen started for the launcher's result
        OneLoginMainActivity login = Robolectric.buildActivity(OneLoginMainActivity.class, loginIntent).setup().get();
        // Robolectric does not link the two activities, so the caller is set by hand, as the
        // system would do for a start made for a result.
        shadowOf(login).setCallingActivity(launcher.getComponentName());
        OneLogintMyProfile_Activity profile =
                OneLoginMainActivityTest.profileFor(login, OneLoginMainActivityTest.MEMBER);
        assertTrue(login.isFinishing());
        // the system: the login screen handed its result on to the password screen
        assertTrue((profile.getIntent().getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        // With the result forwarded, the password screen answers the launcher directly, so its
        // caller is set to the launcher as well.
        shadowOf(profile).setCallingActivity(launcher.getComponentName());
        ((EditText) profile.findViewById(R.id.input_password1)).setText(OneLoginMainActivityTest.MEMBER_PW);
        profile.findViewById(R.id.confirm).performClick();
        // The password check answers asynchronously, so the test waits until the screen finishes
        // before reading its result code.
        MainFragmentTest.idleUntil(() -> profile.isFinishing() ? true : null);
        assertEquals(Activity.RESULT_OK, shadowOf(profile).getResultCode());

        // The password screen's own result code and data are delivered to the launcher, as the
        // answer to the login request it started.
        shadowOf(launcher).receiveResult(loginIntent, shadowOf(profile).getResultCode(), shadowOf(profile).getResultIntent());
        Intent editor = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RTEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("https://www.mediaportal.example/news/1001", editor.getStringExtra("linkurl"));
    }

    @Test
    public void sharedLinkWithUserOpensTheEditorWithTitleAndUrl() {
        // With a user id and nickname stored, the launcher skips the login prompt and starts the
        // editor at once, passing both on as extras.
        SaveInfo.setUser_Id(app, "writer09");
        SaveInfo.setUser_NicknameCafe(app, "필진9");
        MainLauncherActivity launcher = share("오늘의 기사 https://www.mediaportal.example/news/1001");
        Intent editor = shadowOf(launcher).getNextStartedActivity();
        assertEquals(RTEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("writer09", editor.getStringExtra("userid"));
        assertEquals("필진9", editor.getStringExtra("nickname"));
        // The shared text splits where the URL starts. Everything before it, trailing space
        // included, becomes linktitle, and the URL becomes linkurl.
        assertEquals("오늘의 기사 ", editor.getStringExtra("linktitle"));
        assertEquals("https://www.mediaportal.example/news/1001", editor.getStringExtra("linkurl"));

        // the editor registered the article: the main screen opens on the writer's share
        Intent done = new Intent().putExtra("param_result", "registered");
        // An OK result whose data carries param_result makes the launcher open the main screen
        // with type share and then finish.
        shadowOf(launcher).receiveResult(editor, android.app.Activity.RESULT_OK, done);
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("share", main.getStringExtra("type"));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void inviteLinkOpensTheMainScreenOnTheDesk() {
        // The dseq query parameter becomes the main screen's deskId extra as a string: dseq=77
        // arrives as "77", with type invite.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("newstong://invite?dseq=77"))
                .setPackage(app.getPackageName());
        assertEquals(MainLauncherActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        MainLauncherActivity launcher = Robolectric.buildActivity(MainLauncherActivity.class,
                view.setClassName(app, MainLauncherActivity.class.getName())).setup().get();
        Intent main = shadowOf(launcher).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("77", main.getStringExtra("deskId"));
        assertEquals("invite", main.getStringExtra("type"));
    }
}
