/*
 * Binds the fragment_genre_keyword layout to typed fields without data binding: inflate builds the
 * tree unattached, optionally adds it to a parent, and passes it to bind. bind finds the drag view
 * and the loading bar by id, and getRoot returns the root that bind cast to RelativeLayout.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dragdrop.EasyTipDragView;

public final class FragmentGenreKeywordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyTipDragView easyTipDragView;

  @NonNull
  public final RelativeLayout relativeLayoutLoadingbar;

  private FragmentGenreKeywordBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyTipDragView easyTipDragView,
      @NonNull RelativeLayout relativeLayoutLoadingbar) {
    this.rootView = rootView;
    this.easyTipDragView = easyTipDragView;
    this.relativeLayoutLoadingbar = relativeLayoutLoadingbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent.
   */
  @NonNull
  public static FragmentGenreKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and attaching is done by hand afterward, so the
   * returned binding is the same in both cases. When attachToParent is true, parent must be
   * non-null because addView is called on it.
   */
  @NonNull
  public static FragmentGenreKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_genre_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in field order, and the first null ends the block with id still
   * holding that view's id. For example, if only the loading bar is missing, the message names
   * relativeLayout_Loadingbar.
   */
  @NonNull
  public static FragmentGenreKeywordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.easy_tip_drag_view;
      EasyTipDragView easyTipDragView = ViewBindings.findChildViewById(rootView, id);
      if (easyTipDragView == null) {
        break missingId;
      }

      id = R.id.relativeLayout_Loadingbar;
      RelativeLayout relativeLayoutLoadingbar = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutLoadingbar == null) {
        break missingId;
      }

      return new FragmentGenreKeywordBinding((RelativeLayout) rootView, easyTipDragView,
          relativeLayoutLoadingbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
