/*
 * Handles the server reply to an in-app purchase report for one purchase id, only logging the
 * outcome and never changing any state.
 */
package com.brivetia.newstong.fragment

import android.util.Log
import com.brivetia.newstong.dto.NewsCafe_Result_data
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InAppPurchaseCallback(private val inAppId: String) : Callback<NewsCafe_Result_data> {

    override fun onResponse(call: Call<NewsCafe_Result_data>, response: Response<NewsCafe_Result_data>) {
        val message = response.message()
        Log.d(MainFragment.TAG, "setInAppPurchase isSuccessful : " + response.isSuccessful)
        Log.d(MainFragment.TAG, "setInAppPurchase message : $message")

        // A null body or a body code other than the string "200" logs nothing further, even on
        // HTTP success.
        if (response.isSuccessful) {
            response.body()?.let {
                if (it.code == "200") Log.d(MainFragment.TAG, "setInAppPurchase $inAppId")
            }
        }
    }

    /**
     * Network failures are dropped without logging.
     */
    override fun onFailure(call: Call<NewsCafe_Result_data>, t: Throwable) {}
}
