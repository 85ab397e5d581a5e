/*
 * Connects a ResearchResultActivity to its layout. The constructor looks up each required view by
 * id, casts it to its field type and stores it in the activity. imageView_Back and rl_selected get
 * debounced click listeners that both forward to target.onClick. unbind may run only once: it
 * nulls all sixteen fields and detaches both listeners, so the views stop referencing the
 * activity.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchResultActivity_ViewBinding implements Unbinder {
  private ResearchResultActivity target;

  /**
   * Holds the imageView_Back view so its listener can be removed in unbind after the field is
   * cleared.
   */
  private View view7f090186;

  /**
   * Holds the rl_selected view for the same listener cleanup.
   */
  private View view7f090376;

  /**
   * Binds against the decor view, so setContentView must have run first or the required lookups
   * fail.
   */
  public ResearchResultActivity_ViewBinding(ResearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchResultActivity_ViewBinding(final ResearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched as a plain View once, then reused for the cast, for the kept
    // reference and for the listener.
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_selected, "field 'rl_selected' and method 'onClick'");
    target.rl_selected = Utils.castView(view, R.id.rl_selected, "field 'rl_selected'", RelativeLayout.class);
    view7f090376 = view;
    // Both listeners route to the same onClick, which switches on the view id; quick repeat clicks
    // are suppressed by the debouncing base class.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ttcoin = Utils.findRequiredViewAsType(source, R.id.tv_ttcoin, "field 'tv_ttcoin'", TextView.class);
    target.textView_news_Title = Utils.findRequiredViewAsType(source, R.id.textView_news_Title, "field 'textView_news_Title'", TextView.class);
    target.textView_news_SubTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_SubTitle, "field 'textView_news_SubTitle'", TextView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
    // The id recyclerView, along with the others below, must exist in the bound layout with the
    // listed type, or binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_male = Utils.findRequiredViewAsType(source, R.id.tv_male, "field 'tv_male'", TextView.class);
    target.tv_female = Utils.findRequiredViewAsType(source, R.id.tv_female, "field 'tv_female'", TextView.class);
    target._10s = Utils.findRequiredViewAsType(source, R.id._10s, "field '_10s'", TextView.class);
    target._20s = Utils.findRequiredViewAsType(source, R.id._20s, "field '_20s'", TextView.class);
    target._30s = Utils.findRequiredViewAsType(source, R.id._30s, "field '_30s'", TextView.class);
    target._40s = Utils.findRequiredViewAsType(source, R.id._40s, "field '_40s'", TextView.class);
    target._50s = Utils.findRequiredViewAsType(source, R.id._50s, "field '_50s'", TextView.class);
    target._60s = Utils.findRequiredViewAsType(source, R.id._60s, "field '_60s'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchResultActivity target = this.target;
    // Calling unbind twice throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_Back = null;
    target.rl_selected = null;
    target.tv_ttcoin = null;
    target.textView_news_Title = null;
    target.textView_news_SubTitle = null;
    target.textView_date = null;
    target.recyclerView = null;
    target.progressbar = null;
    target.tv_male = null;
    target.tv_female = null;
    target._10s = null;
    target._20s = null;
    target._30s = null;
    target._40s = null;
    target._50s = null;
    target._60s = null;

    // Listeners are detached through the kept views, because the matching target fields are
    // already null.
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
  }
}
