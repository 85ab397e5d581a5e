/*
 * Binds the listview_custom_mycoin_send layout into one object: a LinearLayout root plus an inner
 * LinearLayout and four text views. Either inflate overload inflates the layout and delegates to
 * bind, which also serves callers that already hold an inflated view. bind requires all five
 * children and stops at the first one it cannot find. The field set is the same as the
 * receive-side binding, so adapters can fill both the same way while each inflates its own layout.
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

public final class ListviewCustomMycoinSendBinding implements ViewBinding {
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

  private ListviewCustomMycoinSendBinding(@NonNull LinearLayout rootView,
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
  public static ListviewCustomMycoinSendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller adds getRoot() to a container when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCustomMycoinSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the layout root; attachment is done below
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listview_custom_mycoin_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCustomMycoinSendBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The fixed check order means a layout missing tv_contents3 and tv_ttcoin_won reports only
      // tv_contents3, since the search stops at the first failure.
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

      // Requires the root to be a LinearLayout; another root type fails this cast with
      // ClassCastException.
      return new ListviewCustomMycoinSendBinding((LinearLayout) rootView, llTtcoin, tvContents1,
          tvContents2, tvContents3, tvTtcoinWon);
    }
    // getResourceName turns the numeric id into its name for the message, for example
    // com.brivetia.newstong:id/tv_ttcoin_won.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
