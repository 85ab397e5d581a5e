/*
 * Connects ResearchAgreeProfileActivity's layout views to its fields through ButterKnife. Clicks
 * on the phone-auth button, the back image and the next row all go to the activity's single
 * onClick. The three clickable views are also kept in this object, so unbind can remove their
 * listeners after it has nulled the activity's fields. unbind works only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchAgreeProfileActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ResearchAgreeProfileActivity target;

  /**
   * Kept here rather than read back from the activity, because unbind clears the activity's fields
   * before it removes this view's listener.
   */
  private View btNewPhoneAuthView;

  private View imageViewBackView;

  private View rlNextView;

  @UiThread
  public ResearchAgreeProfileActivity_ViewBinding(ResearchAgreeProfileActivity target) {
    // Binding from the activity searches its whole window decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchAgreeProfileActivity_ViewBinding(final ResearchAgreeProfileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type. A layout mismatch therefore fails when binding, not later.
    target.ll_top_dot = Utils.findRequiredViewAsType(source, R.id.ll_top_dot, "field 'll_top_dot'", LinearLayout.class);
    target.ll_survey_init = Utils.findRequiredViewAsType(source, R.id.ll_survey_init, "field 'll_survey_init'", LinearLayout.class);
    target.ll_finish = Utils.findRequiredViewAsType(source, R.id.ll_finish, "field 'll_finish'", LinearLayout.class);
    target.tv_new2_sexual = Utils.findRequiredViewAsType(source, R.id.tv_new2_sexual, "field 'tv_new2_sexual'", TextView.class);
    target.tv_new2_birthyear = Utils.findRequiredViewAsType(source, R.id.tv_new2_birthyear, "field 'tv_new2_birthyear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_new_phone_auth, "field 'bt_new_phone_auth' and method 'onClick'");
    target.bt_new_phone_auth = Utils.castView(view, R.id.bt_new_phone_auth, "field 'bt_new_phone_auth'", Button.class);
    btNewPhoneAuthView = view;
    // All three listeners call the same target.onClick, which must tell them apart by the view's
    // id.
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
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'onClick'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    rlNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchAgreeProfileActivity target = this.target;
    // target is cleared right after this check, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_top_dot = null;
    target.ll_survey_init = null;
    target.ll_finish = null;
    target.tv_new2_sexual = null;
    target.tv_new2_birthyear = null;
    target.bt_new_phone_auth = null;
    target.imageView_Back = null;
    target.rl_next = null;

    // Clearing the listeners drops the anonymous classes' references to the activity.
    btNewPhoneAuthView.setOnClickListener(null);
    btNewPhoneAuthView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    rlNextView.setOnClickListener(null);
    rlNextView = null;
  }
}
