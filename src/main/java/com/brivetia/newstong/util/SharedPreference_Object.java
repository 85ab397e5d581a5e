/*
 * Static wrappers over the app's default SharedPreferences: each getter reads one key and returns
 * the given default when the key is unset, and each setter opens an editor, puts one value and
 * commits it at once, so a later get sees it.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Reads and writes single values in the app's default SharedPreferences (the file SaveInfo's
 * other settings use).
 */
public class SharedPreference_Object {

    public static String getProperty_string(Context ctx, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getString(key, defValue);
    }

    public static void setProperty_string(Context ctx, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putString(key, value);
        // commit() writes synchronously, so the value is stored before the setter returns.
        editor.commit();
    }

    /**
     * Throws ClassCastException if the key already holds a value of another type.
     */
    public static boolean getProperty_boolean(Context ctx, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean(key, defValue);
    }

    public static void setProperty_boolean(Context ctx, String key, boolean value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(ctx).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
}
