/*
 * Holds typed references to the views of the popup_window_list layout, whose RelativeLayout root
 * contains a close button, a linear layout, a list view and a text view. inflate builds the tree
 * and passes the root to bind, which checks the four ids in order and then returns a complete
 * object or throws on the first one missing. As in the popup_window binding, popupElement is the
 * root itself rather than a child that is looked up.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class PopupWindowListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonclose;

  @NonNull
  public final LinearLayout linearLayoutClose;

  @NonNull
  public final ListView listview;

  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView textView1;

  private PopupWindowListBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonclose,
      @NonNull LinearLayout linearLayoutClose, @NonNull ListView listview,
      @NonNull RelativeLayout popupElement, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.buttonclose = buttonclose;
    this.linearLayoutClose = linearLayoutClose;
    this.listview = listview;
    this.popupElement = popupElement;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the new root as the return value while still giving
    // it layout parameters for that parent.
    View root = inflater.inflate(R.layout.popup_window_list, parent, false);
    // Throws NullPointerException if asked to attach with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonclose;
      Button buttonclose = ViewBindings.findChildViewById(rootView, id);
      if (buttonclose == null) {
        break missingId;
      }

      id = R.id.linearLayout_close;
      LinearLayout linearLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClose == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      // Cast between lookups, after three of them and before textView1; a root of another type
      // throws ClassCastException here, whether or not textView1 is present.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // rootView and popupElement receive the same RelativeLayout.
      return new PopupWindowListBinding((RelativeLayout) rootView, buttonclose, linearLayoutClose,
          listview, popupElement, textView1);
    }
    // Names the first absent id, e.g. com.brivetia.newstong:id/listview when the list view is the
    // only one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
