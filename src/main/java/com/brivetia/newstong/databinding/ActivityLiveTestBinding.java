/*
 * Binds the live-test screen's layout, inflated from R.layout.activity_live_test, to nineteen
 * typed child views held in final fields. These include a check box, a ListView, three spinners
 * and several EditText and TextView fields. inflate builds the tree and hands its root to bind.
 * bind checks each id in a fixed order and either builds the instance or throws with the first
 * missing id's name, so no instance is ever partly filled. The root is cast to FrameLayout.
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

public final class ActivityLiveTestBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can use it without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbEnableVideoCall;

  /**
   * Looked up by R.id.chat_list. Some ids here use underscores and others camel case, so a field's
   * name does not always match its id in the layout text.
   */
  @NonNull
  public final ListView chatList;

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

  /**
   * The lower-case f comes from the id llfirstVideoBitrate, which is used exactly as it stands.
   */
  @NonNull
  public final LinearLayout llfirstVideoBitrate;

  @NonNull
  public final Spinner spAudioCodec;

  @NonNull
  public final Spinner spAudioType;

  @NonNull
  public final Spinner spVideoCodec;

  @NonNull
  public final TextView textViewNext;

  @NonNull
  public final TextView tvFirstVideoBitrate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoFps;

  @NonNull
  public final TextView tvVideoHeight;

  @NonNull
  public final TextView tvVideoWidth;

  @NonNull
  public final EditText userChat;

  @NonNull
  public final EditText userEdit;

  private ActivityLiveTestBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbEnableVideoCall, @NonNull ListView chatList,
      @NonNull EditText etChannelName, @NonNull LinearLayout llChannelName,
      @NonNull LinearLayout llVideoFps, @NonNull LinearLayout llVideoHeight,
      @NonNull LinearLayout llVideoWidth, @NonNull LinearLayout llfirstVideoBitrate,
      @NonNull Spinner spAudioCodec, @NonNull Spinner spAudioType, @NonNull Spinner spVideoCodec,
      @NonNull TextView textViewNext, @NonNull TextView tvFirstVideoBitrate,
      @NonNull TextView tvTitle, @NonNull TextView tvVideoFps, @NonNull TextView tvVideoHeight,
      @NonNull TextView tvVideoWidth, @NonNull EditText userChat, @NonNull EditText userEdit) {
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
  public static ActivityLiveTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree without a parent, so the XML root's layout parameters are dropped and the
    // caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, so the returned view is always the layout's root
    // and not the parent. A non-null parent only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_live_test, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break from this block lands at the error path below. Only a run with no null lookups
    // reaches the return.
    missingId: {
      // If, say, the first three views exist but llChannelName does not, the fourth lookup breaks
      // with id equal to R.id.llChannelName. Only that id is reported, even when later views are
      // also missing.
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
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout.
      return new ActivityLiveTestBinding((FrameLayout) rootView, cbEnableVideoCall, chatList,
          etChannelName, llChannelName, llVideoFps, llVideoHeight, llVideoWidth, llfirstVideoBitrate,
          spAudioCodec, spAudioType, spVideoCodec, textViewNext, tvFirstVideoBitrate, tvTitle,
          tvVideoFps, tvVideoHeight, tvVideoWidth, userChat, userEdit);
    }
    // id still holds the value from the failed lookup, and getResourceName converts it to a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
