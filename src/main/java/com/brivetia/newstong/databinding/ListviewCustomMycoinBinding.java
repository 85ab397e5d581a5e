/*
 * Exposes the views of the listview_custom_mycoin layout as final fields on one object rooted at a
 * LinearLayout: a circular icon, a LinearLayout and five text views. The two inflate overloads
 * produce the view tree and hand it to bind. bind resolves the seven children by id in a fixed
 * sequence and throws NullPointerException naming the first absent one. The icon uses the
 * CircleImageView class from the project's util package, so the layout must declare that class for
 * iv_icon.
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
import com.brivetia.newstong.util.CircleImageView;

public final class ListviewCustomMycoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the util package's CircleImageView, so a view of a different circle-image class under
   * iv_icon would not fit this field.
   */
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMethod;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTxid;

  private ListviewCustomMycoinBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivIcon, @NonNull LinearLayout llTtcoin,
      @NonNull TextView tvAccount, @NonNull TextView tvDate, @NonNull TextView tvMethod,
      @NonNull TextView tvTitle, @NonNull TextView tvTxid) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llTtcoin = llTtcoin;
    this.tvAccount = tvAccount;
    this.tvDate = tvDate;
    this.tvMethod = tvMethod;
    this.tvTitle = tvTitle;
    this.tvTxid = tvTxid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCustomMycoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCustomMycoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listview_custom_mycoin, parent, false);
    // The parent must be non-null here; the root was inflated unattached, so it is added
    // explicitly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCustomMycoinBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // findChildViewById returns a generic type, so this assignment casts; a view with this id
      // but of another class throws ClassCastException rather than being reported missing.
      id = R.id.iv_icon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_method;
      TextView tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all seven children were found; a
      // layout lacking only tv_txid passes six checks and then reports tv_txid.
      id = R.id.tv_txid;
      TextView tvTxid = ViewBindings.findChildViewById(rootView, id);
      if (tvTxid == null) {
        break missingId;
      }

      return new ListviewCustomMycoinBinding((LinearLayout) rootView, ivIcon, llTtcoin, tvAccount,
          tvDate, tvMethod, tvTitle, tvTxid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
