/*
 * Binds the activity's views and two click handlers through ButterKnife. The constructor looks up
 * each annotated field by id in the source view, stores it on the target, and routes clicks on the
 * back icon and the submit area to target.onClick. unbind clears those fields and listeners again
 * and can run only once.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchSimpleQnaActivity_ViewBinding implements Unbinder {
  private ResearchSimpleQnaActivity target;

  /**
   * This field and the next keep the two clickable views so unbind can remove their listeners.
   */
  private View view7f090186;

  private View view7f090376;

  public ResearchSimpleQnaActivity_ViewBinding(ResearchSimpleQnaActivity target) {
    // With no source given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResearchSimpleQnaActivity_ViewBinding(final ResearchSimpleQnaActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups fail with an error naming the field when the id is missing or
    // the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textView_news_Title = Utils.findRequiredViewAsType(source, R.id.textView_news_Title, "field 'textView_news_Title'", TextView.class);
    target.textView_news_SubTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_SubTitle, "field 'textView_news_SubTitle'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_ttcoin = Utils.findRequiredViewAsType(source, R.id.tv_ttcoin, "field 'tv_ttcoin'", TextView.class);
    target.tv_multianswer = Utils.findRequiredViewAsType(source, R.id.tv_multianswer, "field 'tv_multianswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_selected, "field 'rl_selected' and method 'onClick'");
    target.rl_selected = Utils.castView(view, R.id.rl_selected, "field 'rl_selected'", RelativeLayout.class);
    view7f090376 = view;
    // The debouncing listener drops a repeat click that arrives straight after another, so one tap
    // cannot submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchSimpleQnaActivity target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_news_Title = null;
    target.textView_news_SubTitle = null;
    target.tv_category = null;
    target.tv_ttcoin = null;
    target.tv_multianswer = null;
    target.rl_selected = null;
    target.imageView_Back = null;
    target.textView_date = null;

    // Listeners are removed so the views no longer reach the activity through onClick.
    view7f090376.setOnClickListener(null);
    view7f090376 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
