/*
 * Looks up the fourteen views an item holder uses, which are its texts, four alternative cell
 * layouts and the advertising banner, and assigns them into the holder's fields from the inflated
 * row. Every lookup is required, so a layout without one of these ids fails when the holder is
 * built, not later while binding. unbind reverses the work, clearing the same fields so the holder
 * no longer points at its views.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchMain_adpter$ItemViewHolder_ViewBinding implements Unbinder {
  private ResearchMain_adpter.ItemViewHolder target;

  @UiThread
  public ResearchMain_adpter$ItemViewHolder_ViewBinding(ResearchMain_adpter.ItemViewHolder target, View source) {
    // The target is stored first because unbind reads it back and clears it. Each lookup after
    // this writes straight into the holder's package-visible fields.
    this.target = target;

    target.textView_news_Title = Utils.findRequiredViewAsType(source, R.id.textView_news_Title, "field 'textView_news_Title'", TextView.class);
    target.textView_news_SubTitle = Utils.findRequiredViewAsType(source, R.id.textView_news_SubTitle, "field 'textView_news_SubTitle'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_humans = Utils.findRequiredViewAsType(source, R.id.tv_humans, "field 'tv_humans'", TextView.class);
    target.tv_ttcoin = Utils.findRequiredViewAsType(source, R.id.tv_ttcoin, "field 'tv_ttcoin'", TextView.class);
    target.textView_input = Utils.findRequiredViewAsType(source, R.id.textView_input, "field 'textView_input'", TextView.class);
    // These cell containers are alternatives. The adapter's bindView shows exactly one of
    // linearLayout_Cell, _T, _L or _F per row, so all of them must exist in the item layout even
    // when hidden.
    target.linearLayout_Cell = Utils.findRequiredViewAsType(source, R.id.linearLayout_Cell, "field 'linearLayout_Cell'", LinearLayout.class);
    target.linearLayout_Cell_T = Utils.findRequiredViewAsType(source, R.id.linearLayout_Cell_T, "field 'linearLayout_Cell_T'", LinearLayout.class);
    target.linearLayout_Cell_R = Utils.findRequiredViewAsType(source, R.id.linearLayout_Cell_R, "field 'linearLayout_Cell_R'", LinearLayout.class);
    target.linearLayout_Cell_F = Utils.findRequiredViewAsType(source, R.id.linearLayout_Cell_F, "field 'linearLayout_Cell_F'", LinearLayout.class);
    target.linearLayout_Cell_L = Utils.findRequiredViewAsType(source, R.id.linearLayout_Cell_L, "field 'linearLayout_Cell_L'", LinearLayout.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.textView_date, "field 'textView_date'", TextView.class);
    target.advertising = Utils.findRequiredViewAsType(source, R.id.advertising, "field 'advertising'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResearchMain_adpter.ItemViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call is an error and not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Any field added to the constructor
    // needs a matching null here.
    target.textView_news_Title = null;
    target.textView_news_SubTitle = null;
    target.tv_category = null;
    target.tv_time = null;
    target.tv_humans = null;
    target.tv_ttcoin = null;
    target.textView_input = null;
    target.linearLayout_Cell = null;
    target.linearLayout_Cell_T = null;
    target.linearLayout_Cell_R = null;
    target.linearLayout_Cell_F = null;
    target.linearLayout_Cell_L = null;
    target.textView_date = null;
    target.advertising = null;
  }
}
