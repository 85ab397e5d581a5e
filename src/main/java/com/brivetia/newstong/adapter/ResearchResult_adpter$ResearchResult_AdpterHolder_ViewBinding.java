/*
 * Fills the result row holder with its progress bar and three text views, found by id in the
 * inflated row. A missing or wrongly typed view makes the lookup throw. unbind nulls the fields so
 * the holder no longer references the row's views.
 */
package com.brivetia.newstong.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivetia.newstong.R;

public class ResearchResult_adpter$ResearchResult_AdpterHolder_ViewBinding implements Unbinder {
  private ResearchResult_adpter.ResearchResult_AdpterHolder target;

  public ResearchResult_adpter$ResearchResult_AdpterHolder_ViewBinding(
      ResearchResult_adpter.ResearchResult_AdpterHolder target, View source) {
    this.target = target;

    // Each of these ids must exist in the row layout with the given view type.
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
    target.tv_per_count = Utils.findRequiredViewAsType(source, R.id.tv_per_count, "field 'tv_per_count'", TextView.class);
  }

  @Override
  public void unbind() {
    ResearchResult_adpter.ResearchResult_AdpterHolder target = this.target;
    // unbind works only once; the first call clears target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressbar = null;
    target.tv_title = null;
    target.tv_per = null;
    target.tv_per_count = null;
  }
}
