/*
 * Generated ButterKnife binder that connects the settings activity to its views. The constructor
 * finds each required view under the source root, casts it into the activity's package-visible
 * field and attaches a listener that forwards to onClick or checkedChanged. Each bound view is
 * also held in a private field so unbind can later detach those listeners and null the activity's
 * fields. unbind may run only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class FirstPage_Setting_Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FirstPage_Setting_Activity target;

  /**
   * Held only so unbind can remove the listener attached to this view.
   */
  private View view7f090089;

  private View view7f090086;

  private View view7f090088;

  private View view7f090092;

  private View view7f090093;

  public FirstPage_Setting_Activity_ViewBinding(FirstPage_Setting_Activity target) {
    // Searches the window's decor view, so the activity must already have called setContentView,
    // or the required-view lookups fail with an exception naming the field.
    this(target, target.getWindow().getDecorView());
  }

  public FirstPage_Setting_Activity_ViewBinding(final FirstPage_Setting_Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onClick'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", ImageView.class);
    view7f090089 = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a
    // double tap on close or next calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ai, "field 'btn_ai' and method 'checkedChanged'");
    target.btn_ai = Utils.castView(view, R.id.btn_ai, "field 'btn_ai'", CheckBox.class);
    view7f090086 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_briefing, "field 'btn_briefing' and method 'checkedChanged'");
    target.btn_briefing = Utils.castView(view, R.id.btn_briefing, "field 'btn_briefing'", CheckBox.class);
    view7f090088 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_newsbook, "field 'btn_newsbook' and method 'checkedChanged'");
    target.btn_newsbook = Utils.castView(view, R.id.btn_newsbook, "field 'btn_newsbook'", CheckBox.class);
    view7f090092 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", TextView.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstPage_Setting_Activity target = this.target;
    // Fails fast if called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_close = null;
    target.btn_ai = null;
    target.btn_briefing = null;
    target.btn_newsbook = null;
    target.btn_next = null;

    // Detaching the listeners keeps these views from calling into an activity whose bindings are
    // gone.
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    ((CompoundButton) view7f090086).setOnCheckedChangeListener(null);
    view7f090086 = null;
    ((CompoundButton) view7f090088).setOnCheckedChangeListener(null);
    view7f090088 = null;
    ((CompoundButton) view7f090092).setOnCheckedChangeListener(null);
    view7f090092 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
  }
}
