/*
 * Attaches ResearchPreferenceActivity's RecyclerView and tv_check fields, and its onClick handler,
 * to the views under a root view. view2131297461 and view2131296646 keep the two clickable views
 * so unbind can remove their listeners.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchPreferenceActivity_ViewBinding implements Unbinder {
  private ResearchPreferenceActivity target;

  private View view2131297461;

  private View view2131296646;

  public ResearchPreferenceActivity_ViewBinding(ResearchPreferenceActivity target) {
    // Searches the activity's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public ResearchPreferenceActivity_ViewBinding(final ResearchPreferenceActivity target,
      View source) {
    this.target = target;

    View view;
    target.RecyclerView = Utils.findRequiredViewAsType(source, R.id.RecyclerView, "field 'RecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
    target.tv_check = Utils.castView(view, R.id.tv_check, "field 'tv_check'", TextView.class);
    view2131297461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow is wired only for clicks and is stored in no field, so unbind just clears its
    // listener.
    view = Utils.findRequiredView(source, R.id.imageView_Back, "method 'onClick'");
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
    ResearchPreferenceActivity target = this.target;
    // Throws on a second call, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.RecyclerView = null;
    target.tv_check = null;

    view2131297461.setOnClickListener(null);
    view2131297461 = null;
    view2131296646.setOnClickListener(null);
    view2131296646 = null;
  }
}
