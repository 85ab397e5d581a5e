/*
 * Forwards a set of Util's static helpers one to one, passing arguments, results and exceptions
 * through unchanged, so null handling, defaults and blocking behaviour are exactly those of Util.
 * Any change to a forwarded Util signature must be repeated here.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import org.json.JSONException;

import java.io.IOException;

/**
 * The helpers of {@link Util} under the name the Kotlin screens use; each member delegates to the
 * one of the same name there.
 */
public class Utils {

    public static String encUrl(String url) {
        return Util.encUrl(url);
    }

    public static String shorten(String longUrl) {
        return Util.shorten(longUrl);
    }

    /**
     * Blocks on the network like Util.stringForUrl, so call it off the main thread.
     */
    public static String stringForUrl(String url) throws IOException {
        return Util.stringForUrl(url);
    }

    public static String[] parseCardnews(String json) throws JSONException {
        return Util.parseCardnews(json);
    }

    /**
     * Downloads and decodes every card image in turn; width and height must not be 0.
     */
    public static Bitmap[] parseCardnews_bitmap(String json, int width, int height) throws JSONException, IOException {
        return Util.parseCardnews_bitmap(json, width, height);
    }

    public static String getMyPhoneNumber(Context context) {
        return Util.getMyPhoneNumber(context);
    }

    public static String getCountryIso(Context context) {
        return Util.getCountryIso(context);
    }

    public static String changePhoneNumber(String phoneNumber) {
        return Util.changePhoneNumber(phoneNumber);
    }

    /**
     * An empty or unknown code comes back as "KR", not as an error.
     */
    public static String changeCountryCode(String code) {
        return Util.changeCountryCode(code);
    }

    public static boolean passwordValidate(String password) {
        return Util.passwordValidate(password);
    }

    public static String getYouTubeId(String url) {
        return Util.getYouTubeId(url);
    }

    public static String getYouTubeIds(String url) {
        return Util.getYouTubeIds(url);
    }

    /**
     * Neither the array nor any element may be null, because Util trims each one.
     */
    public static String StringArrayToString(String[] array) {
        return Util.StringArrayToString(array);
    }

    public static int convertDPtoPX(Context context, int dp) {
        return Util.convertDPtoPX(context, dp);
    }

    public static String getExDir(Context context) {
        return Util.getExDir(context);
    }

    /**
     * An unset key gives 0, the same as a stored 0.
     */
    public static int getAppPreferencesInt(Context context, String key) {
        return Util.getAppPreferencesInt(context, key);
    }

    public static Configuration getLocale(int nLanguage) {
        return Util.getLocale(nLanguage);
    }

    public static String getLanguageCode(Context context, int nLanguage) {
        return Util.getLanguageCode(context, nLanguage);
    }
}
