/*
 * Collects the twenty required views of the activity_live_create layout into final fields under a
 * FrameLayout root: a check box, a chat list, text fields, spinners, rows and labels. inflate
 * builds the layout and passes its root to bind. bind resolves each id in the order the fields are
 * declared and stops at the first one it cannot find. Otherwise it hands all twenty references to
 * the private constructor. The fields never change after that, so callers read them directly.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityLiveCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbEnableVideoCall;

  /**
   * Bound from the id chat_list, so the id and field names differ in style.
   */
  @NonNull
  public final ListView chatList;

  /**
   * One of the two EditText fields here; the other is userChat.
   */
  @NonNull
  public final EditText etChannelName;

  @NonNull
  public final LinearLayout llChannelName;

  @NonNull
  public final LinearLayout llVideoFps;

  @NonNull
  public final LinearLayout llVideoHeight;

  @NonNull
  public final LinearLayout llVideoWidth;

  @NonNull
  public final LinearLayout llfirstVideoBitrate;

  /**
   * The three Spinner fields come from spAudioCodec, spAudioType and spVideoCodec. This class only
   * finds them and sets nothing on them.
   */
  @NonNull
  public final Spinner spAudioCodec;

  @NonNull
  public final Spinner spAudioType;

  @NonNull
  public final Spinner spVideoCodec;

  /**
   * Bound from textView_next, the same R.id constant the live agree binding uses. Each binding
   * searches only under its own root, so the shared id does not mix the two layouts.
   */
  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvFirstVideoBitrate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Comes from tv_user_edit and is separate from userEdit, which comes from user_edit.
   */
  @NonNull
  public final TextView tvUserEdit;

  @NonNull
  public final TextView tvVideoFps;

  @NonNull
  public final TextView tvVideoHeight;

  @NonNull
  public final TextView tvVideoWidth;

  @NonNull
  public final EditText userChat;

  @NonNull
  public final TextView userEdit;

  /**
   * Receives the twenty views in the same order bind finds them. Changing the layout's ids means
   * updating the fields, these parameters and the bind sequence together.
   */
  private ActivityLiveCreateBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbEnableVideoCall, @NonNull ListView chatList,
      @NonNull EditText etChannelName, @NonNull LinearLayout llChannelName,
      @NonNull LinearLayout llVideoFps, @NonNull LinearLayout llVideoHeight,
      @NonNull LinearLayout llVideoWidth, @NonNull LinearLayout llfirstVideoBitrate,
      @NonNull Spinner spAudioCodec, @NonNull Spinner spAudioType, @NonNull Spinner spVideoCodec,
      @NonNull TextView textViewNext, @NonNull TextView tvFirstVideoBitrate,
      @NonNull TextView tvTitle, @NonNull TextView tvUserEdit, @NonNull TextView tvVideoFps,
      @NonNull TextView tvVideoHeight, @NonNull TextView tvVideoWidth, @NonNull EditText userChat,
      @NonNull TextView userEdit) {
    this.rootView = rootView;
    this.cbEnableVideoCall = cbEnableVideoCall;
    this.chatList = chatList;
    this.etChannelName = etChannelName;
    this.llChannelName = llChannelName;
    this.llVideoFps = llVideoFps;
    this.llVideoHeight = llVideoHeight;
    this.llVideoWidth = llVideoWidth;
    this.llfirstVideoBitrate = llfirstVideoBitrate;
    this.spAudioCodec = spAudioCodec;
    this.spAudioType = spAudioType;
    this.spVideoCodec = spVideoCodec;
    this.textViewNext = textViewNext;
    this.tvFirstVideoBitrate = tvFirstVideoBitrate;
    this.tvTitle = tvTitle;
    this.tvUserEdit = tvUserEdit;
    this.tvVideoFps = tvVideoFps;
    this.tvVideoHeight = tvVideoHeight;
    this.tvVideoWidth = tvVideoWidth;
    this.userChat = userChat;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's own root rather than the parent. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_live_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: a layout without spinners fails at spAudioCodec, the ninth lookup, after eight
    // succeed. The message names spAudioCodec, and the later ids are never checked.
    missingId: {
      id = R.id.cbEnableVideoCall;
      CheckBox cbEnableVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableVideoCall == null) {
        break missingId;
      }

      id = R.id.chat_list;
      ListView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.etChannelName;
      EditText etChannelName = ViewBindings.findChildViewById(rootView, id);
      if (etChannelName == null) {
        break missingId;
      }

      id = R.id.llChannelName;
      LinearLayout llChannelName = ViewBindings.findChildViewById(rootView, id);
      if (llChannelName == null) {
        break missingId;
      }

      id = R.id.llVideoFps;
      LinearLayout llVideoFps = ViewBindings.findChildViewById(rootView, id);
      if (llVideoFps == null) {
        break missingId;
      }

      id = R.id.llVideoHeight;
      LinearLayout llVideoHeight = ViewBindings.findChildViewById(rootView, id);
      if (llVideoHeight == null) {
        break missingId;
      }

      id = R.id.llVideoWidth;
      LinearLayout llVideoWidth = ViewBindings.findChildViewById(rootView, id);
      if (llVideoWidth == null) {
        break missingId;
      }

      id = R.id.llfirstVideoBitrate;
      LinearLayout llfirstVideoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (llfirstVideoBitrate == null) {
        break missingId;
      }

      id = R.id.spAudioCodec;
      Spinner spAudioCodec = ViewBindings.findChildViewById(rootView, id);
      if (spAudioCodec == null) {
        break missingId;
      }

      id = R.id.spAudioType;
      Spinner spAudioType = ViewBindings.findChildViewById(rootView, id);
      if (spAudioType == null) {
        break missingId;
      }

      id = R.id.spVideoCodec;
      Spinner spVideoCodec = ViewBindings.findChildViewById(rootView, id);
      if (spVideoCodec == null) {
        break missingId;
      }

      id = R.id.textView_next;
      TextView textViewNext = ViewBindings.findChildViewById(rootView, id);
      if (textViewNext == null) {
        break missingId;
      }

      id = R.id.tvFirstVideoBitrate;
      TextView tvFirstVideoBitrate = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstVideoBitrate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // tv_user_edit and user_edit are distinct ids. A layout holding only user_edit fails here,
      // while one holding only tv_user_edit fails at the last lookup.
      id = R.id.tv_user_edit;
      TextView tvUserEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEdit == null) {
        break missingId;
      }

      id = R.id.tvVideoFps;
      TextView tvVideoFps = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoFps == null) {
        break missingId;
      }

      id = R.id.tvVideoHeight;
      TextView tvVideoHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoHeight == null) {
        break missingId;
      }

      id = R.id.tvVideoWidth;
      TextView tvVideoWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoWidth == null) {
        break missingId;
      }

      id = R.id.user_chat;
      EditText userChat = ViewBindings.findChildViewById(rootView, id);
      if (userChat == null) {
        break missingId;
      }

      id = R.id.user_edit;
      TextView userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; many parameters share a type, so a swap
      // would still compile and silently bind the wrong view.
      return new ActivityLiveCreateBinding((FrameLayout) rootView, cbEnableVideoCall, chatList,
          etChannelName, llChannelName, llVideoFps, llVideoHeight, llVideoWidth, llfirstVideoBitrate,
          spAudioCodec, spAudioType, spVideoCodec, textViewNext, tvFirstVideoBitrate, tvTitle,
          tvUserEdit, tvVideoFps, tvVideoHeight, tvVideoWidth, userChat, userEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName supplies the full name, for example one ending in id/user_chat, and it is
    // appended to the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
