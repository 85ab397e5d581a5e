/*
 * Gives subclasses a spinning, non-cancellable "Please wait" overlay that setProgressDialog can
 * show or hide from any thread.
 */
package com.brivetia.newstong.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.kaopiz.kprogresshud.KProgressHUD

open class BaseActivity : AppCompatActivity() {

    /**
     * This is built in onCreate, so calling setProgressDialog before super.onCreate throws on the
     * lateinit access.
     */
    private lateinit var progress: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress =
            KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait")
    }

    fun setProgressDialog(flag: Boolean) {
        runOnUiThread {
            // The toggle is skipped once the activity is finishing.
            if (!isFinishing) {
                if (flag) {
                    progress.show()
                } else progress.dismiss()
            }
        }
    }
}
