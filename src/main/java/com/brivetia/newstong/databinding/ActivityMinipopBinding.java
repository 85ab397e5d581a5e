/*
 * Binds the layout R.layout.activity_minipop, whose root is a LinearLayout, to nine typed child
 * views: eight LinearLayouts and one TextView. inflate builds the tree and hands its root to bind.
 * bind checks each id in a fixed order, then passes all the views, with the root, to the private
 * constructor. If any id is absent, no instance is created and a NullPointerException names the
 * first missing one. Fields are final, so a binding always points at the same views it was built
 * with.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityMinipopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field keeps the id's capital L, matching R.id.LinearMiniset exactly; it is not renamed to
   * camel case like the other fields.
   */
  @NonNull
  public final LinearLayout LinearMiniset;

  /**
   * Looked up by R.id.linearLayout_Arrow_Bottom. For this and the following LinearLayout fields,
   * the underscores in the id are dropped to form the field name.
   */
  @NonNull
  public final LinearLayout linearLayoutArrowBottom;

  @NonNull
  public final LinearLayout linearLayoutArrowBottomCenter;

  @NonNull
  public final LinearLayout linearLayoutArrowTop;

  @NonNull
  public final LinearLayout linearLayoutArrowTopCenter;

  @NonNull
  public final LinearLayout linearLayoutCancel;

  @NonNull
  public final LinearLayout linearLayoutDelete;

  @NonNull
  public final LinearLayout linearLayoutNoWant;

  @NonNull
  public final TextView textViewAdjust;

  /**
   * Only bind calls this, and only with every view already confirmed non-null.
   */
  private ActivityMinipopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearMiniset, @NonNull LinearLayout linearLayoutArrowBottom,
      @NonNull LinearLayout linearLayoutArrowBottomCenter,
      @NonNull LinearLayout linearLayoutArrowTop,
      @NonNull LinearLayout linearLayoutArrowTopCenter, @NonNull LinearLayout linearLayoutCancel,
      @NonNull LinearLayout linearLayoutDelete, @NonNull LinearLayout linearLayoutNoWant,
      @NonNull TextView textViewAdjust) {
    this.rootView = rootView;
    this.LinearMiniset = LinearMiniset;
    this.linearLayoutArrowBottom = linearLayoutArrowBottom;
    this.linearLayoutArrowBottomCenter = linearLayoutArrowBottomCenter;
    this.linearLayoutArrowTop = linearLayoutArrowTop;
    this.linearLayoutArrowTopCenter = linearLayoutArrowTopCenter;
    this.linearLayoutCancel = linearLayoutCancel;
    this.linearLayoutDelete = linearLayoutDelete;
    this.linearLayoutNoWant = linearLayoutNoWant;
    this.textViewAdjust = textViewAdjust;
  }

  /**
   * Returns the LinearLayout root that bind was given, typed as LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMinipopBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the root's layout parameters from the XML are not
    // applied and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMinipopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind gets the layout root and not the parent. A
    // non-null parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_minipop, parent, false);
    // This step requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinipopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any break skips the return and reaches the error path, so the constructor runs only when all
    // nine views were found.
    missingId: {
      id = R.id.LinearMiniset;
      LinearLayout LinearMiniset = ViewBindings.findChildViewById(rootView, id);
      if (LinearMiniset == null) {
        break missingId;
      }

      // The order of checks decides what gets reported. If LinearMiniset exists but this view and
      // linearLayout_Delete are both missing, the break happens here and only
      // linearLayout_Arrow_Bottom is named.
      id = R.id.linearLayout_Arrow_Bottom;
      LinearLayout linearLayoutArrowBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArrowBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout_Arrow_Bottom_Center;
      LinearLayout linearLayoutArrowBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArrowBottomCenter == null) {
        break missingId;
      }

      id = R.id.linearLayout_Arrow_Top;
      LinearLayout linearLayoutArrowTop = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArrowTop == null) {
        break missingId;
      }

      id = R.id.linearLayout_Arrow_Top_Center;
      LinearLayout linearLayoutArrowTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutArrowTopCenter == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cancel;
      LinearLayout linearLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCancel == null) {
        break missingId;
      }

      id = R.id.linearLayout_Delete;
      LinearLayout linearLayoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout_NoWant;
      LinearLayout linearLayoutNoWant = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNoWant == null) {
        break missingId;
      }

      id = R.id.textViewAdjust;
      TextView textViewAdjust = ViewBindings.findChildViewById(rootView, id);
      if (textViewAdjust == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ActivityMinipopBinding((LinearLayout) rootView, LinearMiniset,
          linearLayoutArrowBottom, linearLayoutArrowBottomCenter, linearLayoutArrowTop,
          linearLayoutArrowTopCenter, linearLayoutCancel, linearLayoutDelete, linearLayoutNoWant,
          textViewAdjust);
    }
    // Reached only via a break, with id holding the first missing view's id, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
