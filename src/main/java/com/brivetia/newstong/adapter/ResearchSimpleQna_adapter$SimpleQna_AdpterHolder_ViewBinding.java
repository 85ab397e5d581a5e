/*
 * Fills the simple-answer row holder with its answer text, radio button and checkbox, found by id
 * in the inflated row. All three views must be present in the layout, even though a row shows
 * either the text with the radio or the checkbox. unbind nulls the fields and can run only once.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchSimpleQna_adapter$SimpleQna_AdpterHolder_ViewBinding implements Unbinder {
  private ResearchSimpleQna_adapter.SimpleQna_AdpterHolder target;

  public ResearchSimpleQna_adapter$SimpleQna_AdpterHolder_ViewBinding(
      ResearchSimpleQna_adapter.SimpleQna_AdpterHolder target, View source) {
    this.target = target;

    target.textView_news_answer = Utils.findRequiredViewAsType(source, R.id.textView_news_answer, "field 'textView_news_answer'", TextView.class);
    target.rb_answer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rb_answer'", RadioButton.class);
    target.cb_answer = Utils.findRequiredViewAsType(source, R.id.cb_answer, "field 'cb_answer'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ResearchSimpleQna_adapter.SimpleQna_AdpterHolder target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_news_answer = null;
    target.rb_answer = null;
    target.cb_answer = null;
  }
}
