package com.brivetia.newstong.util;

import android.util.Log;

import com.brivetia.newstong.BuildConfig;

/**
 * Debug-only logging helper: tags each message with the calling class, method and line, and logs
 * nothing in release builds.
 */
public final class DLog {

    private static final String DEFAULT_TAG = "NewsTong";

    private DLog() {
    }

    /**
     * Logs msg at debug level when BuildConfig.DEBUG is on. The tag is the caller's simple class
     * name and the message is prefixed with "[method:line]".
     */
    public static void d(String msg) {
        if (!BuildConfig.DEBUG) {
            return;
        }
        StackTraceElement caller = findCaller();
        if (caller == null) {
            Log.d(DEFAULT_TAG, String.valueOf(msg));
            return;
        }
        Log.d(tagOf(caller), "[" + caller.getMethodName() + ":" + caller.getLineNumber() + "] " + msg);
    }

    /** The first stack frame outside this class and Thread, i.e. the code that called d(). */
    private static StackTraceElement findCaller() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        String self = DLog.class.getName();
        for (StackTraceElement element : stack) {
            String className = element.getClassName();
            if (!className.equals(self) && !className.equals(Thread.class.getName())
                    && !className.startsWith("dalvik.system.VMStack")) {
                return element;
            }
        }
        return null;
    }

    /** Simple class name of the frame, without package and without anonymous/inner suffixes. */
    private static String tagOf(StackTraceElement element) {
        String name = element.getClassName();
        name = name.substring(name.lastIndexOf('.') + 1);
        int inner = name.indexOf('$');
        if (inner > 0) {
            name = name.substring(0, inner);
        }
        // android.util.Log rejects tags longer than 23 characters before API 26.
        if (name.length() > 23) {
            name = name.substring(0, 23);
        }
        return name.isEmpty() ? DEFAULT_TAG : name;
    }
}
