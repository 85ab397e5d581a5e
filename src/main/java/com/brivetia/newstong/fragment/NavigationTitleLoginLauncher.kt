/*
 * Ignores its message and starts OneLoginMainActivity from the given MainFragment with
 * MainFragment.REQUEST_LOGIN, so the fragment receives the login result.
 */
package com.brivetia.newstong.fragment

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.brivetia.newstong.activity.OneLoginMainActivity

class NavigationTitleLoginLauncher(
    private val fragment: MainFragment,
    private val activity: FragmentActivity
) : (String) -> Unit {
    override fun invoke(_message: String) {
        fragment.startActivityForResult(
            Intent(activity, OneLoginMainActivity::class.java), MainFragment.REQUEST_LOGIN
        )
    }
}
