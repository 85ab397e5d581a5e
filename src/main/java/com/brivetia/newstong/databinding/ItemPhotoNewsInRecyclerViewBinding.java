/*
 * Binds a photo card: the CardView root plus the photo ImageView and title TextView inside it.
 * bind takes the root itself as cardView and looks up only the two children, throwing with the
 * name of the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Binding for item_photo_news_in_recycler_view: a CardView root (cardView) holding iv_photo and
 * iv_photo_title. Included six times by cell_newsbook_photo_news (card_0 to card_5), where the
 * include's id replaces the root's, so the root is taken as it is rather than looked up.
 */
public final class ItemPhotoNewsInRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView, exposed under the layout's own id name.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView ivPhotoTitle;

  private ItemPhotoNewsInRecyclerViewBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivPhoto, @NonNull TextView ivPhotoTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivPhoto = ivPhoto;
    this.ivPhotoTitle = ivPhotoTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoNewsInRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoNewsInRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only gives layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_photo_news_in_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoNewsInRecyclerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException even if both children exist.
      CardView cardView = (CardView) rootView;

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_photo_title;
      // ivPhotoTitle is typed TextView and holds the title text.
      TextView ivPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoTitle == null) {
        break missingId;
      }

      // rootView and cardView are passed the same view.
      return new ItemPhotoNewsInRecyclerViewBinding((CardView) rootView, cardView, ivPhoto,
          ivPhotoTitle);
    }
    // id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
