/*
 * Holds references to the views of the listview_custom_chat layout: a LinearLayout root, an inner
 * LinearLayout and three text views. inflate builds the view tree and passes it to bind. bind
 * resolves every child by id in turn and constructs the object only when all four are present;
 * otherwise it throws with the name of the first missing id. The resulting fields are final and
 * never reassigned.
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

public final class ListviewCustomChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMycoin;

  @NonNull
  public final TextView tvContents1;

  @NonNull
  public final TextView tvContents2;

  @NonNull
  public final TextView tvContents3;

  private ListviewCustomChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMycoin, @NonNull TextView tvContents1,
      @NonNull TextView tvContents2, @NonNull TextView tvContents3) {
    this.rootView = rootView;
    this.llMycoin = llMycoin;
    this.tvContents1 = tvContents1;
    this.tvContents2 = tvContents2;
    this.tvContents3 = tvContents3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewCustomChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with a null parent and no attachment, which leaves the caller to add
    // getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewCustomChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, because attachment happens
    // through addView below; a null parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.listview_custom_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewCustomChatBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported: with ll_mycoin and tv_contents1 present but
      // tv_contents2 absent, id ends as R.id.tv_contents2 and the tv_contents3 check is never
      // reached.
      id = R.id.ll_mycoin;
      LinearLayout llMycoin = ViewBindings.findChildViewById(rootView, id);
      if (llMycoin == null) {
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

      // The root itself must be a LinearLayout for this cast to succeed.
      return new ListviewCustomChatBinding((LinearLayout) rootView, llMycoin, tvContents1,
          tvContents2, tvContents3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
