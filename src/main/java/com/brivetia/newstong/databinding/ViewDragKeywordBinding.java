/*
 * Wraps one inflated layout and exposes its root RelativeLayout plus six child views, two of them
 * CustomGridView, as final fields. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or hand an already inflated root to bind directly.
 * bind looks the children up in a fixed order and constructs the object only once every lookup
 * succeeds, so an instance never holds a null field. Any absent child ends the call with a
 * NullPointerException naming that id.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dragdrop.widget.CustomGridView;

public final class ViewDragKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout activityOverlay;

  @NonNull
  public final CustomGridView addGridview;

  @NonNull
  public final EditText editTextKeyword;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  @NonNull
  public final CustomGridView tagdragView;

  @NonNull
  public final ImageView tileDragShadowOverlay;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked.
   */
  private ViewDragKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout activityOverlay, @NonNull CustomGridView addGridview,
      @NonNull EditText editTextKeyword, @NonNull RelativeLayout relativeLayoutLoadingbar,
      @NonNull CustomGridView tagdragView, @NonNull ImageView tileDragShadowOverlay) {
    this.rootView = rootView;
    this.activityOverlay = activityOverlay;
    this.addGridview = addGridview;
    this.editTextKeyword = editTextKeyword;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
    this.tagdragView = tagdragView;
    this.tileDragShadowOverlay = tileDragShadowOverlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDragKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params derived from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDragKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately, so attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_drag_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDragKeywordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup jump straight to the error path with id still set
    // to the view that was missing. ViewBindings.findChildViewById searches beneath rootView, not
    // rootView itself.
    missingId: {
      id = R.id.activity_overlay;
      FrameLayout activityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (activityOverlay == null) {
        break missingId;
      }

      id = R.id.add_gridview;
      CustomGridView addGridview = ViewBindings.findChildViewById(rootView, id);
      if (addGridview == null) {
        break missingId;
      }

      id = R.id.editText_Keyword;
      EditText editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      id = R.id.tagdrag_view;
      CustomGridView tagdragView = ViewBindings.findChildViewById(rootView, id);
      if (tagdragView == null) {
        break missingId;
      }

      id = R.id.tile_drag_shadow_overlay;
      ImageView tileDragShadowOverlay = ViewBindings.findChildViewById(rootView, id);
      if (tileDragShadowOverlay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ViewDragKeywordBinding((RelativeLayout) rootView, activityOverlay, addGridview,
          editTextKeyword, relativeLayoutLoadingbar, tagdragView, tileDragShadowOverlay);
    }
    // Example: if add_gridview is absent, id still holds R.id.add_gridview, and the message ends
    // with its full resource name of the form package:id/add_gridview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
