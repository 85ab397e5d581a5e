/*
 * Holds the views of the popup_window_list_option layout so callers can reach them through fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * required child by ID and either builds the holder or throws naming the first ID it could not
 * find.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class PopupWindowListOptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; popupElement points at this same RelativeLayout object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonapply;

  @NonNull
  public final Button buttonclose;

  @NonNull
  public final LinearLayout linearLayoutClose;

  @NonNull
  public final CheckBox mainAllCheckBox;

  @NonNull
  public final CheckBox mainAllCheckBox2;

  @NonNull
  public final ListView mainListview;

  @NonNull
  public final Button mainTextButton;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this field and getRoot() are the
   * same view.
   */
  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final TextView textView1;

  private PopupWindowListOptionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonapply, @NonNull Button buttonclose,
      @NonNull LinearLayout linearLayoutClose, @NonNull CheckBox mainAllCheckBox,
      @NonNull CheckBox mainAllCheckBox2, @NonNull ListView mainListview,
      @NonNull Button mainTextButton, @NonNull RelativeLayout popupElement,
      @NonNull TextView textView1) {
    this.rootView = rootView;
    this.buttonapply = buttonapply;
    this.buttonclose = buttonclose;
    this.linearLayoutClose = linearLayoutClose;
    this.mainAllCheckBox = mainAllCheckBox;
    this.mainAllCheckBox2 = mainAllCheckBox2;
    this.mainListview = mainListview;
    this.mainTextButton = mainTextButton;
    this.popupElement = popupElement;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowListOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowListOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies
    // matching layout params; attaching is done below instead, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.popup_window_list_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowListOptionBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by resource name.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the first missing view;
    // lookups run in field order, so if both buttonapply and buttonclose are absent, only
    // buttonapply is reported.
    missingId: {
      id = R.id.buttonapply;
      Button buttonapply = ViewBindings.findChildViewById(rootView, id);
      if (buttonapply == null) {
        break missingId;
      }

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

      id = R.id.main_all_check_box;
      CheckBox mainAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (mainAllCheckBox == null) {
        break missingId;
      }

      id = R.id.main_all_check_box2;
      CheckBox mainAllCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mainAllCheckBox2 == null) {
        break missingId;
      }

      id = R.id.main_listview;
      ListView mainListview = ViewBindings.findChildViewById(rootView, id);
      if (mainListview == null) {
        break missingId;
      }

      id = R.id.main_text_button;
      Button mainTextButton = ViewBindings.findChildViewById(rootView, id);
      if (mainTextButton == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in; the cast throws ClassCastException
      // if that root is not a RelativeLayout.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      return new PopupWindowListOptionBinding((RelativeLayout) rootView, buttonapply, buttonclose,
          linearLayoutClose, mainAllCheckBox, mainAllCheckBox2, mainListview, mainTextButton,
          popupElement, textView1);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
