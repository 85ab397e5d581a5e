/*
 * Connects the layout's views to the fields of CertificationActivity and routes taps on six of
 * them to its onClick, following the ButterKnife binding contract. The constructor looks up each
 * required view under the given root, casts it to the field's type and keeps the clickable views
 * so their listeners can be removed later. unbind clears every field and listener it set and may
 * run once; afterwards the activity's bound view fields are null.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

/**
 * Holds the activity until unbind clears it; a null target is how unbind detects a second call.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  /**
   * Click targets kept so that unbind can detach their listeners.
   */
  private View wrongPhoneView;
  private View countryCodeView;
  private View confirmView;
  private View joinView;
  private View sendNumView;
  private View visiblePwLayoutView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is absent or the view has
    // another type; the quoted text names the field in that message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'toolbar'", Toolbar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitle'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'subTitle'", TextView.class);
    target.countryCode = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'countryCode'", TextView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.time_limit_timer, "field 'timer'", TextView.class);
    target.timeLimit = Utils.findRequiredViewAsType(source, R.id.time_limit_title, "field 'timeLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wrong_phone, "field 'wrongPhone' and method 'onClick'");
    target.wrongPhone = Utils.castView(view, R.id.wrong_phone, "field 'wrongPhone'", TextView.class);
    wrongPhoneView = view;
    // The debouncing listener drops a tap that arrives while a previous one is still being
    // dispatched, then forwards the tapped view to the activity's onClick, whose switch selects
    // the branch by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputPassword1 = Utils.findRequiredViewAsType(source, R.id.input_password1, "field 'inputPassword1'", EditText.class);
    target.inputPassword2 = Utils.findRequiredViewAsType(source, R.id.input_password2, "field 'inputPassword2'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.certiNum = Utils.findRequiredViewAsType(source, R.id.edit_certi_num, "field 'certiNum'", EditText.class);
    // The country row is bound as a layout, and its id is also the case in onClick that opens the
    // country picker.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'countryCodeLayout' and method 'onClick'");
    target.countryCodeLayout = Utils.castView(view, R.id.country_code, "field 'countryCodeLayout'", RelativeLayout.class);
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timeLimitLayout = Utils.findRequiredViewAsType(source, R.id.time_limit_layout, "field 'timeLimitLayout'", RelativeLayout.class);
    target.checkNumberLayout = Utils.findRequiredViewAsType(source, R.id.check_num_layout, "field 'checkNumberLayout'", RelativeLayout.class);
    target.inputPasswordLayout = Utils.findRequiredViewAsType(source, R.id.input_pw_layout, "field 'inputPasswordLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.button_confirm, "field 'btnConfirm'", RelativeLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_join, "field 'btnJoin' and method 'onClick'");
    target.btnJoin = Utils.castView(view, R.id.button_join, "field 'btnJoin'", RelativeLayout.class);
    joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same forwarding as above; onClick tells these views apart only by their ids.
    view = Utils.findRequiredView(source, R.id.btn_send_num, "field 'btnSendNumber' and method 'onClick'");
    target.btnSendNumber = Utils.castView(view, R.id.btn_send_num, "field 'btnSendNumber'", Button.class);
    sendNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView'", ScrollView.class);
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
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail with the exception above.
    this.target = null;

    target.toolbar = null;
    target.mTitle = null;
    target.subTitle = null;
    target.countryCode = null;
    target.timer = null;
    target.timeLimit = null;
    target.wrongPhone = null;
    target.inputPassword1 = null;
    target.inputPassword2 = null;
    target.phone = null;
    target.certiNum = null;
    target.countryCodeLayout = null;
    target.timeLimitLayout = null;
    target.checkNumberLayout = null;
    target.inputPasswordLayout = null;
    target.btnConfirm = null;
    target.btnJoin = null;
    target.btnSendNumber = null;
    target.progressBar = null;
    target.scrollView = null;
    target.visiblePassword = null;
    target.visible_pw_layout = null;

    // Each listener holds the activity through the captured final target parameter, so removing
    // them stops the views from keeping the activity reachable.
    wrongPhoneView.setOnClickListener(null);
    wrongPhoneView = null;
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    sendNumView.setOnClickListener(null);
    sendNumView = null;
    visiblePwLayoutView.setOnClickListener(null);
    visiblePwLayoutView = null;
  }
}
