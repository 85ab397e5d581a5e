/*
 * Wraps the dialog_set_config layout so callers reach each of its child views through a typed
 * public field instead of repeated lookups. A caller can inflate the layout through either inflate
 * method, and both end in bind, or it can pass an already inflated root straight to bind. bind
 * looks up all twenty child IDs in a fixed order and calls the private constructor only when every
 * one is found, so a finished binding never holds a null view. If any ID is absent, bind throws
 * rather than returning a partial object.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/**
 * Implements ViewBinding, whose getRoot contract lets generic code reach the top view without
 * knowing this layout.
 */
public final class DialogSetConfigBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final CheckBox cbEnableVideoCall;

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

  @NonNull
  public final LinearLayout llfirstVideoBitrate;

  @NonNull
  public final Spinner spAudioCodec;

  @NonNull
  public final Spinner spAudioType;

  @NonNull
  public final Spinner spVideoCodec;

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

  @NonNull
  public final Button userNext;

  /**
   * Private so that instances come only from bind, which has already checked every child for null;
   * the constructor itself only stores references and validates nothing.
   */
  private DialogSetConfigBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull CheckBox cbEnableVideoCall, @NonNull ListView chatList,
      @NonNull EditText etChannelName, @NonNull LinearLayout llChannelName,
      @NonNull LinearLayout llVideoFps, @NonNull LinearLayout llVideoHeight,
      @NonNull LinearLayout llVideoWidth, @NonNull LinearLayout llfirstVideoBitrate,
      @NonNull Spinner spAudioCodec, @NonNull Spinner spAudioType, @NonNull Spinner spVideoCodec,
      @NonNull TextView tvFirstVideoBitrate, @NonNull TextView tvTitle,
      @NonNull TextView tvVideoFps, @NonNull TextView tvVideoHeight, @NonNull TextView tvVideoWidth,
      @NonNull EditText userChat, @NonNull EditText userEdit, @NonNull Button userNext) {
    this.rootView = rootView;
    this.btnOk = btnOk;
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
    this.tvFirstVideoBitrate = tvFirstVideoBitrate;
    this.tvTitle = tvTitle;
    this.tvVideoFps = tvVideoFps;
    this.tvVideoHeight = tvVideoHeight;
    this.tvVideoWidth = tvVideoWidth;
    this.userChat = userChat;
    this.userEdit = userEdit;
    this.userNext = userNext;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds getRoot to a hierarchy.
   */
  @NonNull
  public static DialogSetConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with a null parent and attachToParent
   * true, the addView call fails with a NullPointerException.
   */
  @NonNull
  public static DialogSetConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters suited to that parent
    // without attaching, which leaves attaching to the explicit branch below.
    View root = inflater.inflate(R.layout.dialog_set_config, parent, false);
    // Attaching here rather than through the inflater keeps root equal to the layout's own top
    // view, because LayoutInflater returns the parent instead when it attaches, and bind needs the
    // real root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root inflated elsewhere; the binding refers to the views of that same tree and does
   * not copy them.
   */
  @NonNull
  public static DialogSetConfigBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    // Every lookup writes its ID to id before searching, so when a break leaves this block, id
    // names exactly the view that was not found. For example, if btnOk and cbEnableVideoCall exist
    // but chat_list does not, the third check breaks with id equal to R.id.chat_list, and no later
    // ID is searched.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing, because
      // only the first gap is named.
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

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

      id = R.id.user_next;
      Button userNext = ViewBindings.findChildViewById(rootView, id);
      if (userNext == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed, and only now is the root cast, so a missing
      // child is reported before a root of the wrong type can raise ClassCastException.
      return new DialogSetConfigBinding((LinearLayout) rootView, btnOk, cbEnableVideoCall, chatList,
          etChannelName, llChannelName, llVideoFps, llVideoHeight, llVideoWidth,
          llfirstVideoBitrate, spAudioCodec, spAudioType, spVideoCodec, tvFirstVideoBitrate,
          tvTitle, tvVideoFps, tvVideoHeight, tvVideoWidth, userChat, userEdit, userNext);
    }
    // Turns the numeric ID into its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException if the ID has no name in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the NonNull contract on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
