/*
 * Stand-in for the Kakao SDK v1 logger (the Kakao SDK is not served by the registry here):
 * Logger.e(String) writes the message to the Android log at error level.
 */
package com.kakao.util.helper.log;

import android.util.Log;

/** Static logging helper. */
public final class Logger {

    private static final String TAG = "KakaoSDK";

    private Logger() {
    }

    /** Logs {@code msg} at error level. */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
