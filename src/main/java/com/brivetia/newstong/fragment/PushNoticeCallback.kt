/*
 * A Retrofit callback for Notice_data that ignores successful replies and, on failure, shows the
 * error message in a toast using RequestDeskingNewsConfigs.mContext.
 */
package com.brivetia.newstong.fragment

import android.widget.Toast
import com.brivetia.newstong.dto.Notice_data
import com.brivetia.newstong.util.RequestDeskingNewsConfigs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushNoticeCallback : Callback<Notice_data> {

    override fun onResponse(call: Call<Notice_data>, response: Response<Notice_data>) {

    }

    override fun onFailure(call: Call<Notice_data>, t: Throwable) {
        // Any exception from building or showing the toast is printed and swallowed.
        try {
            Toast.makeText(RequestDeskingNewsConfigs.mContext,  t.message , Toast.LENGTH_SHORT)
                .show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
