/*
 * Binds the views of the cell_news_rhythm_title layout to typed fields under a LinearLayout root.
 * Callers inflate through one of the inflate methods or pass an existing view to bind, and every
 * path ends in bind. bind looks up twelve children by id in field order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException that names the first
 * missing id. The llTopTotal field is not looked up at all; it is the root itself, so it and
 * getRoot() return the same view.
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

public final class CellNewsRhythmTitleBinding implements ViewBinding {
  /**
   * Shared with llTopTotal: bind passes the same root object for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView ivCommentDot;

  @NonNull
  public final ImageView ivInfoReply;

  @NonNull
  public final ImageView ivThumbsUp;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final TextView tvCommentNumber;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvInfoReplyCount;

  @NonNull
  public final TextView tvThumbNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private; only bind calls it, after each looked-up view has been checked for
   * null.
   */
  private CellNewsRhythmTitleBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView ivCommentDot,
      @NonNull ImageView ivInfoReply, @NonNull ImageView ivThumbsUp,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout llTopTotal,
      @NonNull TextView tvCommentNumber, @NonNull TextView tvFrom,
      @NonNull TextView tvInfoReplyCount, @NonNull TextView tvThumbNumber,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.ivCommentDot = ivCommentDot;
    this.ivInfoReply = ivInfoReply;
    this.ivThumbsUp = ivThumbsUp;
    this.linearLayoutCell = linearLayoutCell;
    this.llTopTotal = llTopTotal;
    this.tvCommentNumber = tvCommentNumber;
    this.tvFrom = tvFrom;
    this.tvInfoReplyCount = tvInfoReplyCount;
    this.tvThumbNumber = tvThumbNumber;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsRhythmTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsRhythmTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives this layout's root. Attaching goes through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_news_rhythm_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsRhythmTitleBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it identifies the missing view for the
    // message.
    int id;
    missingId: {
      // Each step stops at the first null, so at most one missing view is reported and the rest
      // stay unchecked.
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.iv_comment_dot;
      ImageView ivCommentDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentDot == null) {
        break missingId;
      }

      id = R.id.iv_info_reply;
      ImageView ivInfoReply = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReply == null) {
        break missingId;
      }

      id = R.id.iv_thumbs_up;
      ImageView ivThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbsUp == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than a lookup, so it cannot be missing. A root that
      // is not a LinearLayout throws ClassCastException here, before any later lookup runs.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.tv_comment_number;
      TextView tvCommentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNumber == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_info_reply_count;
      TextView tvInfoReplyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoReplyCount == null) {
        break missingId;
      }

      id = R.id.tv_thumb_number;
      TextView tvThumbNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new CellNewsRhythmTitleBinding((LinearLayout) rootView, circleImagViewUserPic,
          ivCommentDot, ivInfoReply, ivThumbsUp, linearLayoutCell, llTopTotal, tvCommentNumber,
          tvFrom, tvInfoReplyCount, tvThumbNumber, tvTime, tvTitle, viewLine);
    }
    // Example: if tv_comment_number is absent, the five earlier lookups pass and id equals
    // R.id.tv_comment_number. getResourceName turns that id into the full resource name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
