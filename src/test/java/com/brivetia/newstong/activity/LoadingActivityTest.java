/*
 * Covers the start screen. On first run it shows the access notice, then asks for permissions,
 * then checks the app version with the server routes and opens MainActivity as a new task. A deep
 * link's query values reach MainActivity as extras. A newer server version flagged "Y" shows an
 * update dialog that exits and opens the store. Server errors and unreachable routes show a dialog
 * whose button exits. System.exit is caught with a temporary SecurityManager so the test JVM keeps
 * running, and server state is reset after each test.
 */
package com.brivetia.newstong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.brivetia.newstong.fragment.MainFragmentTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brivetia.newstong.AppTestRunner;
import com.brivetia.newstong.R;
import com.brivetia.newstong.stub.BackendRoutes;
import com.brivetia.newstong.util.SaveInfo;

import java.security.Permission;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The start: access notice, permissions, version check against the stand-in, then MainActivity. */
@RunWith(AppTestRunner.class)
public class LoadingActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetServer() {
        BackendRoutes.reset();
    }

    private LoadingActivity launch(Intent intent) {
        // setup runs the lifecycle through resume, so any dialog or request made during startup
        // already exists when this returns.
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    private LoadingActivity launchFromLauncher() {
        // A launcher intent carries no data, so the activity takes its plain start path without
        // deep-link extras.
        return launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, LoadingActivity.class.getName()));
    }

    /** The notice was accepted earlier and the user granted every permission. */
    private void acceptedBefore() {
        // "T" is the value the first-run test finds stored after accepting the notice, so the
        // notice is skipped.
        SaveInfo.set_AccessInfo(app, "T");
        // Every permission the manifest requests is granted, so no permission request interrupts
        // the start.
        shadowOf(app).grantPermissions(requested());
    }

    private String[] requested() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PERMISSIONS).requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed in the test, so a failure here is reported
            // as a failed test.
            throw new AssertionError(e);
        }
    }

    private static AlertDialog alert() throws InterruptedException {
        return idleUntil(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Only a showing dialog counts; null keeps idleUntil polling.
            return d != null && d.isShowing() ? d : null;
        });
    }

    /** The next screen it starts, passing over the system's permission request. */
    private static Intent started(LoadingActivity activity) throws InterruptedException {
        return idleUntil(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The permission request is recorded as a started intent with neither component nor
            // data, so such intents are skipped to reach the next real screen or store link.
            while (next != null && next.getComponent() == null && next.getData() == null) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            return next;
        });
    }

    /** Clicks a dialog button (its listener runs from the main looper) and returns the exit status. */
    private static int clickExitStatus(AlertDialog dialog, int which) {
        return exitStatus(() -> {
            dialog.getButton(which).performClick();
            // The click listener runs from the main looper, so it is idled inside the action for
            // System.exit to fire within the exit trap.
            shadowOf(Looper.getMainLooper()).idle();
        });
    }

    /** Runs action and returns the status it passed to System.exit (-1: none). */
    private static int exitStatus(Runnable action) {
        // Thrown from checkExit so that System.exit unwinds back to this method with its status,
        // instead of ending the JVM.
        class Exit extends SecurityException {
            final int status;
            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // All permission checks pass, so only exit is intercepted and the rest of the app runs
            // normally.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
            // -1 when the action returns without calling System.exit.
            return -1;
        } catch (Exit e) {
            return e.status;
        } finally {
            // Restored in finally so a failing action cannot leave the exit trap installed for
            // later tests.
            System.setSecurityManager(before);
        }
    }

    @Test
    public void firstStartShowsNoticeThenPermissionsThenVersionCheckOpensMain() throws Exception {
        LoadingActivity activity = launchFromLauncher();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AccessInfoDialog && notice.isShowing());
        assertEquals(app.getString(R.string.main_access_notice_title1),
                ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // This notice hides btn_allow, so btn_ok is its only way forward.
        assertEquals(View.GONE, notice.findViewById(R.id.btn_allow).getVisibility());

        notice.findViewById(R.id.btn_ok).performClick();
        // the system asks for the permissions; the user allows them all
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(android.Manifest.permission.CAMERA));
        // PERMISSION_GRANTED is 0, so a freshly zeroed int array reports every requested
        // permission as granted.
        int[] granted = new int[asked.length];
        shadowOf(app).grantPermissions(asked);
        activity.onRequestPermissionsResult(LoadingActivity.MY_PERMISSIONS_REQUEST, asked, granted);

        // the stand-in serves the app's own version: MainActivity opens as a new task
        Intent main = started(activity);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK must be set, so MainActivity replaces the task instead of
        // stacking above the start screen.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("T", SaveInfo.get_AccessInfo(app));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deepLinkExtrasReachMain() throws Exception {
        acceptedBefore();
        LoadingActivity activity = launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("newstong://newsletter?link=https%3A%2F%2Fwww.mediaportal.example%2Fl%2F3&ntseq=51&nlseq=7")));
        Intent main = started(activity);
        assertEquals("newsletter", main.getStringExtra("type"));
        assertEquals("https://www.mediaportal.example/l/3", main.getStringExtra("link"));
        assertEquals("51", main.getStringExtra("ntseq"));
        assertEquals("7", main.getStringExtra("nlseq"));

        activity = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("newstong://newsShare?ntSeq=9&rcode=R1")));
        main = started(activity);
        assertEquals("fromweb", main.getStringExtra("type"));
        assertEquals("9", main.getStringExtra("ntseq"));
        assertEquals("R1", main.getStringExtra("rcode"));
    }

    @Test
    public void olderAppGetsForcedUpdateUnlessOptional() throws Exception {
        acceptedBefore();
        // Flag "N" means the update is optional: even with the server reporting 2.0.31,
        // MainActivity opens directly.
        BackendRoutes.setVersion("2.0.31", "N");
        assertEquals(MainActivity.class.getName(),
                started(launchFromLauncher()).getComponent().getClassName());

        BackendRoutes.setVersion("2.0.31", "Y");
        LoadingActivity activity = launchFromLauncher();
        AlertDialog update = alert();
        assertEquals(app.getString(R.string.force_update),
                shadowOf(update).getMessage().toString());
        // The positive button both starts the store and exits with status 1; the store intent is
        // still recorded and is read next.
        assertEquals(1, clickExitStatus(update, DialogInterface.BUTTON_POSITIVE));
        Intent store = started(activity);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is built from the app's own package name.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());

        // A minor version bump on the server is an update too, compared part by part.
        BackendRoutes.setVersion("2.1.0", "Y");
        launchFromLauncher();
        assertEquals(app.getString(R.string.force_update), shadowOf(alert()).getMessage().toString());
    }

    @Test
    public void serverMessageAndNetworkErrorShowDialogWhoseButtonExits() throws Exception {
        acceptedBefore();
        // The server's error text for a 503 reply is shown as the dialog message, unchanged.
        BackendRoutes.setError(BackendRoutes.VERSION, 503, "서버 점검 중입니다.");
        launchFromLauncher();
        AlertDialog message = alert();
        assertEquals("서버 점검 중입니다.", shadowOf(message).getMessage().toString());
        assertEquals(1, clickExitStatus(message, DialogInterface.BUTTON_NEGATIVE));
        // Dismissed so the next alert() call, which accepts only showing dialogs, cannot return
        // this one.
        message.dismiss();

        // With the version route unreachable, the app shows its own fixed network-error text and
        // an exit button instead of a server message.
        BackendRoutes.setUnreachable(BackendRoutes.VERSION);
        launchFromLauncher();
        AlertDialog network = alert();
        assertEquals("네트워크 오류가 발생했습니다.", shadowOf(network).getMessage().toString());
        assertEquals("앱 종료", network.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(1, clickExitStatus(network, DialogInterface.BUTTON_NEGATIVE));
    }
}
