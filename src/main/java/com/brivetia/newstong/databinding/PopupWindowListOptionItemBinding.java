/*
 * Gives typed access to the title, content and check box of one popup_window_list_option_item row.
 * The inflate overloads create the row and delegate to bind, which finds each child by ID under
 * the LinearLayout root. The first child that is missing stops binding with a NullPointerException
 * naming its resource.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class PopupWindowListOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final CheckBox mainCheckBox;

  @NonNull
  public final TextView title;

  private PopupWindowListOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull CheckBox mainCheckBox, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.mainCheckBox = mainCheckBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without container layout params; the caller is responsible for
    // adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent set to true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.popup_window_list_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListOptionItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // Checks run content, then mainCheckBox, then title; id is updated before each lookup so the
    // error names the first one absent.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.main_check_box;
      CheckBox mainCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PopupWindowListOptionItemBinding((LinearLayout) rootView, content, mainCheckBox,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
