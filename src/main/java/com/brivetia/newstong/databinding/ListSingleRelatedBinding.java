/*
 * Wraps the list_single_related layout, whose root is a CardView, in one object holding final
 * references to its image, two container layouts and its title text. Both inflate overloads
 * inflate the layout and then pass the result to bind, and callers holding an already inflated
 * view call bind directly. bind looks up each child by id and fails fast if any is absent, so a
 * returned object always has every reference filled.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ListSingleRelatedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tvTitle;

  private ListSingleRelatedBinding(@NonNull CardView rootView, @NonNull ImageView itemImage,
      @NonNull LinearLayout linearLayoutBack, @NonNull RelativeLayout rlTotal,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.linearLayoutBack = linearLayoutBack;
    this.rlTotal = rlTotal;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSingleRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSingleRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, so the returned view is
    // the layout's own root rather than the parent; the parent is still passed so layout
    // parameters can be built for the root.
    View root = inflater.inflate(R.layout.list_single_related, parent, false);
    // The parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSingleRelatedBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Children are checked in this fixed order, so when several are absent only the first one
      // reached (itemImage before linearLayout_Back, and so on) is reported.
      id = R.id.itemImage;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.linearLayout_Back;
      LinearLayout linearLayoutBack = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBack == null) {
        break missingId;
      }

      id = R.id.rl_total;
      RelativeLayout rlTotal = ViewBindings.findChildViewById(rootView, id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ListSingleRelatedBinding((CardView) rootView, itemImage, linearLayoutBack, rlTotal,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
