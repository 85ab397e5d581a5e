/*
 * Copies the quiz row's answer container and radio button from the inflated row view into the
 * holder's fields, looking each one up by id. A missing or wrongly typed view makes the lookup
 * throw. unbind releases the views by nulling those fields.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchQuiz_adapter$Quiz_AdapterHolder_ViewBinding implements Unbinder {
  private ResearchQuiz_adapter.Quiz_AdapterHolder target;

  public ResearchQuiz_adapter$Quiz_AdapterHolder_ViewBinding(ResearchQuiz_adapter.Quiz_AdapterHolder target,
      View source) {
    this.target = target;

    target.rl_title1 = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'rl_title1'", RelativeLayout.class);
    target.rb_answer = Utils.findRequiredViewAsType(source, R.id.rb_answer, "field 'rb_answer'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ResearchQuiz_adapter.Quiz_AdapterHolder target = this.target;
    // unbind works only once: the first call clears target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_title1 = null;
    target.rb_answer = null;
  }
}
