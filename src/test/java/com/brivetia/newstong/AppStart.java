/*
 * Drives a launch end to end inside Robolectric and prints a trace instead of asserting anything.
 * It resolves the launcher activity through the package manager, builds it, lets the main looper
 * run, and prints the texts of the screen and of any showing dialog. It then answers the access
 * notice and the permission request, and builds and prints each activity the launcher started in
 * turn. The waits are measured in wall-clock time, so a server answer that arrives late is missing
 * from the output rather than failing the test.
 */
package com.brivetia.newstong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The program's start (README): the application as the manifest declares it, then the launcher
 * activity as the launcher intent starts it, against the stand-in backend. Prints what each screen
 * and dialog shows, and answers as a new user would (confirms the notice, allows the permissions).
 * Run by name only.
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    /**
     * Runs the main looper's queued work in 20 ms steps until millis of real time have passed,
     * which gives background threads time to post their results. The body runs at least once, even
     * for zero.
     */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The texts a view tree shows, in order. */
    private static void texts(View view, StringBuilder out) {
        // A view that is not visible is skipped together with its whole subtree. Multi-line texts
        // are indented on every line so they stay under their "  | " prefix.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  | ").append(((TextView) view).getText().toString().replace("\n", "\n  | ")).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void show(String what, View root) {
        StringBuilder out = new StringBuilder();
        texts(root, out);
        System.out.println("[" + what + "]\n" + out);
    }

    private static void showDialogs() {
        // Only the latest dialog and the latest AlertDialog are checked, so an earlier dialog that
        // is still showing is not printed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            show("dialog " + dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
        }
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null && alert.isShowing()) {
            System.out.println("[alert] " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] " + app.getClass().getName() + " started");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        launcher.setClassName(app, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        idle(200);
        show("screen " + activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
        showDialogs();

        Dialog notice = ShadowDialog.getLatestDialog();
        // The dialog is treated as the access notice only if it is showing and holds a btn_ok
        // view. Otherwise there is no click and no permission answer.
        View ok = notice != null && notice.isShowing() ? notice.findViewById(R.id.btn_ok) : null;
        if (ok != null) {
            System.out.println("[user] taps 확인 on the access notice");
            ok.performClick();
            // The permissions the activity last requested are granted in the shadow application
            // and then reported back through onRequestPermissionsResult. The zero-filled array
            // means PERMISSION_GRANTED for every entry.
            String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null
                    : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
            if (asked != null) {
                System.out.println("[user] allows " + asked.length + " permissions");
                shadowOf(app).grantPermissions(asked);
                activity.onRequestPermissionsResult(
                        shadowOf(activity).getLastRequestedPermission().requestCode, asked,
                        new int[asked.length]);
            }
        }
        System.out.println("[version check] asking the server");
        idle(1500);
        showDialogs();

        Intent next;
        // Drains the launcher's queue of started activities. Intents without a component, such as
        // implicit ones, are skipped without being printed.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) continue;
            System.out.println("[start] " + next.getComponent().getClassName() + " extras=" + next.getExtras());
            // An intent whose target neither resolves nor belongs to this package is printed but
            // not built.
            if (app.getPackageManager().resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY) == null
                    && !next.getComponent().getPackageName().equals(app.getPackageName())) {
                continue;
            }
            // Each started screen is built with its own intent and given 1.5 s. Only activities
            // started by the launcher are followed, not those the new screens start.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                    .setup().get();
            idle(1500);
            show("screen " + screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            showDialogs();
        }
    }
}
