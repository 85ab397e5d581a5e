/*
 * Base for app-compat activities that can be closed by a swipe. It creates a
 * SwipeBackActivityHelper in onCreate, calls its onActivityCreate and later its onPostCreate, and
 * forwards every SwipeBackActivityBase call to the helper's SwipeBackLayout. It also wraps the
 * base context through LocaleHelper, applies the stored "language" preference on create, and sets
 * custom open and close animations.
 */
package com.brivetia.newstong.swipeback;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivetia.newstong.LocaleHelper;
import com.brivetia.newstong.R;

public abstract class SwipeBackActivity extends AppCompatActivity implements SwipeBackActivityBase {

    private SwipeBackActivityHelper mHelper;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Push left animation
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        super.onCreate(savedInstanceState);
        // The helper exists only after super.onCreate returns, so getSwipeBackLayout and the swipe
        // calls must not run before then.
        mHelper = new SwipeBackActivityHelper(this);
        mHelper.onActivityCreate();

        int nCurrentLocale = com.brivetia.newstong.util.Utils.getAppPreferencesInt(this, "language");

        Configuration appConfig = com.brivetia.newstong.util.Utils.getLocale(nCurrentLocale);
        getResources().updateConfiguration(appConfig, getResources().getDisplayMetrics());

        // language
        LocaleHelper.setLocale(this, com.brivetia.newstong.util.Utils.getLanguageCode(this, nCurrentLocale));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate();
    }

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // mHelper is still null while super.onCreate runs, so the helper lookup is skipped during
        // that time.
        if (v == null && mHelper != null) {
            v = mHelper.findViewById(id);
        }
        return v;
    }

    @Override
    public SwipeBackLayout getSwipeBackLayout() {
        return mHelper.getSwipeBackLayout();
    }

    @Override
    public void setSwipeBackEnable(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }

    @Override
    public void scrollToFinishActivity() {
        // This is the same-package Utils. It restores translucency through reflection and ignores
        // any failure, so the scroll still starts.
        Utils.convertActivityToTranslucent(this);
        getSwipeBackLayout().scrollToFinishActivity();
    }

    @Override
    public void finish() {
        // The close animation is set after super.finish so that it applies to this finishing
        // transition.
        super.finish();

        // End animation
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

}
