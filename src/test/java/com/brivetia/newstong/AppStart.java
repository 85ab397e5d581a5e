package com.brivetia.newstong;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start (README): the application as the manifest declares it, then the launcher
 * activity as the launcher intent starts it. Prints what the app shows. Run by name only.
 */
@RunWith(AppTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[app] " + app.getClass().getName() + " started");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        String name = info.activityInfo.name;
        Class<? extends Activity> launcherClass;
        try {
            launcherClass = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println("[launcher] " + name + " is not in the build yet");
            return;
        }
        Robolectric.buildActivity(launcherClass, launcher.setClassName(app, name)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("[launcher] " + name + " started");
    }
}
