/*
 * Connects OneLoginChangePW_Activity's view fields to views found by id under a source view, and
 * sends clicks on the next, back and visibility-toggle views to the activity's single onClick,
 * which switches on the view id. The one-argument constructor uses the window's decor view as the
 * source. unbind may run only once; it nulls every bound field and detaches the three listeners.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class OneLoginChangePW_Activity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; a null value marks the bindings as cleared.
   */
  private OneLoginChangePW_Activity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f090093;

  private View view7f090186;

  private View view7f09052e;

  public OneLoginChangePW_Activity_ViewBinding(OneLoginChangePW_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginChangePW_Activity_ViewBinding(final OneLoginChangePW_Activity target,
      View source) {
    this.target = target;

    View view;
    // Utils fails with an IllegalStateException naming the described field when the id is missing
    // or the view has a different type.
    target.edit_PhoneNub = Utils.findRequiredViewAsType(source, R.id.edit_PhoneNub, "field 'edit_PhoneNub'", EditText.class);
    target.input_password1 = Utils.findRequiredViewAsType(source, R.id.input_password1, "field 'input_password1'", EditText.class);
    target.input_password2 = Utils.findRequiredViewAsType(source, R.id.input_password2, "field 'input_password2'", EditText.class);
    target.input_password3 = Utils.findRequiredViewAsType(source, R.id.input_password3, "field 'input_password3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", RelativeLayout.class);
    view7f090093 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, which
    // limits repeated taps on next that would start the request chain again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toggle icon is bound as a plain field; only its surrounding layout receives clicks.
    target.visiblePassword = Utils.findRequiredViewAsType(source, R.id.visible_pw, "field 'visiblePassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visible_pw_layout, "field 'visible_pw_layout' and method 'onClick'");
    target.visible_pw_layout = Utils.castView(view, R.id.visible_pw_layout, "field 'visible_pw_layout'", RelativeLayout.class);
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLoginChangePW_Activity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edit_PhoneNub = null;
    target.input_password1 = null;
    target.input_password2 = null;
    target.input_password3 = null;
    target.btn_next = null;
    target.imageView_Back = null;
    target.visiblePassword = null;
    target.visible_pw_layout = null;

    // Removing the listeners drops the anonymous objects that still reference the activity.
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
  }
}
