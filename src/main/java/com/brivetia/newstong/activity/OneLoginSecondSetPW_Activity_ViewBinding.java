/*
 * Binds the second-password screen's two password fields, next and back buttons, and mismatch
 * indicator views to the activity. The next and back buttons also get listeners that forward to
 * the activity's onClick. Their views are kept so unbind can remove those listeners after clearing
 * all six fields; unbind may run only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class OneLoginSecondSetPW_Activity_ViewBinding implements Unbinder {
  private OneLoginSecondSetPW_Activity target;

  private View viewBtnNext;

  private View viewImageViewBack;

  public OneLoginSecondSetPW_Activity_ViewBinding(OneLoginSecondSetPW_Activity target) {
    // Looks views up under the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginSecondSetPW_Activity_ViewBinding(final OneLoginSecondSetPW_Activity target,
      View source) {
    this.target = target;

    View view;
    target.inputPassword1 = Utils.findRequiredViewAsType(source, R.id.input_password1, "field 'inputPassword1'", EditText.class);
    target.inputPassword2 = Utils.findRequiredViewAsType(source, R.id.input_password2, "field 'inputPassword2'", EditText.class);
    // A missing view makes findRequiredView throw, with this field and method named in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", RelativeLayout.class);
    viewBtnNext = view;
    // Clicks are debounced, so a quick double tap on next reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    viewImageViewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.no_equal_layout = Utils.findRequiredViewAsType(source, R.id.no_equal_layout, "field 'no_equal_layout'", RelativeLayout.class);
    target.tv_pwcheck = Utils.findRequiredViewAsType(source, R.id.tv_pwcheck, "field 'tv_pwcheck'", TextView.class);
  }

  @Override
  public void unbind() {
    OneLoginSecondSetPW_Activity target = this.target;
    // Throws on a second unbind instead of dereferencing the already-null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputPassword1 = null;
    target.inputPassword2 = null;
    target.btn_next = null;
    target.imageView_Back = null;
    target.no_equal_layout = null;
    target.tv_pwcheck = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
