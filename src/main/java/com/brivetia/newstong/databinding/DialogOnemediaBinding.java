/*
 * Binds the dialog_onemedia layout, a LinearLayout root that holds five required TextViews. bind
 * takes linearLayoutBack directly from the root and looks up the TextViews by ID, throwing on the
 * first one absent. inflate builds the tree first and delegates to bind. Callers then reach all
 * the views through the public final fields.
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

public final class DialogOnemediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final TextView textViewNoticeSet;

  @NonNull
  public final TextView textViewProfileUrl;

  @NonNull
  public final TextView textViewSendMessage;

  @NonNull
  public final TextView textViewSendProfileMessage;

  @NonNull
  public final TextView textViewSubscribRequest;

  private DialogOnemediaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutBack, @NonNull TextView textViewNoticeSet,
      @NonNull TextView textViewProfileUrl, @NonNull TextView textViewSendMessage,
      @NonNull TextView textViewSendProfileMessage, @NonNull TextView textViewSubscribRequest) {
    this.rootView = rootView;
    this.linearLayoutBack = linearLayoutBack;
    this.textViewNoticeSet = textViewNoticeSet;
    this.textViewProfileUrl = textViewProfileUrl;
    this.textViewSendMessage = textViewSendMessage;
    this.textViewSendProfileMessage = textViewSendProfileMessage;
    this.textViewSubscribRequest = textViewSubscribRequest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnemediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnemediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root, which bind casts. The manual
    // addView that follows needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_onemedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnemediaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Taken from the root rather than searched for, because findChildViewById searches only the
      // views beneath rootView, so it cannot return the root itself. This step has no null check,
      // and the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayoutBack = (LinearLayout) rootView;

      // The five TextViews are checked in this order. For example, if textView_Profile_Url and
      // textView_Subscrib_Request are both absent, id is textView_Profile_Url when the block
      // breaks.
      id = R.id.textView_Notice_Set;
      TextView textViewNoticeSet = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoticeSet == null) {
        break missingId;
      }

      id = R.id.textView_Profile_Url;
      TextView textViewProfileUrl = ViewBindings.findChildViewById(rootView, id);
      if (textViewProfileUrl == null) {
        break missingId;
      }

      id = R.id.textView_Send_Message;
      TextView textViewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendMessage == null) {
        break missingId;
      }

      id = R.id.textView_Send_Profile_Message;
      TextView textViewSendProfileMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendProfileMessage == null) {
        break missingId;
      }

      id = R.id.textView_Subscrib_Request;
      TextView textViewSubscribRequest = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscribRequest == null) {
        break missingId;
      }

      return new DialogOnemediaBinding((LinearLayout) rootView, linearLayoutBack, textViewNoticeSet,
          textViewProfileUrl, textViewSendMessage, textViewSendProfileMessage,
          textViewSubscribRequest);
    }
    // id can only name one of the five TextViews, since the linearLayoutBack step never breaks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
