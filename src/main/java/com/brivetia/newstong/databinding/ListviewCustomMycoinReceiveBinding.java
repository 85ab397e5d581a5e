/*
 * Binds the listview_custom_mycoin_receive layout into one object of final references: a
 * LinearLayout root with an inner LinearLayout and four text views. Callers inflate through either
 * overload or pass an existing view to bind, and every route ends in bind. bind requires each of
 * the five children and throws NullPointerException naming the first one it cannot find. Its
 * fields match those of the send-side binding, but the two read different layout resources.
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

public final class ListviewCustomMycoinReceiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final TextView tvContents1;

  @NonNull
  public final TextView tvContents2;

  @NonNull
  public final TextView tvContents3;

  @NonNull
  public final TextView tvTtcoinWon;

  private ListviewCustomMycoinReceiveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTtcoin, @NonNull TextView tvContents1,
      @NonNull TextView tvContents2, @NonNull TextView tvContents3,
      @NonNull TextView tvTtcoinWon) {
    this.rootView = rootView;
    this.llTtcoin = llTtcoin;
    this.tvContents1 = tvContents1;
    this.tvContents2 = tvContents2;
    this.tvContents3 = tvContents3;
    this.tvTtcoinWon = tvTtcoinWon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCustomMycoinReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCustomMycoinReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps the return value the layout root;
    // attachToParent true demands a non-null parent.
    View root = inflater.inflate(R.layout.listview_custom_mycoin_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCustomMycoinReceiveBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run ll_ttcoin, tv_contents1, tv_contents2, tv_contents3, tv_ttcoin_won; if both
      // tv_contents1 and tv_ttcoin_won are absent, only tv_contents1 is named in the message.
      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.tv_contents1;
      TextView tvContents1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContents1 == null) {
        break missingId;
      }

      id = R.id.tv_contents2;
      TextView tvContents2 = ViewBindings.findChildViewById(rootView, id);
      if (tvContents2 == null) {
        break missingId;
      }

      id = R.id.tv_contents3;
      TextView tvContents3 = ViewBindings.findChildViewById(rootView, id);
      if (tvContents3 == null) {
        break missingId;
      }

      id = R.id.tv_ttcoin_won;
      TextView tvTtcoinWon = ViewBindings.findChildViewById(rootView, id);
      if (tvTtcoinWon == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here.
      return new ListviewCustomMycoinReceiveBinding((LinearLayout) rootView, llTtcoin, tvContents1,
          tvContents2, tvContents3, tvTtcoinWon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
