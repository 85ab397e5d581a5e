package com.brivetia.newstong.adapter

import android.util.Log
import android.view.View
import com.brivetia.newstong.dto.Banner_data
import com.bumptech.glide.Glide
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Locale

/**
 * Receives the NewsTong banner of a banner row, or the answer to its click report.
 */
class NewsTongBannerCallback(
    private val action: String,
    private val adapter: News_adapter,
    private val holder: News_adapter.Newsbook_NewsTong_Banner_ViewHolder
) : Callback<Banner_data?> {
    /**
     * A fetch stores the banner on the holder and shows its image, unless the banner asks for the
     * image to be hidden ("T", any case). A click report leaves the shown banner as it is.
     */
    override fun onResponse(call: Call<Banner_data?>, response: Response<Banner_data?>) {
        try {
            val banner = response.body()
            if (action == "0" && banner != null) {
                holder.banner_data = banner
                if (banner.getIHidden().uppercase(Locale.getDefault()) == "T" || banner.getImage_url() == "") {
                    holder.imageView_Photo.visibility = View.GONE
                } else {
                    holder.imageView_Photo.visibility = View.VISIBLE
                    Glide.with(adapter.mContext)
                        .load(banner.getImage_url())
                        .into(holder.imageView_Photo)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onResponse Exception getMessage : " + e.message)
        } finally {
            adapter.imagelistFinish = true
        }
    }

    override fun onFailure(call: Call<Banner_data?>, t: Throwable) {
        Log.e(TAG, "onFailure action=" + action + " : " + t.message)
        adapter.imagelistFinish = true
    }

    private companion object {
        const val TAG = "NewsTongBannerCallback"
    }
}
