/*
 * Binds the header holder's settings button and label from its inflated view with required
 * lookups, which fail at construction if either id is absent, and nulls both fields again on
 * unbind.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchMain_adpter$HeaderViewHolder_ViewBinding implements Unbinder {
    private ResearchMain_adpter.HeaderViewHolder target;

    @UiThread
    public ResearchMain_adpter$HeaderViewHolder_ViewBinding(ResearchMain_adpter.HeaderViewHolder target, View source) {
        this.target = target;

        target.btn_setting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btn_setting'", LinearLayout.class);
        target.tv_setting = Utils.findRequiredViewAsType(source, R.id.tv_setting, "field 'tv_setting'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ResearchMain_adpter.HeaderViewHolder target = this.target;
        // Unbinding works once: the target reference is cleared before the fields, so a second
        // call throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_setting = null;
        target.tv_setting = null;
    }
}
