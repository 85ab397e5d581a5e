/*
 * Binds the three menu rows of profile_bottom_sheet_dialog, each a LinearLayout found by ID under
 * a LinearLayout root. Inflation goes through inflate and ends in bind, so a holder exists only
 * when all three rows are present. Otherwise bind throws and the message carries the resource name
 * of the first row that was not found.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ProfileBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout menuAlbum;

  @NonNull
  public final LinearLayout menuCamera;

  @NonNull
  public final LinearLayout menuDelete;

  private ProfileBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout menuAlbum, @NonNull LinearLayout menuCamera,
      @NonNull LinearLayout menuDelete) {
    this.rootView = rootView;
    this.menuAlbum = menuAlbum;
    this.menuCamera = menuCamera;
    this.menuDelete = menuDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to anything, so it must be added to a container or used
    // as dialog content by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only for layout params; it is attached below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // Rows are checked in the order album, camera, delete; since id is set before each search, a
    // layout lacking both camera and delete reports camera.
    missingId: {
      id = R.id.menu_album;
      LinearLayout menuAlbum = ViewBindings.findChildViewById(rootView, id);
      if (menuAlbum == null) {
        break missingId;
      }

      id = R.id.menu_camera;
      LinearLayout menuCamera = ViewBindings.findChildViewById(rootView, id);
      if (menuCamera == null) {
        break missingId;
      }

      id = R.id.menu_delete;
      LinearLayout menuDelete = ViewBindings.findChildViewById(rootView, id);
      if (menuDelete == null) {
        break missingId;
      }

      // The three rows are children of the root, not the root itself, which must be a LinearLayout
      // for this cast.
      return new ProfileBottomSheetDialogBinding((LinearLayout) rootView, menuAlbum, menuCamera,
          menuDelete);
    }
    // The block is left only by a break, so id here is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
