/*
 * String callback that ignores its argument and opens OneLoginMainActivity using the adapter's
 * context.
 */
package com.brivetia.newstong.adapter

import android.content.Intent
import com.brivetia.newstong.activity.OneLoginMainActivity

class NewsbookTopViewHolder3LoginAction3(
    private val adapter: News_adapter
) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        val intent =
            Intent(adapter.mContext, OneLoginMainActivity::class.java)
        adapter.mContext.startActivity(intent)
    }
}
