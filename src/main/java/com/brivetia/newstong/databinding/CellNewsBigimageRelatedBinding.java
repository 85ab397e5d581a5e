/*
 * Binds the views of the cell_news_bigimage_related layout to typed fields, so callers reach its
 * LinearLayout root and twenty child views without their own id lookups. Both inflate methods
 * build the view tree and end in bind. A caller may also pass an already inflated root straight to
 * bind. bind looks up every required id under the root in a fixed order and constructs the object
 * only when all of them are found. Otherwise it throws with the name of the first id it could not
 * find, and no binding is returned.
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
import com.brivetia.newstong.util.WebImage_Resizing;

public final class CellNewsBigimageRelatedBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to LinearLayout, so a layout whose root
   * is another type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewNews;

  /**
   * Typed as the app's WebImage_Resizing class rather than ImageView, so the view under
   * imageView_News2 must be an instance of it, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WebImage_Resizing imageViewNews2;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutImageResizing;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final RelativeLayout rlBigimage;

  @NonNull
  public final RelativeLayout rlBigimageNoimg;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView textViewNewsTitleNoimg;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance; every argument is a view already found
   * under rootView and is stored as is.
   */
  private CellNewsBigimageRelatedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBar, @NonNull ImageView imageViewCountPlus,
      @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewNews,
      @NonNull WebImage_Resizing imageViewNews2, @NonNull ImageView imageViewPlay,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout linearLayoutImageResizing,
      @NonNull LinearLayout llFollowers, @NonNull LinearLayout llTtcoin,
      @NonNull RelativeLayout rlBigimage, @NonNull RelativeLayout rlBigimageNoimg,
      @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsReply,
      @NonNull TextView textViewNewsTime, @NonNull TextView textViewNewsTitle,
      @NonNull TextView textViewNewsTitleNoimg, @NonNull TextView tvFollowers,
      @NonNull TextView tvTtcoincnt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewIcon = imageViewIcon;
    this.imageViewNews = imageViewNews;
    this.imageViewNews2 = imageViewNews2;
    this.imageViewPlay = imageViewPlay;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutImageResizing = linearLayoutImageResizing;
    this.llFollowers = llFollowers;
    this.llTtcoin = llTtcoin;
    this.rlBigimage = rlBigimage;
    this.rlBigimageNoimg = rlBigimageNoimg;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.textViewNewsTitleNoimg = textViewNewsTitleNoimg;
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
   * With a null parent the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes from the XML are not applied; use the three-argument form when the cell
   * goes into a known parent.
   */
  @NonNull
  public static CellNewsBigimageRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and a null parent, the
   * addView call below throws NullPointerException.
   */
  @NonNull
  public static CellNewsBigimageRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to parent
    // while still returning the layout's own root; with true it would return parent, which bind
    // could not use as the cell root.
    View root = inflater.inflate(R.layout.cell_news_bigimage_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty ids, whether it came from inflate or from
   * elsewhere. The checks run in field order, so if both imageView_icon and view_Line are absent,
   * the exception names imageView_icon.
   */
  @NonNull
  public static CellNewsBigimageRelatedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView_Bar;
      // findChildViewById is generic, so its result is cast to the declared type here; a view that
      // has the id but a different class fails with ClassCastException instead of reaching the
      // missing-view branch.
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Count_Plus;
      ImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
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

      id = R.id.imageView_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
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

      id = R.id.ll_followers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.rl_bigimage;
      RelativeLayout rlBigimage = ViewBindings.findChildViewById(rootView, id);
      if (rlBigimage == null) {
        break missingId;
      }

      id = R.id.rl_bigimage_noimg;
      RelativeLayout rlBigimageNoimg = ViewBindings.findChildViewById(rootView, id);
      if (rlBigimageNoimg == null) {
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

      id = R.id.textView_news_Title_noimg;
      TextView textViewNewsTitleNoimg = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitleNoimg == null) {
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

      // Reached only when all twenty lookups returned non-null; the root cast is the last step,
      // after every child check.
      return new CellNewsBigimageRelatedBinding((LinearLayout) rootView, imageViewBar,
          imageViewCountPlus, imageViewIcon, imageViewNews, imageViewNews2, imageViewPlay,
          linearLayoutCell, linearLayoutImageResizing, llFollowers, llTtcoin, rlBigimage,
          rlBigimageNoimg, textViewNewsBottom, textViewNewsReply, textViewNewsTime,
          textViewNewsTitle, textViewNewsTitleNoimg, tvFollowers, tvTtcoincnt, viewLine);
    }
    // id still holds the value assigned just before the failing break, and getResourceName turns
    // it into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
