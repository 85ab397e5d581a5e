package com.brivetia.newstong.adapter

import android.util.Log
import android.widget.Toast
import com.brivetia.newstong.dto.Myinfo_data
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the result of scrapping the top newsbook article from the popup-menu button.
 */
class PopupMenuScrapCallback(
    private val adapter: News_adapter
) : Callback<Myinfo_data?> {
    /**
     * An empty server message counts as success and shows the fixed scrap notice; any other
     * message (for example "already scrapped") is shown unchanged.
     */
    override fun onResponse(call: Call<Myinfo_data?>, response: Response<Myinfo_data?>) {
        val body = response.body()
        if (body != null) {
            Log.d("PopupMenuScrapCallback", "code : " + body.code + ", message : " + body.message)
            if (body.message.isNullOrEmpty()) {
                Toast.makeText(adapter.mContext, "해당 기사를 스크랩하였습니다.", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(adapter.mContext, body.message, Toast.LENGTH_SHORT).show()
            }
        } else {
            // A null body, as Retrofit gives for non-2xx statuses, shows the generic scrap error.
            Toast.makeText(adapter.mContext, "스크랩에 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<Myinfo_data?>, t: Throwable) {
        Toast.makeText(adapter.mContext, t.message, Toast.LENGTH_SHORT).show()
    }
}
