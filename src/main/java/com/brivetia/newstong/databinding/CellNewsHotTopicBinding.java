/*
 * Binds the cell_news_hot_topic layout to typed fields for its LinearLayout root and ten child
 * views, among them a close image that neither big-image binding has. The inflate overloads build
 * the view tree and pass its root to bind. bind checks each id in field order and constructs the
 * object only when none is missing. A missing id ends the checks at once and is reported by
 * resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewsHotTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final LinearLayout linearLayoutCell;

  /**
   * Despite its name this field is a RelativeLayout, and bind assigns the linearLayout_Image
   * lookup to that type. The layout must therefore declare that id on a RelativeLayout or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearLayoutImage;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only path to an instance, and only after all ten child views are
   * found.
   */
  private CellNewsHotTopicBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewClose, @NonNull ImageView imageViewNews,
      @NonNull LinearLayout linearLayoutCell, @NonNull RelativeLayout linearLayoutImage,
      @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsReply,
      @NonNull TextView textViewNewsTime, @NonNull TextView textViewNewsTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewBar = imageViewBar;
    this.imageViewClose = imageViewClose;
    this.imageViewNews = imageViewNews;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutImage = linearLayoutImage;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false; otherwise addView throws
   * NullPointerException.
   */
  @NonNull
  public static CellNewsHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the cell's own root, which bind casts to
    // LinearLayout, rather than parent.
    View root = inflater.inflate(R.layout.cell_news_hot_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If, say, imageView_Close is missing, imageView_Bar passes, id becomes R.id.imageView_Close,
   * and the break skips the remaining eight lookups and the constructor.
   */
  @NonNull
  public static CellNewsHotTopicBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Close;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.linearLayout_Image;
      RelativeLayout linearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom;
      TextView textViewNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottom == null) {
        break missingId;
      }

      id = R.id.textView_news_reply;
      TextView textViewNewsReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsReply == null) {
        break missingId;
      }

      id = R.id.textView_news_Time;
      TextView textViewNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTime == null) {
        break missingId;
      }

      id = R.id.textView_news_Title;
      TextView textViewNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all ten child checks have passed.
      return new CellNewsHotTopicBinding((LinearLayout) rootView, imageViewBar, imageViewClose,
          imageViewNews, linearLayoutCell, linearLayoutImage, textViewNewsBottom, textViewNewsReply,
          textViewNewsTime, textViewNewsTitle, viewLine);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
