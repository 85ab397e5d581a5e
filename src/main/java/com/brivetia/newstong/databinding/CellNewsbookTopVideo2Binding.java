/*
 * Turns an inflated cell_newsbook_top_video_2 layout into a holder of final, typed references to
 * its views: a CircleImageView, image views, linear containers, text views and a plain View. Both
 * inflate overloads build the view tree and pass it to bind, which resolves each reference once,
 * so callers read views through the fields and the root through getRoot instead of searching
 * again. A holder exists only when every expected view is found; otherwise bind throws. The root
 * must be a LinearLayout, since it is cast to that type and also serves as llTopTotal.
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
import com.brivetia.newstong.util.CircleImageView;

public final class CellNewsbookTopVideo2Binding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView ivInfoMenu;

  @NonNull
  public final ImageView ivInfoScrap;

  @NonNull
  public final ImageView ivInfoShare;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout llFollowers;

  /**
   * Same object as rootView, because bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final LinearLayout llVideoInner;

  @NonNull
  public final LinearLayout llVideoTotal;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  private CellNewsbookTopVideo2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCountPlus, @NonNull ImageView ivInfoMenu,
      @NonNull ImageView ivInfoScrap, @NonNull ImageView ivInfoShare,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTtcoin,
      @NonNull LinearLayout llVideoInner, @NonNull LinearLayout llVideoTotal,
      @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsReply,
      @NonNull TextView textViewNewsTime, @NonNull TextView textViewNewsTitle,
      @NonNull TextView tvCost, @NonNull TextView tvFollowers, @NonNull TextView tvTtcoincnt,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.ivInfoMenu = ivInfoMenu;
    this.ivInfoScrap = ivInfoScrap;
    this.ivInfoShare = ivInfoShare;
    this.linearLayoutCell = linearLayoutCell;
    this.llFollowers = llFollowers;
    this.llTopTotal = llTopTotal;
    this.llTtcoin = llTtcoin;
    this.llVideoInner = llVideoInner;
    this.llVideoTotal = llVideoTotal;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.tvCost = tvCost;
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
   * Inflates without a parent, so the root gets no LayoutParams from one and stays unattached for
   * the caller to place.
   */
  @NonNull
  public static CellNewsbookTopVideo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopVideo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by hand below, because
    // inflating with attachToRoot true would return the parent rather than the root that bind
    // needs.
    View root = inflater.inflate(R.layout.cell_newsbook_top_video_2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, as addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookTopVideo2Binding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one ends in an exception naming its ID.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, and id always holds
    // the ID tried last. For example, if imageView_Bar is absent, id is R.id.imageView_Bar when
    // the lookup returns null, so the message names it; with several views absent, only the first
    // in this order is reported.
    missingId: {
      id = R.id.circleImagView_UserPic;
      // findChildViewById searches only below the root and returns null on no match; the
      // assignment casts to the declared type, so a view of another class under this ID throws
      // ClassCastException instead.
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Count_Plus;
      ImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.iv_info_menu;
      ImageView ivInfoMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoMenu == null) {
        break missingId;
      }

      id = R.id.iv_info_scrap;
      ImageView ivInfoScrap = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoScrap == null) {
        break missingId;
      }

      id = R.id.iv_info_share;
      ImageView ivInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShare == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.ll_followers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      // Taken directly from the root because findChildViewById never examines the root itself; the
      // cast throws if the root is not a LinearLayout.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.ll_video_inner;
      LinearLayout llVideoInner = ViewBindings.findChildViewById(rootView, id);
      if (llVideoInner == null) {
        break missingId;
      }

      id = R.id.ll_video_total;
      LinearLayout llVideoTotal = ViewBindings.findChildViewById(rootView, id);
      if (llVideoTotal == null) {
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

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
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

      // Reached only when all lookups succeeded; the root goes in both as rootView and as
      // llTopTotal.
      return new CellNewsbookTopVideo2Binding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewBar, imageViewCountPlus, ivInfoMenu, ivInfoScrap, ivInfoShare,
          linearLayoutCell, llFollowers, llTopTotal, llTtcoin, llVideoInner, llVideoTotal,
          textViewNewsBottom, textViewNewsReply, textViewNewsTime, textViewNewsTitle, tvCost,
          tvFollowers, tvTtcoincnt, viewLine);
    }
    // Reached only through a break; the failure becomes a NullPointerException, so no partly
    // filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
