/*
 * Attaches views and listeners for OneLoginAgreement_Activity. Each layout id is looked up in the
 * source view, cast to the field's type, and stored in the activity's field. The clickable rows
 * and the back image forward taps to onClick, and the four checkboxes forward state changes to
 * checkedChanged. Each view that got a listener is also kept here so that unbind can detach it and
 * clear every reference in one pass.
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

public class OneLoginAgreement_Activity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, which marks this binding as
   * used up.
   */
  private OneLoginAgreement_Activity target;

  /**
   * Each of these nine fields holds one view that received a listener; unbind uses them to remove
   * it.
   */
  private View view7f090127;

  private View view7f090128;

  private View view7f090129;

  private View view7f0902f8;

  private View view7f0900f1;

  private View view7f0900ed;

  private View view7f0900ee;

  private View view7f0900ef;

  private View view7f090186;

  /**
   * Binds against the activity's decor view, so any id in its content layout can be found.
   */
  public OneLoginAgreement_Activity_ViewBinding(OneLoginAgreement_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginAgreement_Activity_ViewBinding(final OneLoginAgreement_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException that names this field and method if the id
    // is absent, so a layout missing a row fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.details1, "field 'details1' and method 'onClick'");
    target.details1 = Utils.castView(view, R.id.details1, "field 'details1'", RelativeLayout.class);
    view7f090127 = view;
    // DebouncingOnClickListener drops rapid repeated taps before forwarding the view to onClick,
    // where the view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details2, "field 'details2' and method 'onClick'");
    target.details2 = Utils.castView(view, R.id.details2, "field 'details2'", RelativeLayout.class);
    view7f090128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.details3, "field 'details3' and method 'onClick'");
    target.details3 = Utils.castView(view, R.id.details3, "field 'details3'", RelativeLayout.class);
    view7f090129 = view;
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
    // Checkbox changes, including those made by setChecked in code, reach checkedChanged with the
    // button and its new state. The activity's sync logic relies on this.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'allCheck' and method 'checkedChanged'");
    target.allCheck = Utils.castView(view, R.id.check_all, "field 'allCheck'", CheckBox.class);
    view7f0900f1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check1, "field 'check1' and method 'checkedChanged'");
    target.check1 = Utils.castView(view, R.id.check1, "field 'check1'", CheckBox.class);
    view7f0900ed = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check2, "field 'check2' and method 'checkedChanged'");
    target.check2 = Utils.castView(view, R.id.check2, "field 'check2'", CheckBox.class);
    view7f0900ee = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.check3, "field 'check3' and method 'checkedChanged'");
    target.check3 = Utils.castView(view, R.id.check3, "field 'check3'", CheckBox.class);
    view7f0900ef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.checkedChanged(p0, p1);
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
    // The title layouts get no listener, so they are bound directly and not kept for unbind.
    target.rl_title1 = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'rl_title1'", RelativeLayout.class);
    target.rl_title2 = Utils.findRequiredViewAsType(source, R.id.rl_title2, "field 'rl_title2'", RelativeLayout.class);
    target.rl_title3 = Utils.findRequiredViewAsType(source, R.id.rl_title3, "field 'rl_title3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    OneLoginAgreement_Activity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.details1 = null;
    target.details2 = null;
    target.details3 = null;
    target.next = null;
    target.allCheck = null;
    target.check1 = null;
    target.check2 = null;
    target.check3 = null;
    target.imageView_Back = null;
    target.rl_title1 = null;
    target.rl_title2 = null;
    target.rl_title3 = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view7f090127.setOnClickListener(null);
    view7f090127 = null;
    view7f090128.setOnClickListener(null);
    view7f090128 = null;
    view7f090129.setOnClickListener(null);
    view7f090129 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    ((CompoundButton) view7f0900f1).setOnCheckedChangeListener(null);
    view7f0900f1 = null;
    ((CompoundButton) view7f0900ed).setOnCheckedChangeListener(null);
    view7f0900ed = null;
    ((CompoundButton) view7f0900ee).setOnCheckedChangeListener(null);
    view7f0900ee = null;
    ((CompoundButton) view7f0900ef).setOnCheckedChangeListener(null);
    view7f0900ef = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
