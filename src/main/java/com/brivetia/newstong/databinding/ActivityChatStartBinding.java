/*
 * Binds the activity_chat_start layout to typed fields for a list, two edit fields and a button.
 * Both inflate methods route through bind, which looks up the four required ids in order under the
 * given root. If one is missing, bind reports the first such id by name in a NullPointerException
 * and builds no instance. Otherwise it returns a binding whose fields all point into that root's
 * view tree.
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

public final class ActivityChatStartBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which keeps the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView chatList;

  @NonNull
  public final EditText userChat;

  @NonNull
  public final EditText userEdit;

  @NonNull
  public final Button userNext;

  /**
   * Private, so the only way to get an instance is bind, which guarantees that no argument is
   * null.
   */
  private ActivityChatStartBinding(@NonNull RelativeLayout rootView, @NonNull ListView chatList,
      @NonNull EditText userChat, @NonNull EditText userEdit, @NonNull Button userNext) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.userChat = userChat;
    this.userEdit = userEdit;
    this.userNext = userNext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent just for layout params and returns the layout's own root, because
    // attachToRoot is false here.
    View root = inflater.inflate(R.layout.activity_chat_start, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatStartBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message if it is missing.
    int id;
    // Checks run chat_list, user_chat, user_edit, user_next. For example, with user_edit missing,
    // id ends as R.id.user_edit and user_next is skipped.
    missingId: {
      id = R.id.chat_list;
      ListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.user_chat;
      EditText userChat = ViewBindings.findChildViewById(rootView, id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.user_edit;
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      id = R.id.user_next;
      Button userNext = ViewBindings.findChildViewById(rootView, id);
      if (userNext == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; otherwise ClassCastException is thrown even
      // though all four views were found.
      return new ActivityChatStartBinding((RelativeLayout) rootView, chatList, userChat, userEdit,
          userNext);
    }
    // The name looked up from id points the error at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
