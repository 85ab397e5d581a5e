/*
 * Wraps the cell_navigation_top layout, a LinearLayout root with 25 required children: four
 * ConstraintLayouts, six ImageViews, six LinearLayouts, eight TextViews and one plain View.
 * inflate builds the tree and passes its root to bind, which resolves the children one at a time
 * and builds the binding only after all 25 are found. Every reference is a final field set once in
 * the private constructor, so a caller that needs views from a fresh tree must inflate or bind
 * again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Instances come only from bind, since the constructor is private, and both inflate overloads end
 * in bind.
 */
public final class CellNavigationTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow one order,
   * alphabetical by ID ignoring case. A new view should be placed at the same position in all
   * three so that the positional constructor call stays aligned.
   */
  @NonNull
  public final ConstraintLayout clMyNewsbook;

  /**
   * The binding keeps no link between a container and the views inside it. Each field is found on
   * its own under the root, so moving a child into another container in the layout leaves this
   * class unchanged as long as the child's ID stays the same.
   */
  @NonNull
  public final ConstraintLayout clNewsLetter;

  @NonNull
  public final ConstraintLayout clNft;

  @NonNull
  public final ConstraintLayout clServiceCenter;

  @NonNull
  public final ImageView ivNewsLetter;

  @NonNull
  public final ImageView ivNft;

  @NonNull
  public final ImageView ivServiceCenter;

  @NonNull
  public final ImageView ivTongcoin;

  @NonNull
  public final ImageView ivTongmile;

  @NonNull
  public final ImageView ivTongmoney;

  @NonNull
  public final LinearLayout linearLayoutLeftDesking;

  @NonNull
  public final LinearLayout linearLayoutLeftSearch;

  @NonNull
  public final LinearLayout linearLayoutLeftSet;

  @NonNull
  public final LinearLayout linearLayoutLeftTts;

  @NonNull
  public final LinearLayout linearLayoutLeftWallet;

  @NonNull
  public final LinearLayout linearLayoutLeftWrite;

  @NonNull
  public final TextView textViewDesking;

  @NonNull
  public final TextView textViewTts;

  @NonNull
  public final TextView tvTongcoin;

  @NonNull
  public final TextView tvTongmile;

  @NonNull
  public final TextView tvTongmilecost;

  @NonNull
  public final TextView tvTongmoney;

  @NonNull
  public final TextView tvTongmoneycost;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * This is the only child held as a plain View, so its layout element may be any View subclass,
   * and the lookup at the end of bind accepts whatever it finds under view_Line.
   */
  @NonNull
  public final View viewLine;

  /**
   * Takes the root plus all 25 children by position, in the same order as the fields. Many
   * parameters share a type (eight TextViews, six ImageViews, six LinearLayouts), so a swapped
   * argument still compiles but wires a field to the wrong view.
   */
  private CellNavigationTopBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clMyNewsbook, @NonNull ConstraintLayout clNewsLetter,
      @NonNull ConstraintLayout clNft, @NonNull ConstraintLayout clServiceCenter,
      @NonNull ImageView ivNewsLetter, @NonNull ImageView ivNft, @NonNull ImageView ivServiceCenter,
      @NonNull ImageView ivTongcoin, @NonNull ImageView ivTongmile, @NonNull ImageView ivTongmoney,
      @NonNull LinearLayout linearLayoutLeftDesking, @NonNull LinearLayout linearLayoutLeftSearch,
      @NonNull LinearLayout linearLayoutLeftSet, @NonNull LinearLayout linearLayoutLeftTts,
      @NonNull LinearLayout linearLayoutLeftWallet, @NonNull LinearLayout linearLayoutLeftWrite,
      @NonNull TextView textViewDesking, @NonNull TextView textViewTts,
      @NonNull TextView tvTongcoin, @NonNull TextView tvTongmile,
      @NonNull TextView tvTongmilecost, @NonNull TextView tvTongmoney,
      @NonNull TextView tvTongmoneycost, @NonNull TextView tvWalletBalance,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clMyNewsbook = clMyNewsbook;
    this.clNewsLetter = clNewsLetter;
    this.clNft = clNft;
    this.clServiceCenter = clServiceCenter;
    this.ivNewsLetter = ivNewsLetter;
    this.ivNft = ivNft;
    this.ivServiceCenter = ivServiceCenter;
    this.ivTongcoin = ivTongcoin;
    this.ivTongmile = ivTongmile;
    this.ivTongmoney = ivTongmoney;
    this.linearLayoutLeftDesking = linearLayoutLeftDesking;
    this.linearLayoutLeftSearch = linearLayoutLeftSearch;
    this.linearLayoutLeftSet = linearLayoutLeftSet;
    this.linearLayoutLeftTts = linearLayoutLeftTts;
    this.linearLayoutLeftWallet = linearLayoutLeftWallet;
    this.linearLayoutLeftWrite = linearLayoutLeftWrite;
    this.textViewDesking = textViewDesking;
    this.textViewTts = textViewTts;
    this.tvTongcoin = tvTongcoin;
    this.tvTongmile = tvTongmile;
    this.tvTongmilecost = tvTongmilecost;
    this.tvTongmoney = tvTongmoney;
    this.tvTongmoneycost = tvTongmoneycost;
    this.tvWalletBalance = tvWalletBalance;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is attached
   * nowhere. The caller must add getRoot to a parent itself.
   */
  @NonNull
  public static CellNavigationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNavigationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned view is the layout's own LinearLayout root.
    // Attaching by hand afterwards gives bind that root rather than the parent, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_navigation_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, as long as its root is a LinearLayout containing all
   * 25 IDs. Nothing is cached, so each call repeats every lookup.
   */
  @NonNull
  public static CellNavigationTopBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a break leaves id naming the first missing child in this
    // order. For example, if tv_tongmile and view_Line are both absent, id is R.id.tv_tongmile and
    // only that name reaches the message.
    missingId: {
      id = R.id.cl_my_newsbook;
      ConstraintLayout clMyNewsbook = ViewBindings.findChildViewById(rootView, id);
      if (clMyNewsbook == null) {
        break missingId;
      }

      id = R.id.cl_news_letter;
      ConstraintLayout clNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (clNewsLetter == null) {
        break missingId;
      }

      id = R.id.cl_nft;
      ConstraintLayout clNft = ViewBindings.findChildViewById(rootView, id);
      if (clNft == null) {
        break missingId;
      }

      id = R.id.cl_service_center;
      ConstraintLayout clServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (clServiceCenter == null) {
        break missingId;
      }

      id = R.id.iv_news_letter;
      ImageView ivNewsLetter = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsLetter == null) {
        break missingId;
      }

      id = R.id.iv_nft;
      ImageView ivNft = ViewBindings.findChildViewById(rootView, id);
      if (ivNft == null) {
        break missingId;
      }

      id = R.id.iv_service_center;
      ImageView ivServiceCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceCenter == null) {
        break missingId;
      }

      id = R.id.iv_tongcoin;
      ImageView ivTongcoin = ViewBindings.findChildViewById(rootView, id);
      if (ivTongcoin == null) {
        break missingId;
      }

      id = R.id.iv_tongmile;
      ImageView ivTongmile = ViewBindings.findChildViewById(rootView, id);
      if (ivTongmile == null) {
        break missingId;
      }

      id = R.id.iv_tongmoney;
      ImageView ivTongmoney = ViewBindings.findChildViewById(rootView, id);
      if (ivTongmoney == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_desking;
      LinearLayout linearLayoutLeftDesking = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftDesking == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_Search;
      LinearLayout linearLayoutLeftSearch = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftSearch == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_Set;
      LinearLayout linearLayoutLeftSet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftSet == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_Tts;
      LinearLayout linearLayoutLeftTts = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftTts == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_Wallet;
      LinearLayout linearLayoutLeftWallet = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftWallet == null) {
        break missingId;
      }

      id = R.id.linearLayout_Left_Write;
      LinearLayout linearLayoutLeftWrite = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutLeftWrite == null) {
        break missingId;
      }

      id = R.id.textView_desking;
      TextView textViewDesking = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesking == null) {
        break missingId;
      }

      id = R.id.textView_Tts;
      TextView textViewTts = ViewBindings.findChildViewById(rootView, id);
      if (textViewTts == null) {
        break missingId;
      }

      id = R.id.tv_tongcoin;
      TextView tvTongcoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTongcoin == null) {
        break missingId;
      }

      id = R.id.tv_tongmile;
      TextView tvTongmile = ViewBindings.findChildViewById(rootView, id);
      if (tvTongmile == null) {
        break missingId;
      }

      id = R.id.tv_tongmilecost;
      TextView tvTongmilecost = ViewBindings.findChildViewById(rootView, id);
      if (tvTongmilecost == null) {
        break missingId;
      }

      id = R.id.tv_tongmoney;
      TextView tvTongmoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTongmoney == null) {
        break missingId;
      }

      id = R.id.tv_tongmoneycost;
      TextView tvTongmoneycost = ViewBindings.findChildViewById(rootView, id);
      if (tvTongmoneycost == null) {
        break missingId;
      }

      id = R.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // This is the last lookup: reaching the return below means all 25 children were found and
      // none of the final fields will hold null.
      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments line up one-to-one with the constructor's parameters. The cast throws
      // ClassCastException if rootView is not a LinearLayout, even after every child was found.
      return new CellNavigationTopBinding((LinearLayout) rootView, clMyNewsbook, clNewsLetter,
          clNft, clServiceCenter, ivNewsLetter, ivNft, ivServiceCenter, ivTongcoin, ivTongmile,
          ivTongmoney, linearLayoutLeftDesking, linearLayoutLeftSearch, linearLayoutLeftSet,
          linearLayoutLeftTts, linearLayoutLeftWallet, linearLayoutLeftWrite, textViewDesking,
          textViewTts, tvTongcoin, tvTongmile, tvTongmilecost, tvTongmoney, tvTongmoneycost,
          tvWalletBalance, viewLine);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message shows the ID as written in the resources rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
