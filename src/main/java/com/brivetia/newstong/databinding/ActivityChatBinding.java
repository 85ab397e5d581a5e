/*
 * Binds the activity_chat layout to three typed fields: an edit field, a button and a list. The
 * inflate methods inflate the layout and hand its root to bind, which looks up the three ids in
 * order. bind builds the instance only if all three are found, and otherwise throws a
 * NullPointerException naming the first one missing.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityChatBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText chatEdit;

  @NonNull
  public final Button chatSent;

  @NonNull
  public final ListView chatView;

  /**
   * Reached only from bind once all three views are found.
   */
  private ActivityChatBinding(@NonNull RelativeLayout rootView, @NonNull EditText chatEdit,
      @NonNull Button chatSent, @NonNull ListView chatView) {
    this.rootView = rootView;
    this.chatEdit = chatEdit;
    this.chatSent = chatSent;
    this.chatView = chatView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets it supply layout params; the explicit addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // If chat_sent is absent, chat_edit has been found, id holds R.id.chat_sent, chat_view is
    // never checked, and the message names chat_sent.
    missingId: {
      id = R.id.chat_edit;
      EditText chatEdit = ViewBindings.findChildViewById(rootView, id);
      if (chatEdit == null) {
        break missingId;
      }

      id = R.id.chat_sent;
      Button chatSent = ViewBindings.findChildViewById(rootView, id);
      if (chatSent == null) {
        break missingId;
      }

      id = R.id.chat_view;
      ListView chatView = ViewBindings.findChildViewById(rootView, id);
      if (chatView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityChatBinding((RelativeLayout) rootView, chatEdit, chatSent, chatView);
    }
    // The numeric id in id is turned into its resource name so the failure is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
