/*
 * Base activity for screens in this app. It wraps its context with ViewPump before the base
 * context is attached. In onCreate it builds one non-cancellable spinning progress HUD labelled
 * "Please wait". Subclasses can show or hide that HUD from any thread through setProgressDialog.
 */
package com.brivetia.newstong.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class Base_AppCompatActivity extends AppCompatActivity {

    /**
     * Stays null until onCreate runs, so setProgressDialog must not be called before then.
     */
    private KProgressHUD progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, rather than in onCreate, lets ViewPump take part in every later layout
        // inflation of the activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    public void setProgressDialog(boolean show) {
        // Posting to the UI thread lets background callbacks call this method, since the HUD may
        // only be touched on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Once the activity is finishing, both show and dismiss are skipped.
                if (!isFinishing()) {
                    if (show)
                        progress.show();
                    else
                        progress.dismiss();
                }
            }
        });
    }
}
