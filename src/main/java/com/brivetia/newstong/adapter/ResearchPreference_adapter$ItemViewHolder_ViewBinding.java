/*
 * Binds the preference item's single check box by required lookup, failing at holder creation if
 * the id is absent, and clears it on unbind.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchPreference_adapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ResearchPreference_adapter.ItemViewHolder target;

  @UiThread
  public ResearchPreference_adapter$ItemViewHolder_ViewBinding(ResearchPreference_adapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.cb_answer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cb_answer'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchPreference_adapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of passing silently.
    this.target = null;

    target.cb_answer = null;
  }
}
