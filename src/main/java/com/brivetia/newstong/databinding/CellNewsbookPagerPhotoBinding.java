/*
 * Wraps the pager photo cell layout: a LinearLayout root holding an image, two text views and an
 * inner LinearLayout. inflate builds the view tree and passes it to bind. bind looks up each child
 * by id and either returns a binding with every field set or throws, naming the first id it could
 * not find. getRoot returns the same LinearLayout that bind received.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewsbookPagerPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final TextView imageViewNewsText;

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout rlTotalTopPhoto;

  @NonNull
  public final TextView textViewNewsAlt;

  private CellNewsbookPagerPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewNews, @NonNull TextView imageViewNewsText,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout rlTotalTopPhoto,
      @NonNull TextView textViewNewsAlt) {
    this.rootView = rootView;
    this.imageViewNews = imageViewNews;
    this.imageViewNewsText = imageViewNewsText;
    this.llTopTotal = llTopTotal;
    this.rlTotalTopPhoto = rlTotalTopPhoto;
    this.textViewNewsAlt = textViewNewsAlt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookPagerPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookPagerPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching is done by
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cell_newsbook_pager_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookPagerPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.imageView_News_text;
      TextView imageViewNewsText = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsText == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so this field is the root itself:
      // llTopTotal and rootView hold the same LinearLayout. A root of any other type fails this
      // cast with ClassCastException.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.rl_total_top_photo;
      LinearLayout rlTotalTopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalTopPhoto == null) {
        break missingId;
      }

      id = R.id.textView_news_alt;
      TextView textViewNewsAlt = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsAlt == null) {
        break missingId;
      }

      return new CellNewsbookPagerPhotoBinding((LinearLayout) rootView, imageViewNews,
          imageViewNewsText, llTopTotal, rlTotalTopPhoto, textViewNewsAlt);
    }
    // getResourceName gives the id in package:type/entry form, so a missing news image yields a
    // message ending in id/imageView_News.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
