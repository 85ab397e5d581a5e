/*
 * Turns an inflated cell_newsbook_top_video_3 layout into a holder of final, typed references to
 * its linear containers, a RecyclerView, a RelativeLayout, a TextView, a FrameLayout, a KKSWebView
 * and a ProgressBar. The inflate overloads create the tree and pass it to bind, which checks each
 * view in field order and builds the holder only when all are found; getRoot then returns the root
 * LinearLayout. A root of any other type fails at its cast, and the root is also stored as
 * llTopTotal.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.webview.KKSWebView;

public final class CellNewsbookTopVideo3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNewsDescription;

  @NonNull
  public final LinearLayout llNewsReply;

  @NonNull
  public final LinearLayout llReplyNolist;

  /**
   * Same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final TextView textViewNewsDescription;

  @NonNull
  public final FrameLayout webViewFrameLayout;

  @NonNull
  public final KKSWebView webViewNewsDescription;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Private, so bind is the only source of instances and every argument has passed its null check.
   */
  private CellNewsbookTopVideo3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNewsDescription, @NonNull LinearLayout llNewsReply,
      @NonNull LinearLayout llReplyNolist, @NonNull LinearLayout llTopTotal,
      @NonNull RecyclerView recyclerViewList, @NonNull RelativeLayout rlRelated,
      @NonNull TextView textViewNewsDescription, @NonNull FrameLayout webViewFrameLayout,
      @NonNull KKSWebView webViewNewsDescription, @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.llNewsDescription = llNewsDescription;
    this.llNewsReply = llNewsReply;
    this.llReplyNolist = llReplyNolist;
    this.llTopTotal = llTopTotal;
    this.recyclerViewList = recyclerViewList;
    this.rlRelated = rlRelated;
    this.textViewNewsDescription = textViewNewsDescription;
    this.webViewFrameLayout = webViewFrameLayout;
    this.webViewNewsDescription = webViewNewsDescription;
    this.webViewProgressBar = webViewProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookTopVideo3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopVideo3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens below so bind receives
    // the inflated root, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cell_newsbook_top_video_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookTopVideo3Binding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one ends in an exception naming its ID.
    int id;
    // id is updated before each lookup, so after a break it names the first view, in this order,
    // that was not found; for example, a missing rl_related leaves id at R.id.rl_related.
    missingId: {
      id = R.id.ll_news_Description;
      LinearLayout llNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDescription == null) {
        break missingId;
      }

      id = R.id.ll_news_reply;
      LinearLayout llNewsReply = ViewBindings.findChildViewById(rootView, id);
      if (llNewsReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_nolist;
      LinearLayout llReplyNolist = ViewBindings.findChildViewById(rootView, id);
      if (llReplyNolist == null) {
        break missingId;
      }

      // No lookup and no null check here, since findChildViewById looks only below the root; the
      // cast throws ClassCastException for a root of another type.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rl_related;
      RelativeLayout rlRelated = ViewBindings.findChildViewById(rootView, id);
      if (rlRelated == null) {
        break missingId;
      }

      id = R.id.textView_news_Description;
      TextView textViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.webView_FrameLayout;
      FrameLayout webViewFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewFrameLayout == null) {
        break missingId;
      }

      id = R.id.webView_news_Description;
      // The declared type is KKSWebView, so the layout must hold that class under this ID or the
      // assignment's cast fails.
      KKSWebView webViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.webView_ProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, with the root passed twice, as rootView and as
      // llTopTotal.
      return new CellNewsbookTopVideo3Binding((LinearLayout) rootView, llNewsDescription,
          llNewsReply, llReplyNolist, llTopTotal, recyclerViewList, rlRelated,
          textViewNewsDescription, webViewFrameLayout, webViewNewsDescription, webViewProgressBar);
    }
    // Only reached via a break; the missing ID's resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
