/*
 * Connects ResearchMainActivity's view fields and click handler to its layout. The constructor
 * looks up the RecyclerView and the three clickable views under a root view and stores each in the
 * target's fields. It also attaches debouncing click listeners that all forward to target.onClick.
 * The view2131296400, view2131296350 and view2131296646 fields keep those clickable views so
 * unbind can detach their listeners and null the target's fields; unbind works only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchMainActivity_ViewBinding implements Unbinder {
  private ResearchMainActivity target;

  private View view2131296400;

  private View view2131296350;

  private View view2131296646;

  public ResearchMainActivity_ViewBinding(ResearchMainActivity target) {
    // When no root is given, the activity's decor view is searched, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  public ResearchMainActivity_ViewBinding(final ResearchMainActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws, naming the field and method in its message, when the id is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btn_join' and method 'onClick'");
    target.btn_join = Utils.castView(view, R.id.btn_join, "field 'btn_join'", LinearLayout.class);
    view2131296400 = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it just handled, so a
    // rapid double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertising, "field 'advertising' and method 'onClick'");
    target.advertising = Utils.castView(view, R.id.advertising, "field 'advertising'", LinearLayout.class);
    view2131296350 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    view2131296646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResearchMainActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_join = null;
    target.advertising = null;
    target.imageView_Back = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
