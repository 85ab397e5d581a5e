/*
 * Connects OneLoginFirstSetPW_Activity to its layout. Each annotated field is looked up in the
 * source view and assigned. The next, back and eye-layout views also get DebouncingOnClickListener
 * instances that forward to the activity's onClick(View), which then switches on the view ID. The
 * clickable views are kept so unbind can detach their listeners and clear the activity's fields;
 * unbind may run only once.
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

public class OneLoginFirstSetPW_Activity_ViewBinding implements Unbinder {
  private OneLoginFirstSetPW_Activity target;

  private View btnNextView;

  private View imageViewBackView;

  private View visiblePwLayoutView;

  public OneLoginFirstSetPW_Activity_ViewBinding(OneLoginFirstSetPW_Activity target) {
    // With only the activity given, lookups search its whole window through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginFirstSetPW_Activity_ViewBinding(final OneLoginFirstSetPW_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw if the ID is missing or the view has the
    // wrong type, quoting the given description, so a layout mismatch fails here rather than as a
    // later null.
    target.input_password1 = Utils.findRequiredViewAsType(source, R.id.input_password1, "field 'input_password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", RelativeLayout.class);
    // Kept only so unbind can remove the listener.
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    imageViewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // visiblePassword gets no listener; eye taps reach onClick only through visible_pw_layout.
    target.visiblePassword = Utils.findRequiredViewAsType(source, R.id.visible_pw, "field 'visiblePassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.visible_pw_layout, "field 'visible_pw_layout' and method 'onClick'");
    target.visible_pw_layout = Utils.castView(view, R.id.visible_pw_layout, "field 'visible_pw_layout'", RelativeLayout.class);
    visiblePwLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLoginFirstSetPW_Activity target = this.target;
    // target is nulled just below, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.input_password1 = null;
    target.btn_next = null;
    target.imageView_Back = null;
    target.visiblePassword = null;
    target.visible_pw_layout = null;

    // The anonymous listeners capture target, so removing them drops the views' hold on the
    // activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    visiblePwLayoutView.setOnClickListener(null);
    visiblePwLayoutView = null;
  }
}
