package com.brivetia.newstong;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Keeps the app's chosen UI language in preferences and applies it to Contexts (call onAttach from
 * attachBaseContext).
 */
public class LocaleHelper {

    private static final String SELECTED_LANGUAGE = "LocaleHelper.Selected.Language";

    /**
     * Returns context wrapped in a configuration with the saved language, for
     * Activity.attachBaseContext. With no saved language (setLocale never called) context is
     * returned as it is, so the device's language and region apply.
     */
    public static Context onAttach(Context context) {
        if (context == null) {
            return null;
        }
        String language = getPersistedLanguage(context, null);
        return wrap(context, language);
    }

    /**
     * Saves language (an ISO 639 code such as "ko" or "en", optionally with a region as "en-US" or
     * "en_US") as the app language and applies it: the default Locale and context's resources are
     * updated at once, and a Context configured for it is returned. A null or empty language
     * changes nothing and returns context.
     */
    public static Context setLocale(Context context, String language) {
        if (context == null || TextUtils.isEmpty(language)) {
            return context;
        }
        persist(context, language);

        Locale locale = toLocale(language);
        Locale.setDefault(locale);

        // Resources that already exist (this activity's) pick the language up for later lookups.
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        return context.createConfigurationContext(configuration);
    }

    private static Context wrap(Context context, String language) {
        if (context == null || TextUtils.isEmpty(language)) {
            return context;
        }
        Locale locale = toLocale(language);
        Locale.setDefault(locale);

        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }

    private static Locale toLocale(String language) {
        String[] parts = language.split("[-_]", 2);
        if (parts.length == 2 && !parts[1].isEmpty()) {
            return new Locale(parts[0], parts[1]);
        }
        return new Locale(parts[0]);
    }

    private static String getPersistedLanguage(Context context, String defaultLanguage) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }

    private static void persist(Context context, String language) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        preferences.edit().putString(SELECTED_LANGUAGE, language).apply();
    }
}
