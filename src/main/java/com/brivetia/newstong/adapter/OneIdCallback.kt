package com.brivetia.newstong.adapter

import android.util.Log
import android.widget.Toast
import com.brivetia.newstong.config.Urls
import com.brivetia.newstong.dto.News_data
import com.brivetia.newstong.dto.OneLogin_DTO
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the user's OneID supporter code and shares the article's link carrying it as rcode.
 */
class OneIdCallback(
    private val newsData: News_data,
    private val adapter: News_adapter
) : Callback<OneLogin_DTO> {
    /**
     * Only a "true" result with a value builds the link; any other answer shows nothing. The
     * link is shortened and shared through the adapter's ShortTask.
     */
    override fun onResponse(call: Call<OneLogin_DTO?>, response: Response<OneLogin_DTO?>) {
        val body = response.body()
        val supporterCode = body?.value?.supporter_code
        if (body != null && body.result == "true" && supporterCode != null) {
            val shareUrl = Urls.SHARE_TARGET + "?ntSeq=" + newsData.seq + "&rcode=" + supporterCode
            Log.d("OneIdCallback", "share url : $shareUrl")
            adapter.ShortTask().execute(shareUrl)
        }
    }

    override fun onFailure(call: Call<OneLogin_DTO?>, t: Throwable) {
        Toast.makeText(adapter.mContext, t.message, Toast.LENGTH_SHORT).show()
    }
}
