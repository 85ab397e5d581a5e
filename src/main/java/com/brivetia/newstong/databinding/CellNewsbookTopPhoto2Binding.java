/*
 * Wraps the views of the cell_newsbook_top_photo_2 layout in one object with a typed, non-null
 * field per view. Both inflate methods build the view tree and pass its root to bind. bind looks
 * up each required child by id in a fixed order and either constructs the binding or throws an
 * exception naming the first id it could not find. An instance holds only these view references
 * and has no other state.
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

/**
 * A view binding class for the layout file <code>cell_newsbook_top_photo_2.xml</code>.
 */
public final class CellNewsbookTopPhoto2Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts whatever view it receives to LinearLayout, so the
   * layout's top element must be a LinearLayout.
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
  public final ImageView ivInfoReply;

  @NonNull
  public final ImageView ivInfoScrap;

  @NonNull
  public final ImageView ivInfoShare;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llNftTtcoin;

  /**
   * Not found by id: bind assigns the root itself here, so this field and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout llTopTotal;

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
  public final TextView tvCost;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvInfoReplyCount;

  @NonNull
  public final TextView tvNftTtcoincnt;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which passes a found, non-null view for every
   * parameter; nothing here checks them again.
   */
  private CellNewsbookTopPhoto2Binding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCountPlus, @NonNull ImageView ivInfoMenu,
      @NonNull ImageView ivInfoReply, @NonNull ImageView ivInfoScrap, @NonNull ImageView ivInfoShare,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llNftTtcoin, @NonNull LinearLayout llTopTotal,
      @NonNull LinearLayout llTtcoin, @NonNull TextView textViewNewsBottom,
      @NonNull TextView textViewNewsReply, @NonNull TextView textViewNewsTime,
      @NonNull TextView textViewNewsTitle, @NonNull TextView tvCost, @NonNull TextView tvFollowers,
      @NonNull TextView tvInfoReplyCount, @NonNull TextView tvNftTtcoincnt,
      @NonNull TextView tvTtcoincnt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.ivInfoMenu = ivInfoMenu;
    this.ivInfoReply = ivInfoReply;
    this.ivInfoScrap = ivInfoScrap;
    this.ivInfoShare = ivInfoShare;
    this.linearLayoutCell = linearLayoutCell;
    this.llFollowers = llFollowers;
    this.llNftTtcoin = llNftTtcoin;
    this.llTopTotal = llTopTotal;
    this.llTtcoin = llTtcoin;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.tvCost = tvCost;
    this.tvFollowers = tvFollowers;
    this.tvInfoReplyCount = tvInfoReplyCount;
    this.tvNftTtcoincnt = tvNftTtcoincnt;
    this.tvTtcoincnt = tvTtcoincnt;
    this.viewLine = viewLine;
  }

  /**
   * Returns the exact view that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static CellNewsbookTopPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; a non-null parent still lets the inflater
    // create layout params that suit that container type.
    View root = inflater.inflate(R.layout.cell_newsbook_top_photo_2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Runs 21 id lookups in the order of the fields and fills the root field without a lookup. For
   * example, if ll_followers is absent, the first eight lookups succeed, id holds
   * R.id.ll_followers when the block is left, and the exception message names that id.
   */
  @NonNull
  public static CellNewsbookTopPhoto2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.circleImagView_UserPic;
      // findChildViewById searches below rootView and returns null, rather than throwing, when no
      // view has the id; the null check turns that into a break.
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

      id = R.id.iv_info_reply;
      ImageView ivInfoReply = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReply == null) {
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

      id = R.id.ll_nft_ttcoin;
      LinearLayout llNftTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llNftTtcoin == null) {
        break missingId;
      }

      // Throws ClassCastException, before any binding is made, if the root is not a LinearLayout.
      LinearLayout llTopTotal = (LinearLayout) rootView;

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

      id = R.id.tv_info_reply_count;
      TextView tvInfoReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_nft_ttcoincnt;
      TextView tvNftTtcoincnt = ViewBindings.findChildViewById(rootView, id);
      if (tvNftTtcoincnt == null) {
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

      // Reached only when every lookup above found its view; the same root is passed twice, as
      // rootView and as llTopTotal.
      return new CellNewsbookTopPhoto2Binding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewBar, imageViewCountPlus, ivInfoMenu, ivInfoReply, ivInfoScrap, ivInfoShare,
          linearLayoutCell, llFollowers, llNftTtcoin, llTopTotal, llTtcoin, textViewNewsBottom,
          textViewNewsReply, textViewNewsTime, textViewNewsTitle, tvCost, tvFollowers,
          tvInfoReplyCount, tvNftTtcoincnt, tvTtcoincnt, viewLine);
    }
    // id still holds the value set just before the break, which is the missing view;
    // getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
