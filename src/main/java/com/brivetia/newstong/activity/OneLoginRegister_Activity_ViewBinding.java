/*
 * Binds OneLoginRegister_Activity's view fields to the views in its layout and routes clicks on
 * the back, register and resend views to its onClick. The constructor looks up each view by id,
 * failing if one is missing or of the wrong type. It keeps the three clickable views so that
 * unbind can detach their listeners. unbind clears every field and listener, and it refuses a
 * second call.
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

public class OneLoginRegister_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings are already released.
   */
  private OneLoginRegister_Activity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View btnRegisterView;

  private View imageViewBackView;

  private View btnReturnPwView;

  public OneLoginRegister_Activity_ViewBinding(OneLoginRegister_Activity target) {
    // Uses the window's decor view as the root for every id lookup, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginRegister_Activity_ViewBinding(final OneLoginRegister_Activity target,
      View source) {
    this.target = target;

    View view;
    target.input_registernub = Utils.findRequiredViewAsType(source, R.id.input_registernub, "field 'input_registernub'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", RelativeLayout.class);
    btnRegisterView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.no_equal_layout = Utils.findRequiredViewAsType(source, R.id.no_equal_layout, "field 'no_equal_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_return_pw, "field 'btn_return_pw' and method 'onClick'");
    target.btn_return_pw = Utils.castView(view, R.id.btn_return_pw, "field 'btn_return_pw'", TextView.class);
    btnReturnPwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.timeLimitLayout = Utils.findRequiredViewAsType(source, R.id.time_limit_layout, "field 'timeLimitLayout'", RelativeLayout.class);
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.time_limit_title, "field 'timeLimit'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.time_limit_timer, "field 'timer'", TextView.class);
  }

  @Override
  public void unbind() {
    OneLoginRegister_Activity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_registernub = null;
    target.btn_register = null;
    target.imageView_Back = null;
    target.no_equal_layout = null;
    target.btn_return_pw = null;
    target.timeLimitLayout = null;
    target.timeLimit = null;
    target.timer = null;

    // Removing the listeners drops the views' references to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    btnReturnPwView.setOnClickListener(null);
    btnReturnPwView = null;
  }
}
