/*
 * Generated ButterKnife binder for the image gallery. It assigns the pager and close button fields
 * from the decor view and forwards close clicks, debounced, to onClick. unbind nulls both fields,
 * detaches the click listener from the kept view, and throws if the bindings were already cleared.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;

public class ImageSwape_Activity_ViewBinding implements Unbinder {
  private ImageSwape_Activity target;

  private View view7f0901cd;

  public ImageSwape_Activity_ViewBinding(ImageSwape_Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImageSwape_Activity_ViewBinding(final ImageSwape_Activity target, View source) {
    this.target = target;

    View view;
    // The pager has no listener, so lookup and cast happen in one call and no view reference is
    // kept for unbind.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onClick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    view7f0901cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageSwape_Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.iv_close = null;

    view7f0901cd.setOnClickListener(null);
    view7f0901cd = null;
  }
}
