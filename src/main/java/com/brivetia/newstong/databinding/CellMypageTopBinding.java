/*
 * Holds typed, non-null references to the LinearLayout root of the cell_mypage_top layout and
 * twenty-eight views beneath it: two CircleImageViews, one ImageView, sixteen LinearLayouts and
 * nine TextViews. Either inflate overload creates the layout and passes the root to bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves the children one by one in a
 * fixed order through ViewBindings.findChildViewById. It passes them to the private constructor
 * only after every lookup has returned non-null. The first child that cannot be found stops the
 * process with a NullPointerException naming its resource id.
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

public final class CellMypageTopBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the same object that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.circleImagView_Setting, the first id bind checks; a layout without it fails
   * before any other view is looked up.
   */
  @NonNull
  public final CircleImageView circleImagViewSetting;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  /**
   * The only plain ImageView field; resolved from R.id.iv_my_newsbook_status and checked third,
   * after both CircleImageViews.
   */
  @NonNull
  public final ImageView ivMyNewsbookStatus;

  /**
   * The sixteen LinearLayout fields from here through llSubRequest are declared in the same order
   * as their checks in bind and as the constructor's parameters.
   */
  @NonNull
  public final LinearLayout linearLayoutOneMediaSubPay;

  @NonNull
  public final LinearLayout linearLayoutOneMidea;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final LinearLayout linearLayoutSub;

  @NonNull
  public final LinearLayout linearLayoutSubAdd;

  @NonNull
  public final LinearLayout linearLayoutSubPay;

  @NonNull
  public final LinearLayout linearLayoutSubPayCancel;

  @NonNull
  public final LinearLayout linearLayoutSubPaySeller;

  @NonNull
  public final LinearLayout linearLayoutSubPaying;

  /**
   * The five ll_follower and ll_following ids are checked one after another, after the
   * linearLayout_ group. Each one is required, so a layout lacking any of them cannot be bound by
   * this class.
   */
  @NonNull
  public final LinearLayout llFollower;

  @NonNull
  public final LinearLayout llFollowerFinish;

  @NonNull
  public final LinearLayout llFollowerNot;

  @NonNull
  public final LinearLayout llFollowerRequest;

  @NonNull
  public final LinearLayout llFollowing;

  @NonNull
  public final LinearLayout llMyNewsbookStatus;

  @NonNull
  public final LinearLayout llSubRequest;

  /**
   * The nine TextView fields from here to the end are checked last in bind, so a missing TextView
   * is reported only if every image and LinearLayout child was found.
   */
  @NonNull
  public final TextView textViewIntroduce;

  @NonNull
  public final TextView textViewProfileModify;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final TextView textViewUserNick;

  @NonNull
  public final TextView tvFollowerCnt;

  @NonNull
  public final TextView tvFollowingCnt;

  @NonNull
  public final TextView tvMyNewsbookStatus;

  @NonNull
  public final TextView tvScrapCnt;

  @NonNull
  public final TextView tvSubPaySeller;

  /**
   * Private and reached only from bind. The twenty-nine arguments are positional and many share a
   * type, so swapping two LinearLayout or TextView arguments would still compile but would bind
   * fields to the wrong views.
   */
  private CellMypageTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewSetting,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView ivMyNewsbookStatus,
      @NonNull LinearLayout linearLayoutOneMediaSubPay,
      @NonNull LinearLayout linearLayoutOneMidea, @NonNull LinearLayout linearLayoutSort,
      @NonNull LinearLayout linearLayoutSub, @NonNull LinearLayout linearLayoutSubAdd,
      @NonNull LinearLayout linearLayoutSubPay, @NonNull LinearLayout linearLayoutSubPayCancel,
      @NonNull LinearLayout linearLayoutSubPaySeller,
      @NonNull LinearLayout linearLayoutSubPaying, @NonNull LinearLayout llFollower,
      @NonNull LinearLayout llFollowerFinish, @NonNull LinearLayout llFollowerNot,
      @NonNull LinearLayout llFollowerRequest, @NonNull LinearLayout llFollowing,
      @NonNull LinearLayout llMyNewsbookStatus, @NonNull LinearLayout llSubRequest,
      @NonNull TextView textViewIntroduce, @NonNull TextView textViewProfileModify,
      @NonNull TextView textViewSort, @NonNull TextView textViewUserNick,
      @NonNull TextView tvFollowerCnt, @NonNull TextView tvFollowingCnt,
      @NonNull TextView tvMyNewsbookStatus, @NonNull TextView tvScrapCnt,
      @NonNull TextView tvSubPaySeller) {
    this.rootView = rootView;
    this.circleImagViewSetting = circleImagViewSetting;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.ivMyNewsbookStatus = ivMyNewsbookStatus;
    this.linearLayoutOneMediaSubPay = linearLayoutOneMediaSubPay;
    this.linearLayoutOneMidea = linearLayoutOneMidea;
    this.linearLayoutSort = linearLayoutSort;
    this.linearLayoutSub = linearLayoutSub;
    this.linearLayoutSubAdd = linearLayoutSubAdd;
    this.linearLayoutSubPay = linearLayoutSubPay;
    this.linearLayoutSubPayCancel = linearLayoutSubPayCancel;
    this.linearLayoutSubPaySeller = linearLayoutSubPaySeller;
    this.linearLayoutSubPaying = linearLayoutSubPaying;
    this.llFollower = llFollower;
    this.llFollowerFinish = llFollowerFinish;
    this.llFollowerNot = llFollowerNot;
    this.llFollowerRequest = llFollowerRequest;
    this.llFollowing = llFollowing;
    this.llMyNewsbookStatus = llMyNewsbookStatus;
    this.llSubRequest = llSubRequest;
    this.textViewIntroduce = textViewIntroduce;
    this.textViewProfileModify = textViewProfileModify;
    this.textViewSort = textViewSort;
    this.textViewUserNick = textViewUserNick;
    this.tvFollowerCnt = tvFollowerCnt;
    this.tvFollowingCnt = tvFollowingCnt;
    this.tvMyNewsbookStatus = tvMyNewsbookStatus;
    this.tvScrapCnt = tvScrapCnt;
    this.tvSubPaySeller = tvSubPaySeller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until a caller
   * adds it.
   */
  @NonNull
  public static CellMypageTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is honored by addView and not by the inflater, because inflating with attach
   * true would return parent instead of the new root, and bind needs the root. A true flag
   * requires a non-null parent.
   */
  @NonNull
  public static CellMypageTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_mypage_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all twenty-eight ids, whether it came from inflate or
   * from elsewhere. Lookups search below rootView, and the root itself must be a LinearLayout.
   */
  @NonNull
  public static CellMypageTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup and read only on the error path, so after a break it
    // identifies the failing view. For example, with ll_follower and tv_scrap_cnt both missing,
    // the lookups through linearLayout_Sub_Paying succeed, the break happens at R.id.ll_follower,
    // and tv_scrap_cnt is never checked.
    missingId: {
      id = R.id.circleImagView_Setting;
      CircleImageView circleImagViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewSetting == null) {
        break missingId;
      }

      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.iv_my_newsbook_status;
      ImageView ivMyNewsbookStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivMyNewsbookStatus == null) {
        break missingId;
      }

      id = R.id.linearLayout_One_Media_Sub_Pay;
      LinearLayout linearLayoutOneMediaSubPay = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOneMediaSubPay == null) {
        break missingId;
      }

      id = R.id.linearLayout_One_Midea;
      LinearLayout linearLayoutOneMidea = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOneMidea == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub;
      LinearLayout linearLayoutSub = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSub == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_add;
      LinearLayout linearLayoutSubAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubAdd == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_Pay;
      LinearLayout linearLayoutSubPay = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubPay == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_Pay_Cancel;
      LinearLayout linearLayoutSubPayCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubPayCancel == null) {
        break missingId;
      }

      // This id is spelled in lowercase as sub_pay_seller, while the neighbouring ids capitalise
      // their parts. The lookup must match the layout's spelling exactly, and the field is named
      // linearLayoutSubPaySeller either way.
      id = R.id.linearLayout_sub_pay_seller;
      LinearLayout linearLayoutSubPaySeller = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubPaySeller == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sub_Paying;
      LinearLayout linearLayoutSubPaying = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSubPaying == null) {
        break missingId;
      }

      id = R.id.ll_follower;
      LinearLayout llFollower = ViewBindings.findChildViewById(rootView, id);
      if (llFollower == null) {
        break missingId;
      }

      id = R.id.ll_follower_finish;
      LinearLayout llFollowerFinish = ViewBindings.findChildViewById(rootView, id);
      if (llFollowerFinish == null) {
        break missingId;
      }

      id = R.id.ll_follower_not;
      LinearLayout llFollowerNot = ViewBindings.findChildViewById(rootView, id);
      if (llFollowerNot == null) {
        break missingId;
      }

      id = R.id.ll_follower_request;
      LinearLayout llFollowerRequest = ViewBindings.findChildViewById(rootView, id);
      if (llFollowerRequest == null) {
        break missingId;
      }

      id = R.id.ll_following;
      LinearLayout llFollowing = ViewBindings.findChildViewById(rootView, id);
      if (llFollowing == null) {
        break missingId;
      }

      // ll_my_newsbook_status, iv_my_newsbook_status and tv_my_newsbook_status share a stem but
      // are separate ids, and each is checked on its own.
      id = R.id.ll_my_newsbook_status;
      LinearLayout llMyNewsbookStatus = ViewBindings.findChildViewById(rootView, id);
      if (llMyNewsbookStatus == null) {
        break missingId;
      }

      id = R.id.ll_sub_request;
      LinearLayout llSubRequest = ViewBindings.findChildViewById(rootView, id);
      if (llSubRequest == null) {
        break missingId;
      }

      id = R.id.textView_Introduce;
      TextView textViewIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (textViewIntroduce == null) {
        break missingId;
      }

      id = R.id.textView_Profile_Modify;
      TextView textViewProfileModify = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileModify == null) {
        break missingId;
      }

      id = R.id.textView_Sort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.textView_UserNick;
      TextView textViewUserNick = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserNick == null) {
        break missingId;
      }

      // From here the tv_ prefixed TextViews are looked up. As with every other check, a null
      // result jumps straight to the error path and skips the remaining lookups and the
      // constructor.
      id = R.id.tv_follower_cnt;
      TextView tvFollowerCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowerCnt == null) {
        break missingId;
      }

      id = R.id.tv_following_cnt;
      TextView tvFollowingCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCnt == null) {
        break missingId;
      }

      id = R.id.tv_my_newsbook_status;
      TextView tvMyNewsbookStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNewsbookStatus == null) {
        break missingId;
      }

      id = R.id.tv_scrap_cnt;
      TextView tvScrapCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvScrapCnt == null) {
        break missingId;
      }

      id = R.id.tv_sub_pay_seller;
      TextView tvSubPaySeller = ViewBindings.findChildViewById(rootView, id);
      if (tvSubPaySeller == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned non-null. The cast of rootView to
      // LinearLayout throws ClassCastException if the view handed to bind is of some other class.
      return new CellMypageTopBinding((LinearLayout) rootView, circleImagViewSetting,
          circleImagViewUserPic, ivMyNewsbookStatus, linearLayoutOneMediaSubPay, linearLayoutOneMidea,
          linearLayoutSort, linearLayoutSub, linearLayoutSubAdd, linearLayoutSubPay,
          linearLayoutSubPayCancel, linearLayoutSubPaySeller, linearLayoutSubPaying, llFollower,
          llFollowerFinish, llFollowerNot, llFollowerRequest, llFollowing, llMyNewsbookStatus,
          llSubRequest, textViewIntroduce, textViewProfileModify, textViewSort, textViewUserNick,
          tvFollowerCnt, tvFollowingCnt, tvMyNewsbookStatus, tvScrapCnt, tvSubPaySeller);
    }
    // getResourceName turns the int held in id into its full resource name, so the message names
    // the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
