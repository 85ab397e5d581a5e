/*
 * Hosts the navigation container and serves as the BillingInterface. It passes each billing call
 * and each new intent to the container's primary navigation fragment when that fragment is a
 * MainFragment; otherwise the call is dropped.
 */
package com.brivetia.newstong.activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment

import com.brivetia.newstong.R
import com.brivetia.newstong.dialog.BillingInterface
import com.brivetia.newstong.fragment.MainFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity:Hilt_MainActivity(), BillingInterface {

    private var navHostFragment: NavHostFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The non-null cast throws if the layout has no NavHostFragment at nav_host_container.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent delivered to this running activity reaches MainFragment only if it is the
        // fragment currently primary in the nav host.
        navHostFragment?.childFragmentManager?.primaryNavigationFragment?.let {
            if (it is MainFragment) {
                it.onNewIntent(intent)
            }
        }
    }

    /** The feed's pay dialog takes this screen as its BillingInterface: MainFragment does the billing. */
    private fun mainFragment() = navHostFragment?.childFragmentManager?.primaryNavigationFragment as? MainFragment

    override fun showBillingDialog(deskId: String?, name: String?) {
        mainFragment()?.showBillingDialog(deskId, name)
    }

    override fun showBillingDialog() {
        mainFragment()?.showBillingDialog()
    }

    override fun sendBillingState() {
        mainFragment()?.sendBillingState()
    }
}
