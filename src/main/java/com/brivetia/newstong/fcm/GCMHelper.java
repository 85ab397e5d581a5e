/*
 * Keeps the push registration id in SharedPreferences together with the app version it was saved
 * under. getRegistrationId returns the id only while that version matches the current one;
 * otherwise it returns "", which tells the caller to register again. storeRegistrationId saves the
 * id locally and also reports it to the server via Server_Push. That report includes the user id
 * and the four push-preference flags read from SaveInfo.
 */
package com.brivetia.newstong.fcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.kakao.util.helper.Utility;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GCMHelper {

    static final String TAG = "GCMHelper";

    public static final String PROPERTY_REG_ID = "registration_id";
    private static final String PROPERTY_APP_VERSION = "appVersion";

    /**
     * Used for both preferences and toasts; getGcmPreferences reads through this context and
     * ignores its argument.
     */
    private Context mContext;

    public GCMHelper(Context context) {
        mContext = context;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * {@code SharedPreferences}.
     *
     * @param context application's context.
     * @param regId   registration ID
     */
    public void storeRegistrationId(Context context, String regId) {
        SharedPreferences prefs = getGcmPreferences(context);
        int appVersion = Utility.getAppVersion(context);
        Log.i(TAG, "Saving regId on app version " + appVersion);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PROPERTY_REG_ID, regId);
        // The version stored next to the id is what lets getRegistrationId spot an app upgrade
        // later.
        editor.putInt(PROPERTY_APP_VERSION, appVersion);
        // commit writes synchronously, so the id is on disk before the server call is started.
        editor.commit();

        // Server_Push only enqueues the request, so SaveInfo.setReg_ID runs right away and does
        // not wait for, or depend on, the server's answer.
        Server_Push(regId);
        SaveInfo.setReg_ID(context, regId);
    }

    /**
     * Gets the stored registration ID, if there is one.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID or the app version has changed.
     */
    public String getRegistrationId(Context context) {
        final SharedPreferences prefs = getGcmPreferences(context);
        String registrationId = prefs.getString(PROPERTY_REG_ID, "");
        if (TextUtils.isEmpty(registrationId)) {
            Log.i(TAG, "Registration not found.");
            return "";
        }
        // Integer.MIN_VALUE as the default means an id saved without a version never matches the
        // current version, so "" is returned.
        int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = Utility.getAppVersion(context);
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.");
            return "";
        }
        return registrationId;
    }

    private SharedPreferences getGcmPreferences(Context context) {
        return mContext.getSharedPreferences(
                MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
    }

    void Server_Push(String regId) {
        try {
            // Each SaveInfo flag is sent as the string "true" or "false".
            String push_status = SaveInfo.getispush(mContext) ? "true" : "false";
            String keyword_push = SaveInfo.getisKeyword_push(mContext) ? "true" : "false";
            String sokbo_push = SaveInfo.getisNewsletter_push(mContext) ? "true" : "false";
            String book_push = SaveInfo.getisNewsbook_push(mContext) ? "true" : "false";
            // "AOS" marks the platform and Urls.a_version the client version. Retrofit on Android
            // runs these callbacks on the main thread, which is why they can show toasts directly.
            RestfulAdapter.getInstance().setPush(SaveInfo.getUser_Id(mContext), regId, "AOS", push_status, Urls.a_version, keyword_push, sokbo_push, book_push)
                    .enqueue(new Callback<Notice_data>() {
                        @Override
                        public void onResponse(Call<Notice_data> call, Response<Notice_data> response) {
                            String message = response.message();
                            Log.d(TAG, "isSuccessful : " + response.isSuccessful());
                            if (response.isSuccessful()) {

                                Log.d(TAG, "isSuccessful Push: " + message);
                            } else {
                                // A non-2xx reply shows the HTTP status message to the user, and
                                // nothing is retried.
                                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(Call<Notice_data> call, Throwable t) {
                            // Network or conversion failures show the throwable's message, and
                            // nothing is retried.
                            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
