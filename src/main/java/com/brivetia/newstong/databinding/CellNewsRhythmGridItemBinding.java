/*
 * Binds the views of the cell_news_rhythm_grid_item layout, whose root is a ConstraintLayout, to
 * typed fields. inflate always hands the fresh root to bind. bind looks up the card, the image and
 * the title by id in that order and throws naming the first one missing. The clThumbnail field is
 * not looked up: bind takes it from the root itself.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewsRhythmGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clThumbnail;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvThumbnailTitle;

  /**
   * bind passes the same object as both rootView and clThumbnail, so getRoot() and clThumbnail
   * return the same view.
   */
  private CellNewsRhythmGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clThumbnail,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvThumbnailTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clThumbnail = clThumbnail;
    this.ivThumbnail = ivThumbnail;
    this.tvThumbnailTitle = tvThumbnailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsRhythmGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsRhythmGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind always gets this layout's root, with the parent used only for
    // layout params.
    View root = inflater.inflate(R.layout.cell_news_rhythm_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsRhythmGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // This field needs no id lookup: it is the root view cast to ConstraintLayout, so it can
      // never be missing or reach the error path. The cast throws ClassCastException for any other
      // root type.
      ConstraintLayout clThumbnail = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_thumbnail_title;
      TextView tvThumbnailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbnailTitle == null) {
        break missingId;
      }

      return new CellNewsRhythmGridItemBinding((ConstraintLayout) rootView, cardView, clThumbnail,
          ivThumbnail, tvThumbnailTitle);
    }
    // id here is the lookup that failed, for example R.id.iv_thumbnail when cardView was found but
    // the image was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
