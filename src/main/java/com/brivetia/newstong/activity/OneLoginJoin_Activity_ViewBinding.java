/*
 * Connects OneLoginJoin_Activity to its layout. The country row, join button and back icon are
 * found, assigned to the activity's fields and given DebouncingOnClickListener instances. All
 * three forward to onClick(View), while the country text and phone field are assigned without
 * listeners. unbind nulls those fields and detaches the listeners, and it can run only once.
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

public class OneLoginJoin_Activity_ViewBinding implements Unbinder {
  private OneLoginJoin_Activity target;

  private View countryCodeView;

  private View btnJoinView;

  private View imageViewBackView;

  public OneLoginJoin_Activity_ViewBinding(OneLoginJoin_Activity target) {
    // Uses the window's decor view so lookups cover the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public OneLoginJoin_Activity_ViewBinding(final OneLoginJoin_Activity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here with the quoted description, before the activity
    // can use the field.
    view = Utils.findRequiredView(source, R.id.country_code, "field 'country_code' and method 'onClick'");
    target.country_code = Utils.castView(view, R.id.country_code, "field 'country_code'", RelativeLayout.class);
    // Kept only so unbind can remove the listener.
    countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.text_country_code = Utils.findRequiredViewAsType(source, R.id.text_country_code, "field 'text_country_code'", TextView.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", RelativeLayout.class);
    btnJoinView = view;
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
  }

  @Override
  public void unbind() {
    OneLoginJoin_Activity target = this.target;
    // target is nulled just below, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.country_code = null;
    target.text_country_code = null;
    target.input_phone = null;
    target.btn_join = null;
    target.imageView_Back = null;

    // The anonymous listeners hold target; clearing them stops the views from keeping the activity
    // reachable.
    countryCodeView.setOnClickListener(null);
    countryCodeView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
