/*
 * Holds typed references to the views of the two-column cell_newsbook_2pic layout, so a caller can
 * fill both halves of a cell without repeating id lookups. A binding comes either from inflate,
 * which builds the layout and hands its root to bind, or from bind called directly on a view that
 * was already inflated. bind looks up each id under the root in a fixed order and stops at the
 * first one it cannot find, throwing with that id's resource name. Only when every lookup succeeds
 * is the private constructor called, and every field is final and set once, so a binding stays
 * tied to one view tree.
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

/**
 * Almost every field is a Left and Right twin that refers to the matching _left or _right id, so
 * code written for one column can be mirrored for the other; llTopTotal is the only unpaired
 * field.
 */
public final class CellNewsbook2picBinding implements ViewBinding {
  /**
   * The same object as llTopTotal; it is kept in its own field so getRoot can return it as the
   * binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from imageView_Photo_left. Like every public field here it is non-null once bind
   * returns, because bind throws rather than build a binding with a gap.
   */
  @NonNull
  public final ImageView imageViewPhotoLeft;

  @NonNull
  public final ImageView imageViewPhotoRight;

  @NonNull
  public final ImageView ivCountLeft;

  @NonNull
  public final ImageView ivCountRight;

  @NonNull
  public final ImageView ivInfoReplyLeft;

  @NonNull
  public final ImageView ivInfoReplyRight;

  @NonNull
  public final ImageView ivRecommendLeft;

  @NonNull
  public final ImageView ivRecommendRight;

  @NonNull
  public final LinearLayout linearLayoutBackLeft;

  @NonNull
  public final LinearLayout linearLayoutBackRight;

  @NonNull
  public final LinearLayout llBottomLeft;

  @NonNull
  public final LinearLayout llBottomRight;

  @NonNull
  public final LinearLayout llContentTotalLeft;

  @NonNull
  public final LinearLayout llContentTotalRight;

  /**
   * A LinearLayout found under its own id, separate from imageViewPhotoLeft, so it can be shown,
   * hidden or styled apart from the image view it sits beside in the field list.
   */
  @NonNull
  public final LinearLayout llImageViewPhotoLeft;

  @NonNull
  public final LinearLayout llImageViewPhotoRight;

  @NonNull
  public final LinearLayout llNftTtcoinLeft;

  @NonNull
  public final LinearLayout llNftTtcoinRight;

  @NonNull
  public final LinearLayout llReplyLeft;

  @NonNull
  public final LinearLayout llReplyRight;

  /**
   * Not found by id: bind casts the root itself into this field, so this field and getRoot()
   * return one and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTotalLeft;

  @NonNull
  public final LinearLayout llTotalRight;

  /**
   * Typed ImageView rather than TextView, as is its Right twin, so text setters do not apply and
   * callers must treat it as an image view.
   */
  @NonNull
  public final ImageView textViewNewsBottomLeft;

  @NonNull
  public final TextView textViewNewsBottomNameLeft;

  @NonNull
  public final TextView textViewNewsBottomNameRight;

  @NonNull
  public final ImageView textViewNewsBottomRight;

  @NonNull
  public final TextView textViewNewsTimeLeft;

  @NonNull
  public final TextView textViewNewsTimeRight;

  @NonNull
  public final TextView textViewTimeLeft;

  @NonNull
  public final TextView textViewTimeRight;

  @NonNull
  public final TextView textViewTitleLeft;

  @NonNull
  public final TextView textViewTitleRight;

  @NonNull
  public final TextView tvCostLeft;

  @NonNull
  public final TextView tvCostRight;

  @NonNull
  public final TextView tvCountLeft;

  @NonNull
  public final TextView tvCountRight;

  @NonNull
  public final TextView tvInfoReplyCountLeft;

  @NonNull
  public final TextView tvInfoReplyCountRight;

  @NonNull
  public final TextView tvNftSaleLeft;

  @NonNull
  public final TextView tvNftSaleRight;

  @NonNull
  public final TextView tvNftTtcoincntLeft;

  @NonNull
  public final TextView tvNftTtcoincntRight;

  /**
   * Private, so bind is the only caller. Its arguments follow the order in which the fields are
   * declared, and adding a view means extending this list, the field list and the bind call
   * together.
   */
  private CellNewsbook2picBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewPhotoLeft, @NonNull ImageView imageViewPhotoRight,
      @NonNull ImageView ivCountLeft, @NonNull ImageView ivCountRight,
      @NonNull ImageView ivInfoReplyLeft, @NonNull ImageView ivInfoReplyRight,
      @NonNull ImageView ivRecommendLeft, @NonNull ImageView ivRecommendRight,
      @NonNull LinearLayout linearLayoutBackLeft, @NonNull LinearLayout linearLayoutBackRight,
      @NonNull LinearLayout llBottomLeft, @NonNull LinearLayout llBottomRight,
      @NonNull LinearLayout llContentTotalLeft, @NonNull LinearLayout llContentTotalRight,
      @NonNull LinearLayout llImageViewPhotoLeft, @NonNull LinearLayout llImageViewPhotoRight,
      @NonNull LinearLayout llNftTtcoinLeft, @NonNull LinearLayout llNftTtcoinRight,
      @NonNull LinearLayout llReplyLeft, @NonNull LinearLayout llReplyRight,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTotalLeft,
      @NonNull LinearLayout llTotalRight, @NonNull ImageView textViewNewsBottomLeft,
      @NonNull TextView textViewNewsBottomNameLeft, @NonNull TextView textViewNewsBottomNameRight,
      @NonNull ImageView textViewNewsBottomRight, @NonNull TextView textViewNewsTimeLeft,
      @NonNull TextView textViewNewsTimeRight, @NonNull TextView textViewTimeLeft,
      @NonNull TextView textViewTimeRight, @NonNull TextView textViewTitleLeft,
      @NonNull TextView textViewTitleRight, @NonNull TextView tvCostLeft,
      @NonNull TextView tvCostRight, @NonNull TextView tvCountLeft, @NonNull TextView tvCountRight,
      @NonNull TextView tvInfoReplyCountLeft, @NonNull TextView tvInfoReplyCountRight,
      @NonNull TextView tvNftSaleLeft, @NonNull TextView tvNftSaleRight,
      @NonNull TextView tvNftTtcoincntLeft, @NonNull TextView tvNftTtcoincntRight) {
    this.rootView = rootView;
    this.imageViewPhotoLeft = imageViewPhotoLeft;
    this.imageViewPhotoRight = imageViewPhotoRight;
    this.ivCountLeft = ivCountLeft;
    this.ivCountRight = ivCountRight;
    this.ivInfoReplyLeft = ivInfoReplyLeft;
    this.ivInfoReplyRight = ivInfoReplyRight;
    this.ivRecommendLeft = ivRecommendLeft;
    this.ivRecommendRight = ivRecommendRight;
    this.linearLayoutBackLeft = linearLayoutBackLeft;
    this.linearLayoutBackRight = linearLayoutBackRight;
    this.llBottomLeft = llBottomLeft;
    this.llBottomRight = llBottomRight;
    this.llContentTotalLeft = llContentTotalLeft;
    this.llContentTotalRight = llContentTotalRight;
    this.llImageViewPhotoLeft = llImageViewPhotoLeft;
    this.llImageViewPhotoRight = llImageViewPhotoRight;
    this.llNftTtcoinLeft = llNftTtcoinLeft;
    this.llNftTtcoinRight = llNftTtcoinRight;
    this.llReplyLeft = llReplyLeft;
    this.llReplyRight = llReplyRight;
    this.llTopTotal = llTopTotal;
    this.llTotalLeft = llTotalLeft;
    this.llTotalRight = llTotalRight;
    this.textViewNewsBottomLeft = textViewNewsBottomLeft;
    this.textViewNewsBottomNameLeft = textViewNewsBottomNameLeft;
    this.textViewNewsBottomNameRight = textViewNewsBottomNameRight;
    this.textViewNewsBottomRight = textViewNewsBottomRight;
    this.textViewNewsTimeLeft = textViewNewsTimeLeft;
    this.textViewNewsTimeRight = textViewNewsTimeRight;
    this.textViewTimeLeft = textViewTimeLeft;
    this.textViewTimeRight = textViewTimeRight;
    this.textViewTitleLeft = textViewTitleLeft;
    this.textViewTitleRight = textViewTitleRight;
    this.tvCostLeft = tvCostLeft;
    this.tvCostRight = tvCostRight;
    this.tvCountLeft = tvCountLeft;
    this.tvCountRight = tvCountRight;
    this.tvInfoReplyCountLeft = tvInfoReplyCountLeft;
    this.tvInfoReplyCountRight = tvInfoReplyCountRight;
    this.tvNftSaleLeft = tvNftSaleLeft;
    this.tvNftSaleRight = tvNftSaleRight;
    this.tvNftTtcoincntLeft = tvNftTtcoincntLeft;
    this.tvNftTtcoincntRight = tvNftTtcoincntRight;
  }

  /**
   * Returns the LinearLayout that bind received, which is the view a caller adds to its parent or
   * keeps as the cell.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbook2picBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when a parent is available.
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added to it directly.
   */
  @NonNull
  public static CellNewsbook2picBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater make layout params that
    // suit parent without adding the view. The attach, if requested, is done by hand below, so
    // bind always gets the layout's own root; with attachToRoot true the inflater would return
    // parent instead.
    View root = inflater.inflate(R.layout.cell_newsbook_2pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets a freshly inflated tree here, so any error it raises means the layout resource
    // lacks one of the ids this class expects.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all 42 looked-up ids and whose root is a LinearLayout.
   * Because the ids are checked in a fixed order, when several are absent the error names the
   * first in this sequence; for example, iv_count_left is reported before every id checked after
   * it.
   */
  @NonNull
  public static CellNewsbook2picBinding bind(@NonNull View rootView) {
    // Each lookup that finds nothing leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so at any break it still holds the id that was just
      // searched for; reordering these pairs changes which id an error reports.
      id = R.id.imageView_Photo_left;
      // findChildViewById searches rootView's descendants and returns null when nothing matches
      // instead of throwing, and that null is what each check below relies on.
      ImageView imageViewPhotoLeft = ViewBindings.findChildViewById(rootView, id);
      // Breaking instead of throwing here lets one shared message builder after the block serve
      // all 42 checks.
      if (imageViewPhotoLeft == null) {
        break missingId;
      }

      id = R.id.imageView_Photo_right;
      ImageView imageViewPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPhotoRight == null) {
        break missingId;
      }

      id = R.id.iv_count_left;
      ImageView ivCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivCountLeft == null) {
        break missingId;
      }

      id = R.id.iv_count_right;
      ImageView ivCountRight = ViewBindings.findChildViewById(rootView, id);
      if (ivCountRight == null) {
        break missingId;
      }

      id = R.id.iv_info_reply_left;
      ImageView ivInfoReplyLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReplyLeft == null) {
        break missingId;
      }

      id = R.id.iv_info_reply_right;
      ImageView ivInfoReplyRight = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReplyRight == null) {
        break missingId;
      }

      id = R.id.iv_recommend_left;
      ImageView ivRecommendLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendLeft == null) {
        break missingId;
      }

      id = R.id.iv_recommend_right;
      ImageView ivRecommendRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendRight == null) {
        break missingId;
      }

      id = R.id.linearLayout_Back_left;
      LinearLayout linearLayoutBackLeft = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackLeft == null) {
        break missingId;
      }

      id = R.id.linearLayout_Back_right;
      LinearLayout linearLayoutBackRight = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBackRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_left;
      LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (llBottomLeft == null) {
        break missingId;
      }

      id = R.id.ll_bottom_right;
      LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (llBottomRight == null) {
        break missingId;
      }

      id = R.id.ll_content_total_left;
      LinearLayout llContentTotalLeft = ViewBindings.findChildViewById(rootView, id);
      if (llContentTotalLeft == null) {
        break missingId;
      }

      id = R.id.ll_content_total_right;
      LinearLayout llContentTotalRight = ViewBindings.findChildViewById(rootView, id);
      if (llContentTotalRight == null) {
        break missingId;
      }

      id = R.id.ll_imageView_Photo_left;
      LinearLayout llImageViewPhotoLeft = ViewBindings.findChildViewById(rootView, id);
      if (llImageViewPhotoLeft == null) {
        break missingId;
      }

      id = R.id.ll_imageView_Photo_right;
      LinearLayout llImageViewPhotoRight = ViewBindings.findChildViewById(rootView, id);
      if (llImageViewPhotoRight == null) {
        break missingId;
      }

      id = R.id.ll_nft_ttcoin_left;
      LinearLayout llNftTtcoinLeft = ViewBindings.findChildViewById(rootView, id);
      if (llNftTtcoinLeft == null) {
        break missingId;
      }

      id = R.id.ll_nft_ttcoin_right;
      LinearLayout llNftTtcoinRight = ViewBindings.findChildViewById(rootView, id);
      if (llNftTtcoinRight == null) {
        break missingId;
      }

      id = R.id.ll_reply_left;
      LinearLayout llReplyLeft = ViewBindings.findChildViewById(rootView, id);
      if (llReplyLeft == null) {
        break missingId;
      }

      id = R.id.ll_reply_right;
      LinearLayout llReplyRight = ViewBindings.findChildViewById(rootView, id);
      if (llReplyRight == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is this view, so this step cannot report a missing
      // id. It throws ClassCastException instead if rootView is not a LinearLayout.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.ll_total_left;
      LinearLayout llTotalLeft = ViewBindings.findChildViewById(rootView, id);
      if (llTotalLeft == null) {
        break missingId;
      }

      id = R.id.ll_total_right;
      LinearLayout llTotalRight = ViewBindings.findChildViewById(rootView, id);
      if (llTotalRight == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom_left;
      ImageView textViewNewsBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottomLeft == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom_name_left;
      TextView textViewNewsBottomNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottomNameLeft == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom_name_right;
      TextView textViewNewsBottomNameRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottomNameRight == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom_right;
      ImageView textViewNewsBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottomRight == null) {
        break missingId;
      }

      id = R.id.textView_news_Time_left;
      TextView textViewNewsTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTimeLeft == null) {
        break missingId;
      }

      id = R.id.textView_news_Time_right;
      TextView textViewNewsTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTimeRight == null) {
        break missingId;
      }

      id = R.id.textView_Time_left;
      TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeLeft == null) {
        break missingId;
      }

      id = R.id.textView_Time_right;
      TextView textViewTimeRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewTimeRight == null) {
        break missingId;
      }

      id = R.id.textView_Title_left;
      TextView textViewTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleLeft == null) {
        break missingId;
      }

      id = R.id.textView_Title_right;
      TextView textViewTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleRight == null) {
        break missingId;
      }

      id = R.id.tv_cost_left;
      TextView tvCostLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCostLeft == null) {
        break missingId;
      }

      id = R.id.tv_cost_right;
      TextView tvCostRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCostRight == null) {
        break missingId;
      }

      id = R.id.tv_count_left;
      TextView tvCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLeft == null) {
        break missingId;
      }

      id = R.id.tv_count_right;
      TextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCountRight == null) {
        break missingId;
      }

      id = R.id.tv_info_reply_count_left;
      TextView tvInfoReplyCountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReplyCountLeft == null) {
        break missingId;
      }

      id = R.id.tv_info_reply_count_right;
      TextView tvInfoReplyCountRight = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReplyCountRight == null) {
        break missingId;
      }

      id = R.id.tv_nft_sale_left;
      TextView tvNftSaleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSaleLeft == null) {
        break missingId;
      }

      id = R.id.tv_nft_sale_right;
      TextView tvNftSaleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNftSaleRight == null) {
        break missingId;
      }

      id = R.id.tv_nft_ttcoincnt_left;
      TextView tvNftTtcoincntLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNftTtcoincntLeft == null) {
        break missingId;
      }

      // The last lookup; getting past this check means all 42 ids were found.
      id = R.id.tv_nft_ttcoincnt_right;
      TextView tvNftTtcoincntRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNftTtcoincntRight == null) {
        break missingId;
      }

      // Reached only with every reference non-null. The root is cast again for the rootView field,
      // so rootView and llTopTotal refer to one object.
      return new CellNewsbook2picBinding((LinearLayout) rootView, imageViewPhotoLeft,
          imageViewPhotoRight, ivCountLeft, ivCountRight, ivInfoReplyLeft, ivInfoReplyRight,
          ivRecommendLeft, ivRecommendRight, linearLayoutBackLeft, linearLayoutBackRight,
          llBottomLeft, llBottomRight, llContentTotalLeft, llContentTotalRight, llImageViewPhotoLeft,
          llImageViewPhotoRight, llNftTtcoinLeft, llNftTtcoinRight, llReplyLeft, llReplyRight,
          llTopTotal, llTotalLeft, llTotalRight, textViewNewsBottomLeft, textViewNewsBottomNameLeft,
          textViewNewsBottomNameRight, textViewNewsBottomRight, textViewNewsTimeLeft,
          textViewNewsTimeRight, textViewTimeLeft, textViewTimeRight, textViewTitleLeft,
          textViewTitleRight, tvCostLeft, tvCostRight, tvCountLeft, tvCountRight,
          tvInfoReplyCountLeft, tvInfoReplyCountRight, tvNftSaleLeft, tvNftSaleRight,
          tvNftTtcoincntLeft, tvNftTtcoincntRight);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, an
    // absent tv_cost_right gives a message ending in id/tv_cost_right, which is easier to match to
    // the layout than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches by type must catch that class; the
    // message is the only place the failing id appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
