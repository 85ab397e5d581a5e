/*
 * Connects OneLoginFinish_Activity's two download buttons and its next button, looked up by id
 * under a source view, to the activity's fields. Each click goes to the activity's onClick, which
 * switches on the view id. The one-argument constructor searches the window's decor view. unbind
 * is allowed once and clears the fields and listeners.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class OneLoginFinish_Activity_ViewBinding implements Unbinder {
  private OneLoginFinish_Activity target;

  /**
   * Clickable views are kept so unbind can detach their listeners.
   */
  private View view7f09008e;

  private View view7f09008f;

  private View view7f0902f8;

  public OneLoginFinish_Activity_ViewBinding(OneLoginFinish_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginFinish_Activity_ViewBinding(final OneLoginFinish_Activity target, View source) {
    this.target = target;

    View view;
    // Utils throws an IllegalStateException describing the field when the id is absent or the view
    // has a different type.
    view = Utils.findRequiredView(source, R.id.btn_down1, "field 'btn_down1' and method 'onClick'");
    target.btn_down1 = Utils.castView(view, R.id.btn_down1, "field 'btn_down1'", RelativeLayout.class);
    view7f09008e = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap is less likely to start
    // MainActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_down2, "field 'btn_down2' and method 'onClick'");
    target.btn_down2 = Utils.castView(view, R.id.btn_down2, "field 'btn_down2'", RelativeLayout.class);
    view7f09008f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLoginFinish_Activity target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_down1 = null;
    target.btn_down2 = null;
    target.next = null;

    // Detaching the listeners releases the references they hold to the activity.
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f09008f.setOnClickListener(null);
    view7f09008f = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
  }
}
