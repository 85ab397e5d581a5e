/*
 * Connects the reset-profile screen's views to its activity and routes their clicks back to it.
 * The constructor looks up each view by id under a root view, casts it to the field's type and
 * stores it on the activity. Four of those views (profile image, password-visibility layout,
 * confirm, back) also get a listener that forwards to the activity's single onClick. unbind
 * reverses this by nulling every field and removing those listeners, and may run only once per
 * binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class OneLoginResetProfile_Activity_ViewBinding implements Unbinder {
  private OneLoginResetProfile_Activity target;

  /**
   * Click-enabled views are also kept here so unbind can still remove their listeners after the
   * activity's fields are cleared.
   */
  private View viewProfileImage;

  private View viewVisiblePwLayout;

  private View viewConfirm;

  private View viewImageViewBack;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public OneLoginResetProfile_Activity_ViewBinding(OneLoginResetProfile_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginResetProfile_Activity_ViewBinding(final OneLoginResetProfile_Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profile_image' and method 'onClick'");
    target.profile_image = Utils.castView(view, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    viewProfileImage = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables on a later
    // main-thread pass, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", ImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.input_nickname = Utils.findRequiredViewAsType(source, R.id.input_nickname, "field 'input_nickname'", EditText.class);
    target.editText_Introduce = Utils.findRequiredViewAsType(source, R.id.editText_Introduce, "field 'editText_Introduce'", EditText.class);
    view = Utils.findRequiredView(source, R.id.visible_pw_layout, "field 'visible_pw_layout' and method 'onClick'");
    target.visible_pw_layout = Utils.castView(view, R.id.visible_pw_layout, "field 'visible_pw_layout'", RelativeLayout.class);
    viewVisiblePwLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", RelativeLayout.class);
    viewConfirm = view;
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
  }

  @Override
  public void unbind() {
    OneLoginResetProfile_Activity target = this.target;
    // A null target means unbind already ran; failing here keeps a second call from dereferencing
    // the view references nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profile_image = null;
    target.camera = null;
    target.tv_nickname = null;
    target.input_nickname = null;
    target.editText_Introduce = null;
    target.visible_pw_layout = null;
    target.confirm = null;
    target.imageView_Back = null;

    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewVisiblePwLayout.setOnClickListener(null);
    viewVisiblePwLayout = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewImageViewBack.setOnClickListener(null);
    viewImageViewBack = null;
  }
}
