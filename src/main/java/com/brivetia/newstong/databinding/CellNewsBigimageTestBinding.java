/*
 * Binds the cell_news_bigimage_test layout's LinearLayout root and fourteen child views to typed
 * fields. Both inflate overloads create the view tree and hand its root to bind, and bind may also
 * be called on a root inflated elsewhere. bind resolves each id in field order and builds the
 * object only after every lookup succeeds. The first absent id stops the search and is reported by
 * name in a NullPointerException. Unlike the related-cell binding, it has no icon, play image,
 * followers container or no-image views, yet tvFollowers is still required.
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
import com.brivetia.newstong.util.WebImage_Resizing;

public final class CellNewsBigimageTestBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout only after all child lookups pass, so a
   * non-LinearLayout root fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView imageViewNews;

  /**
   * The view found under imageView_News2 must be a WebImage_Resizing, since bind assigns the
   * generic lookup result to this type.
   */
  @NonNull
  public final WebImage_Resizing imageViewNews2;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutImageResizing;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  /**
   * Private, so every instance comes from bind with all fourteen views already confirmed non-null.
   */
  private CellNewsBigimageTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBar, @NonNull ImageView imageViewCountPlus,
      @NonNull ImageView imageViewNews, @NonNull WebImage_Resizing imageViewNews2,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout linearLayoutImageResizing,
      @NonNull LinearLayout llTtcoin, @NonNull TextView textViewNewsBottom,
      @NonNull TextView textViewNewsReply, @NonNull TextView textViewNewsTime,
      @NonNull TextView textViewNewsTitle, @NonNull TextView tvFollowers,
      @NonNull TextView tvTtcoincnt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewNews = imageViewNews;
    this.imageViewNews2 = imageViewNews2;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutImageResizing = linearLayoutImageResizing;
    this.llTtcoin = llTtcoin;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.tvFollowers = tvFollowers;
    this.tvTtcoincnt = tvTtcoincnt;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams derived from a container.
   */
  @NonNull
  public static CellNewsBigimageTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static CellNewsBigimageTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own root view, which bind needs,
    // rather than parent.
    View root = inflater.inflate(R.layout.cell_news_bigimage_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if imageView_News is absent, the two checks before it pass, id is set to
   * R.id.imageView_News, and the break skips every later lookup and the constructor.
   */
  @NonNull
  public static CellNewsBigimageTestBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_Bar;
      // The generic lookup is cast to ImageView here, so a view with this id but another class
      // throws ClassCastException rather than the missing-view error.
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Count_Plus;
      ImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.imageView_News2;
      WebImage_Resizing imageViewNews2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.linearLayout_ImageResizing;
      LinearLayout linearLayoutImageResizing = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageResizing == null) {
        break missingId;
      }

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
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

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_ttcoincnt;
      TextView tvTtcoincnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTtcoincnt == null) {
        break missingId;
      }

      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only once all fourteen lookups have succeeded.
      return new CellNewsBigimageTestBinding((LinearLayout) rootView, imageViewBar,
          imageViewCountPlus, imageViewNews, imageViewNews2, linearLayoutCell,
          linearLayoutImageResizing, llTtcoin, textViewNewsBottom, textViewNewsReply,
          textViewNewsTime, textViewNewsTitle, tvFollowers, tvTtcoincnt, viewLine);
    }
    // id is the last value assigned before the break, so the message names exactly the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
