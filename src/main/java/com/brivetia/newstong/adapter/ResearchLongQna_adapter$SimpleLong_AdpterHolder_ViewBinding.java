/*
 * Binds the answer row holder's required CheckBox: the constructor looks it up in the row view and
 * stores it on the holder, and unbind clears both the stored holder and that field.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchLongQna_adapter$SimpleLong_AdpterHolder_ViewBinding implements Unbinder {
  private ResearchLongQna_adapter.SimpleLong_AdpterHolder target;

  @UiThread
  public ResearchLongQna_adapter$SimpleLong_AdpterHolder_ViewBinding(
      ResearchLongQna_adapter.SimpleLong_AdpterHolder target, View source) {
    this.target = target;

    target.cb_answer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cb_answer'", CheckBox.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ResearchLongQna_adapter.SimpleLong_AdpterHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_answer = null;
  }
}
