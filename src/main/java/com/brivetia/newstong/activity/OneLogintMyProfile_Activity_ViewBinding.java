/*
 * Connects the activity's views and its single onClick handler through ButterKnife: the
 * constructor looks up each required view by id, writes it into the target's fields and attaches
 * debounced click listeners. unbind reverses this, clearing the fields and listeners, and may be
 * called only once.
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

public class OneLogintMyProfile_Activity_ViewBinding implements Unbinder {
  private OneLogintMyProfile_Activity target;

  private View imageViewBackView;

  private View visiblePwLayoutView;

  private View btnResetpwView;

  private View confirmView;

  public OneLogintMyProfile_Activity_ViewBinding(OneLogintMyProfile_Activity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public OneLogintMyProfile_Activity_ViewBinding(final OneLogintMyProfile_Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, using the description string
    // in the error message.
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    imageViewBackView = view;
    // Each of the four clickable views forwards to target.onClick, which dispatches on the view
    // id; the debouncing listener drops a second click that arrives before the first one's
    // handling has been released.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.profile_image = Utils.findRequiredViewAsType(source, R.id.profile_image, "field 'profile_image'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
    target.input_password1 = Utils.findRequiredViewAsType(source, R.id.input_password1, "field 'input_password1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.visible_pw_layout, "field 'visible_pw_layout' and method 'onClick'");
    target.visible_pw_layout = Utils.castView(view, R.id.visible_pw_layout, "field 'visible_pw_layout'", RelativeLayout.class);
    visiblePwLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.visiblePassword = Utils.findRequiredViewAsType(source, R.id.visible_pw, "field 'visiblePassword'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_resetpw, "field 'btn_resetpw' and method 'onClick'");
    target.btn_resetpw = Utils.castView(view, R.id.btn_resetpw, "field 'btn_resetpw'", TextView.class);
    btnResetpwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm view gets only a click listener and no field; it is kept so unbind can detach
    // that listener.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneLogintMyProfile_Activity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_Back = null;
    target.profile_image = null;
    target.tv_nickname = null;
    target.input_password1 = null;
    target.visible_pw_layout = null;
    target.visiblePassword = null;
    target.btn_resetpw = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold a
    // path back to the activity.
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
    visiblePwLayoutView.setOnClickListener(null);
    visiblePwLayoutView = null;
    btnResetpwView.setOnClickListener(null);
    btnResetpwView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
