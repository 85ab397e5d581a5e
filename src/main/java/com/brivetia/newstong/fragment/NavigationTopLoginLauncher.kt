/*
 * Ignores its message and starts OneLoginMainActivity through the host activity with
 * MainFragment.REQUEST_LOGIN, building the intent from the adapter's context, so the result goes
 * to the activity.
 */
package com.brivetia.newstong.fragment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brivetia.newstong.activity.OneLoginMainActivity

class NavigationTopLoginLauncher(
    private val activity: FragmentActivity,
    private val adapter: MainFragment.Navigation_adapter
) : (String) -> Unit {
    override fun invoke(_message: String) {
        activity.startActivityForResult(
            Intent(
                adapter.mContext,
                OneLoginMainActivity::class.java
            ), MainFragment.REQUEST_LOGIN
        )
    }
}
