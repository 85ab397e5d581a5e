/*
 * Connects OneLoginNewsAgreement_Activity to its layout with ButterKnife. The constructor looks up
 * each annotated view by id, casts it to the field's type and assigns it. It then installs a
 * listener that forwards to the activity's onClick or checkedChanged. unbind reverses this by
 * clearing the fields and removing every listener, and it may run only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class OneLoginNewsAgreement_Activity_ViewBinding implements Unbinder {
  private OneLoginNewsAgreement_Activity target;

  private View details1View;
  private View nextView;
  private View check_allView;
  private View check1View;
  private View imageView_BackView;

  /**
   * Uses the window's decor view as the root, so every id is searched for in the whole activity
   * layout.
   */
  public OneLoginNewsAgreement_Activity_ViewBinding(OneLoginNewsAgreement_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginNewsAgreement_Activity_ViewBinding(final OneLoginNewsAgreement_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the text names the field and method for
    // that error; castView checks the view's type the same way.
    view = Utils.findRequiredView(source, R.id.details1, "field 'details1' and method 'onClick'");
    target.details1 = Utils.castView(view, R.id.details1, "field 'details1'", RelativeLayout.class);
    details1View = view;
    // The debouncing listener drops rapid repeat clicks, so next cannot start two join requests
    // from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", RelativeLayout.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Checked-change listeners are not debounced, so every state change reaches checkedChanged,
    // including the programmatic ones that handler makes itself.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'allCheck' and method 'checkedChanged'");
    target.allCheck = Utils.castView(view, R.id.check_all, "field 'allCheck'", CheckBox.class);
    check_allView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'checkedChanged'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
    check1View = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    imageView_BackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, so a second call fails at the null check instead of touching views
   * that were already released.
   */
  @Override
  public void unbind() {
    OneLoginNewsAgreement_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details1 = null;
    target.next = null;
    target.allCheck = null;
    target.check1 = null;
    target.imageView_Back = null;

    // The views are kept in this object's own fields so their listeners can still be removed after
    // the activity's fields are cleared.
    details1View.setOnClickListener(null);
    details1View = null;
    nextView.setOnClickListener(null);
    nextView = null;
    ((CompoundButton) check_allView).setOnCheckedChangeListener(null);
    check_allView = null;
    ((CompoundButton) check1View).setOnCheckedChangeListener(null);
    check1View = null;
    imageView_BackView.setOnClickListener(null);
    imageView_BackView = null;
  }
}
