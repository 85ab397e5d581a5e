/*
 * Binds view_drag_genre, a RelativeLayout holding an overlay, two custom grid views, a loading bar
 * container, a dropdown and a shadow image. The inflate overloads build the layout and hand it to
 * bind, which finds each of the six children by ID in a fixed order. Binding succeeds only when
 * all six are present; otherwise it throws, naming the first missing ID. The holder keeps no state
 * beyond these references, so its fields are valid exactly as long as the inflated view tree is.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.activity.DropdownSpinner;
import com.brivetia.newstong.dragdrop.widget.CustomGridView;
import com.brivetia.newstong.dragdrop.widget.DragDropGirdView;

public final class ViewDragGenreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityOverlay;

  @NonNull
  public final CustomGridView addGridview;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  @NonNull
  public final DropdownSpinner spinerNewstongCategory;

  /**
   * Holds whatever view carries ID tagdrag_view; bind requires it to be a DragDropGirdView.
   */
  @NonNull
  public final DragDropGirdView tagdragView;

  @NonNull
  public final ImageView tileDragShadowOverlay;

  private ViewDragGenreBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityOverlay, @NonNull CustomGridView addGridview,
      @NonNull RelativeLayout relativeLayoutLoadingbar,
      @NonNull DropdownSpinner spinerNewstongCategory, @NonNull DragDropGirdView tagdragView,
      @NonNull ImageView tileDragShadowOverlay) {
    this.rootView = rootView;
    this.activityOverlay = activityOverlay;
    this.addGridview = addGridview;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
    this.spinerNewstongCategory = spinerNewstongCategory;
    this.tagdragView = tagdragView;
    this.tileDragShadowOverlay = tileDragShadowOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached and has no container layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent, if any, supply layout params without attaching; attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_drag_genre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragGenreBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // id is set before each search, so after a break it names the first absent view; with both the
    // overlay and the grid missing, the message names activity_overlay.
    missingId: {
      id = R.id.activity_overlay;
      FrameLayout activityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityOverlay == null) {
        break missingId;
      }

      id = R.id.add_gridview;
      // findChildViewById returns the result already typed for its target, so a view with this ID
      // of another class throws ClassCastException instead of reaching the null check.
      CustomGridView addGridview = ViewBindings.findChildViewById(rootView, id);
      if (addGridview == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      id = R.id.spiner_newstong_category;
      DropdownSpinner spinerNewstongCategory = ViewBindings.findChildViewById(rootView, id);
      if (spinerNewstongCategory == null) {
        break missingId;
      }

      id = R.id.tagdrag_view;
      DragDropGirdView tagdragView = ViewBindings.findChildViewById(rootView, id);
      if (tagdragView == null) {
        break missingId;
      }

      id = R.id.tile_drag_shadow_overlay;
      ImageView tileDragShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tileDragShadowOverlay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; all six children were found below it.
      return new ViewDragGenreBinding((RelativeLayout) rootView, activityOverlay, addGridview,
          relativeLayoutLoadingbar, spinerNewstongCategory, tagdragView, tileDragShadowOverlay);
    }
    // Entered only through a break, so the resource name here belongs to the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
