/*
 * Connects a ResearchQuizActivity to the views in its layout. The constructor finds each required
 * view by id, casts it to the field's type and stores it in the activity. It also gives rl_next
 * and imageView_Back debounced click listeners that both forward to target.onClick. unbind
 * reverses this exactly once: it nulls every field it set and detaches both listeners, so the
 * views no longer hold a reference back to the activity.
 */
package com.brivetia.newstong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchQuizActivity_ViewBinding implements Unbinder {
  private ResearchQuizActivity target;

  /**
   * Keeps the rl_next view so unbind can still detach its listener after target.rl_next has been
   * nulled.
   */
  private View view7f090372;

  private View view7f090186;

  /**
   * Looks up views from the window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups below fail.
   */
  public ResearchQuizActivity_ViewBinding(ResearchQuizActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResearchQuizActivity_ViewBinding(final ResearchQuizActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The view is fetched once as a plain View so the same reference can be cast into the field
    // and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_next, "field 'rl_next' and method 'onClick'");
    target.rl_next = Utils.castView(view, R.id.rl_next, "field 'rl_next'", RelativeLayout.class);
    view7f090372 = view;
    // Both listeners call the same target.onClick, so that method has to tell the two views apart
    // by id; the debouncing base class suppresses a second click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView_Back, "field 'imageView_Back' and method 'onClick'");
    target.imageView_Back = Utils.castView(view, R.id.imageView_Back, "field 'imageView_Back'", ImageView.class);
    view7f090186 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textView_news_Title = Utils.findRequiredViewAsType(source, R.id.textView_news_Title, "field 'textView_news_Title'", TextView.class);
    target.textView_news_SubTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_SubTitle, "field 'textView_news_SubTitle'", TextView.class);
    target.tv_answercount = Utils.findRequiredViewAsType(source, R.id.tv_answercount, "field 'tv_answercount'", TextView.class);
    target.ll_response = Utils.findRequiredViewAsType(source, R.id.ll_response, "field 'll_response'", LinearLayout.class);
    target.iv_result = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'iv_result'", ImageView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.tv_answer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tv_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchQuizActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, which exposes a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_next = null;
    target.imageView_Back = null;
    target.textView_news_Title = null;
    target.textView_news_SubTitle = null;
    target.tv_answercount = null;
    target.ll_response = null;
    target.iv_result = null;
    target.tv_result = null;
    target.tv_answer = null;

    // The listeners are cleared through the kept references, because the matching target fields
    // were already set to null above.
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f090186.setOnClickListener(null);
    view7f090186 = null;
  }
}
