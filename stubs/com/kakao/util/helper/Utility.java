/*
 * Stand-in for the Kakao SDK v1 helper Utility (the Kakao SDK is not served by the registry
 * here): getAppVersion(Context) returns the app's version code from the package manager.
 */
package com.kakao.util.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Static app-information helpers. */
public final class Utility {

    private Utility() {
    }

    /**
     * The version code of the app that {@code context} belongs to.
     *
     * @throws IllegalStateException if the package manager does not know the app's package
     */
    @SuppressWarnings("deprecation")
    public static int getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Could not get package info for " + context.getPackageName(), e);
        }
    }
}
