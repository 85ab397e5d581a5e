/*
 * Connects ResearchLongQnaActivity's layout views to its fields through ButterKnife. Clicks on the
 * next row and the back image go to the activity's onClick. The two clickable views are kept here
 * so unbind can remove their listeners after clearing the activity's fields.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchLongQnaActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second unbind throws instead of running again.
   */
  private ResearchLongQnaActivity target;

  /**
   * Kept separately because unbind nulls the activity's rl_next field before removing this
   * listener.
   */
  private View rlNextView;

  private View imageViewBackView;

  @UiThread
  public ResearchLongQnaActivity_ViewBinding(ResearchLongQnaActivity target) {
    // An activity is bound against its window decor view, so ids are searched across all its
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResearchLongQnaActivity_ViewBinding(final ResearchLongQnaActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.textView_news_Title = Utils.findRequiredViewAsType(source, R.id.textView_news_Title, "field 'textView_news_Title'", TextView.class);
    target.textView_news_SubTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_SubTitle, "field 'textView_news_SubTitle'", TextView.class);
    target.tv_answercount = Utils.findRequiredViewAsType(source, R.id.tv_answercount, "field 'tv_answercount'", TextView.class);
    target.textView_next = Utils.findRequiredViewAsType(source, R.id.textView_next, "field 'textView_next'", TextView.class);
    target.tv_multianswer = Utils.findRequiredViewAsType(source, R.id.tv_multianswer, "field 'tv_multianswer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'onClick'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    rlNextView = view;
    // Both listeners forward to target.onClick, which branches on the clicked view's id.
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
  @CallSuper
  public void unbind() {
    ResearchLongQnaActivity target = this.target;
    // Because target is cleared just below, every call after the first throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_news_Title = null;
    target.textView_news_SubTitle = null;
    target.tv_answercount = null;
    target.textView_next = null;
    target.tv_multianswer = null;
    target.rl_next = null;
    target.imageView_Back = null;

    // Detaching the listeners releases their references to the activity.
    rlNextView.setOnClickListener(null);
    rlNextView = null;
    imageViewBackView.setOnClickListener(null);
    imageViewBackView = null;
  }
}
