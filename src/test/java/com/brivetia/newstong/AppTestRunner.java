package com.brivetia.newstong;

import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host. Like a device, it creates the content providers the manifest
 * declares (Firebase's init provider) before Application.onCreate; Robolectric's environment has
 * that step but leaves it off by default. Unlike a device, it binds no service before the
 * application exists, so Firebase sessions' background client fails to reach its service: the
 * host's default uncaught-exception handler logs such background failures (Crashlytics hands
 * them on to it) instead of ending the JVM that runs the tests. Like Play services, it gives the
 * app its FCM token (ShadowFirebaseMessaging).
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
            throws Throwable {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) ->
                System.err.println("[host] uncaught in " + thread.getName() + ": " + e));
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class)
                .invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        Class<?>[] shadows = super.getExtraShadows(method);
        shadows = Arrays.copyOf(shadows, shadows.length + 1);
        shadows[shadows.length - 1] = ShadowFirebaseMessaging.class;
        return shadows;
    }
}
