/*
 * Binds the live-setting screen's layout to typed view references. inflate builds the tree from
 * R.layout.activity_live_setting and hands its root to bind, which looks up nineteen child views
 * by id and passes them, with the root, to the private constructor. Callers then read final fields
 * such as cbAdvertise or etExplain1 directly instead of searching the tree again. bind either
 * fills every field or throws a NullPointerException naming the first absent id, and it casts the
 * root to FrameLayout.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityLiveSettingBinding implements ViewBinding {
  /**
   * This field is private and is exposed only through getRoot, which returns it typed as
   * FrameLayout rather than plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbAdvertise;

  @NonNull
  public final CheckBox cbMidAdvertise;

  @NonNull
  public final CheckBox cbReservation;

  @NonNull
  public final CheckBox cbStartAdvertise;

  @NonNull
  public final EditText etExplain1;

  @NonNull
  public final EditText etExplain2;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivReservation;

  @NonNull
  public final LinearLayout llCategoryInsert;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvExplain1;

  @NonNull
  public final TextView tvExplain2;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvReservationDate;

  private ActivityLiveSettingBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbAdvertise,
      @NonNull CheckBox cbMidAdvertise, @NonNull CheckBox cbReservation,
      @NonNull CheckBox cbStartAdvertise, @NonNull EditText etExplain1, @NonNull EditText etExplain2,
      @NonNull ImageView ivLocation, @NonNull ImageView ivReservation,
      @NonNull LinearLayout llCategoryInsert, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llReservation, @NonNull ScrollView scroll,
      @NonNull TextView textViewNext, @NonNull Toolbar toolbar, @NonNull TextView tvCategory,
      @NonNull TextView tvExplain1, @NonNull TextView tvExplain2, @NonNull TextView tvLocation,
      @NonNull TextView tvReservationDate) {
    this.rootView = rootView;
    this.cbAdvertise = cbAdvertise;
    this.cbMidAdvertise = cbMidAdvertise;
    this.cbReservation = cbReservation;
    this.cbStartAdvertise = cbStartAdvertise;
    this.etExplain1 = etExplain1;
    this.etExplain2 = etExplain2;
    this.ivLocation = ivLocation;
    this.ivReservation = ivReservation;
    this.llCategoryInsert = llCategoryInsert;
    this.llLocation = llLocation;
    this.llReservation = llReservation;
    this.scroll = scroll;
    this.textViewNext = textViewNext;
    this.toolbar = toolbar;
    this.tvCategory = tvCategory;
    this.tvExplain1 = tvExplain1;
    this.tvExplain2 = tvExplain2;
    this.tvLocation = tvLocation;
    this.tvReservationDate = tvReservationDate;
  }

  /**
   * Returns the same view bind received, which is the top of the tree that holds every field
   * below.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the layout parameters on the XML root
   * element are not applied, and the caller must attach the returned root itself.
   */
  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view; a non-null parent only supplies
    // layout parameters. Attaching separately below means bind always gets the layout's own root,
    // because inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_live_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated some other way, provided it contains every id below. Each view is
   * searched for beneath rootView, not on rootView itself.
   */
  @NonNull
  public static ActivityLiveSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves this labeled block, skipping the return and falling through to the error
    // path. Reaching the return means all nineteen lookups succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if cb_advertise
      // is found but cb_mid_advertise is not, id still holds R.id.cb_mid_advertise at the break,
      // so the message names that id, and later ids are never checked.
      id = R.id.cb_advertise;
      CheckBox cbAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (cbAdvertise == null) {
        break missingId;
      }

      id = R.id.cb_mid_advertise;
      CheckBox cbMidAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (cbMidAdvertise == null) {
        break missingId;
      }

      id = R.id.cb_reservation;
      CheckBox cbReservation = ViewBindings.findChildViewById(rootView, id);
      if (cbReservation == null) {
        break missingId;
      }

      id = R.id.cb_start_advertise;
      CheckBox cbStartAdvertise = ViewBindings.findChildViewById(rootView, id);
      if (cbStartAdvertise == null) {
        break missingId;
      }

      id = R.id.et_explain1;
      EditText etExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (etExplain1 == null) {
        break missingId;
      }

      id = R.id.et_explain2;
      EditText etExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (etExplain2 == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_reservation;
      ImageView ivReservation = ViewBindings.findChildViewById(rootView, id);
      if (ivReservation == null) {
        break missingId;
      }

      id = R.id.ll_category_insert;
      LinearLayout llCategoryInsert = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryInsert == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_reservation;
      LinearLayout llReservation = ViewBindings.findChildViewById(rootView, id);
      if (llReservation == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView_next;
      TextView textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_explain1;
      TextView tvExplain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain1 == null) {
        break missingId;
      }

      id = R.id.tv_explain2;
      TextView tvExplain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain2 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_reservation_date;
      TextView tvReservationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationDate == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityLiveSettingBinding((FrameLayout) rootView, cbAdvertise, cbMidAdvertise,
          cbReservation, cbStartAdvertise, etExplain1, etExplain2, ivLocation, ivReservation,
          llCategoryInsert, llLocation, llReservation, scroll, textViewNext, toolbar, tvCategory,
          tvExplain1, tvExplain2, tvLocation, tvReservationDate);
    }
    // Reached only after a break, when id holds the missing view's id. getResourceName turns that
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
