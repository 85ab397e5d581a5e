/*
 * Registers a device push token. register stores the Context in a static field and calls
 * setDeviceToken, which saves the token through SaveInfo; Server_Push then sends it to the server
 * with four "true" or "false" flags read from SaveInfo preferences. Every method reads the shared
 * mContext, so register must run before the others. A successful response is only logged, while an
 * error response or a failed call shows a Toast.
 */
package com.brivetia.newstong.fcm;

import android.content.Context;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Notice_data;
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GCMServerUtil {

    public static final String TAG = "GCMServerUtil";
    /**
     * Shared by all static methods. It holds the last Context passed to register and stays null
     * until then.
     */
    private static Context mContext = null;

    public static boolean register(Context ct, String regId) {

        // Must be set before setDeviceToken, because SaveInfo and the Toasts below all use it.
        mContext = ct;

        // result is never reassigned, so register returns false whatever the server does. The
        // request itself finishes later, on its own.
        boolean  result = false;

        setDeviceToken(regId);

        return result;
    }

    public static void setDeviceToken(String deviceToken) {
        Log.d("GCM","setDeviceToken");

        // permitAll lifts every StrictMode restriction on the calling thread, including the check
        // for network access on the main thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // The token is saved locally before the request is sent, so it stays stored even if the
        // server call fails.
        SaveInfo.setReg_ID(mContext, deviceToken);
        Server_Push(deviceToken);

    }

    static void Server_Push(String regId) {
        try {

            // Each flag starts as "false" and becomes "true" only when the matching SaveInfo
            // getter returns true.
            String alarm = "false";
            String moneynews = "false";
            String myarticle = "false";
            String marketinginfo = "false";

            if (SaveInfo.getispush(mContext)) {
                alarm = "true";
            }

            if (SaveInfo.getisKeyword_push(mContext)) {
                moneynews = "true";
            }

            if (SaveInfo.getisNewsbook_push(mContext)) {
                myarticle = "true";
            }

            if (SaveInfo.getisNewsletter_push(mContext)) {
                marketinginfo = "true";
            }

            // The arguments go in this order: user id, token, the platform string "AOS", alarm,
            // app version, moneynews, marketinginfo, then myarticle. Note that myarticle comes
            // last, after marketinginfo.
            PassTong_RestfulAdapter.getInstance().setPush(SaveInfo.getUser_Id(mContext), regId, "AOS", alarm, Urls.a_version, moneynews, marketinginfo, myarticle).enqueue(new Callback<Notice_data>() {
                @Override
                public void onResponse(Call<Notice_data> call, Response<Notice_data> response) {

                    String message =response.message();

                    Log.d(TAG, "isSuccessful : "+response.isSuccessful());


                    // On success only the HTTP message is logged. The Notice_data body is not
                    // read.
                    if (response.isSuccessful()) {
                        Log.d(TAG, "isSuccessful Push: "+message);

                    } else {
                        // A non-2xx response shows its HTTP reason text. Retrofit on Android runs
                        // this callback on the main thread, which Toast needs.
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<Notice_data> call, Throwable t) {

                    // A transport or parse failure shows the exception message to the user
                    // instead.
                    Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            e.getMessage();
        }

    }

}
