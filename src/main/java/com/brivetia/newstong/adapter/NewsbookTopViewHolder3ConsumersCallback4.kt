/*
 * Retrofit callback for a ConsumersData request that reports the outcome to the user with a short
 * Toast in the adapter's context.
 */
package com.brivetia.newstong.adapter

import android.widget.Toast
import com.brivetia.newstong.dto.ConsumersData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewsbookTopViewHolder3ConsumersCallback4(
    private val adapter: News_adapter
) : Callback<ConsumersData> {
    override fun onResponse(call: Call<ConsumersData?>, response: Response<ConsumersData?>) {
        // Retrofit gives a null body for non-2xx replies, so those reach the failure Toast below.
        // A non-null body shows the success Toast only when the status is also successful.
        if (response.body() != null) {
            if (response.isSuccessful()) Toast.makeText(
                adapter.mContext,
                "변경이 완료되었습니다.",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            Toast.makeText(adapter.mContext, "변경을 실패하였습니다.", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onFailure(call: Call<ConsumersData?>, t: Throwable) {
        // Network and conversion errors show the same failure text, and the throwable itself is
        // not shown.
        Toast.makeText(adapter.mContext, "변경을 실패하였습니다.", Toast.LENGTH_SHORT).show()
    }
}
