/*
 * Binds the dialog_alert_below_menu layout, whose LinearLayout root holds seven CheckBox views and
 * nine LinearLayout views, all required. inflate builds the tree and passes its root to bind. bind
 * looks up each view by ID in a fixed order and stops at the first one it cannot find. Otherwise
 * it hands all sixteen views to the private constructor. The instance only stores references, and
 * callers reach the views through the public final fields.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Each field is final and set once in the private constructor, so a binding always refers to the
 * views of the one tree it was bound to. bind, called directly or through inflate, is the only way
 * to create one.
 */
public final class DialogAlertBelowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CheckBox fields and the LinearLayout fields that share a suffix, such as cbIct and llIct,
   * come from separate IDs. Nothing here links a row to its box, so any such pairing lives in the
   * calling code.
   */
  @NonNull
  public final CheckBox cbCulture;

  @NonNull
  public final CheckBox cbIct;

  @NonNull
  public final CheckBox cbIndustry;

  @NonNull
  public final CheckBox cbJungchi;

  @NonNull
  public final CheckBox cbReality;

  @NonNull
  public final CheckBox cbSocial;

  @NonNull
  public final CheckBox cbStock;

  @NonNull
  public final LinearLayout llCancle;

  @NonNull
  public final LinearLayout llCulture;

  @NonNull
  public final LinearLayout llIct;

  @NonNull
  public final LinearLayout llIndustry;

  @NonNull
  public final LinearLayout llJungchi;

  @NonNull
  public final LinearLayout llOk;

  @NonNull
  public final LinearLayout llReality;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final LinearLayout llStock;

  private DialogAlertBelowMenuBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCulture,
      @NonNull CheckBox cbIct, @NonNull CheckBox cbIndustry, @NonNull CheckBox cbJungchi,
      @NonNull CheckBox cbReality, @NonNull CheckBox cbSocial, @NonNull CheckBox cbStock,
      @NonNull LinearLayout llCancle, @NonNull LinearLayout llCulture, @NonNull LinearLayout llIct,
      @NonNull LinearLayout llIndustry, @NonNull LinearLayout llJungchi, @NonNull LinearLayout llOk,
      @NonNull LinearLayout llReality, @NonNull LinearLayout llSocial,
      @NonNull LinearLayout llStock) {
    this.rootView = rootView;
    this.cbCulture = cbCulture;
    this.cbIct = cbIct;
    this.cbIndustry = cbIndustry;
    this.cbJungchi = cbJungchi;
    this.cbReality = cbReality;
    this.cbSocial = cbSocial;
    this.cbStock = cbStock;
    this.llCancle = llCancle;
    this.llCulture = llCulture;
    this.llIct = llIct;
    this.llIndustry = llIndustry;
    this.llJungchi = llJungchi;
    this.llOk = llOk;
    this.llReality = llReality;
    this.llSocial = llSocial;
    this.llStock = llStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlertBelowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form has no parent, so the inflated root gets no layout params from a
    // container and stays detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlertBelowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_alert_below_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlertBelowMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // IDs are checked in the order listed, and id is reassigned before each lookup, so on a
      // break it holds the failing ID. For example, if both cb_ict and ll_ok are absent, the block
      // stops at cb_ict, the second check, and only that name is reported.
      id = R.id.cb_culture;
      CheckBox cbCulture = ViewBindings.findChildViewById(rootView, id);
      if (cbCulture == null) {
        break missingId;
      }

      id = R.id.cb_ict;
      CheckBox cbIct = ViewBindings.findChildViewById(rootView, id);
      if (cbIct == null) {
        break missingId;
      }

      id = R.id.cb_industry;
      CheckBox cbIndustry = ViewBindings.findChildViewById(rootView, id);
      if (cbIndustry == null) {
        break missingId;
      }

      id = R.id.cb_jungchi;
      CheckBox cbJungchi = ViewBindings.findChildViewById(rootView, id);
      if (cbJungchi == null) {
        break missingId;
      }

      id = R.id.cb_reality;
      CheckBox cbReality = ViewBindings.findChildViewById(rootView, id);
      if (cbReality == null) {
        break missingId;
      }

      id = R.id.cb_social;
      CheckBox cbSocial = ViewBindings.findChildViewById(rootView, id);
      if (cbSocial == null) {
        break missingId;
      }

      id = R.id.cb_stock;
      CheckBox cbStock = ViewBindings.findChildViewById(rootView, id);
      if (cbStock == null) {
        break missingId;
      }

      id = R.id.ll_cancle;
      LinearLayout llCancle = ViewBindings.findChildViewById(rootView, id);
      if (llCancle == null) {
        break missingId;
      }

      id = R.id.ll_culture;
      LinearLayout llCulture = ViewBindings.findChildViewById(rootView, id);
      if (llCulture == null) {
        break missingId;
      }

      id = R.id.ll_ict;
      LinearLayout llIct = ViewBindings.findChildViewById(rootView, id);
      if (llIct == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      LinearLayout llIndustry = ViewBindings.findChildViewById(rootView, id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.ll_jungchi;
      LinearLayout llJungchi = ViewBindings.findChildViewById(rootView, id);
      if (llJungchi == null) {
        break missingId;
      }

      id = R.id.ll_ok;
      LinearLayout llOk = ViewBindings.findChildViewById(rootView, id);
      if (llOk == null) {
        break missingId;
      }

      id = R.id.ll_reality;
      LinearLayout llReality = ViewBindings.findChildViewById(rootView, id);
      if (llReality == null) {
        break missingId;
      }

      id = R.id.ll_social;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.ll_stock;
      LinearLayout llStock = ViewBindings.findChildViewById(rootView, id);
      if (llStock == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new DialogAlertBelowMenuBinding((LinearLayout) rootView, cbCulture, cbIct, cbIndustry,
          cbJungchi, cbReality, cbSocial, cbStock, llCancle, llCulture, llIct, llIndustry,
          llJungchi, llOk, llReality, llSocial, llStock);
    }
    // Runs only after a break. The integer ID is turned into its full resource name so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
