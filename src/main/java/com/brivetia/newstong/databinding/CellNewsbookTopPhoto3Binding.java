/*
 * Wraps the views of the cell_newsbook_top_photo_3 layout in typed fields: an edit field, a
 * description text and a KKSWebView with its frame and progress bar, all under a LinearLayout
 * root. inflate builds the tree and hands it to bind, which finds six children by id in order,
 * reuses the root as llTopTotal and throws with the first missing id's name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.webview.KKSWebView;

/**
 * A view binding class for the layout file <code>cell_newsbook_top_photo_3.xml</code>.
 */
public final class CellNewsbookTopPhoto3Binding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextTextPersonName;

  @NonNull
  public final LinearLayout llNewsDescription;

  /**
   * Same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final TextView textViewNewsDescription;

  @NonNull
  public final FrameLayout webViewFrameLayout;

  /**
   * The view with this id must be a KKSWebView or a subclass; otherwise assigning the lookup
   * result in bind throws ClassCastException.
   */
  @NonNull
  public final KKSWebView webViewNewsDescription;

  @NonNull
  public final ProgressBar webViewProgressBar;

  /**
   * Private so that only bind creates instances, after each lookup has returned a non-null view.
   */
  private CellNewsbookTopPhoto3Binding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextTextPersonName, @NonNull LinearLayout llNewsDescription,
      @NonNull LinearLayout llTopTotal, @NonNull TextView textViewNewsDescription,
      @NonNull FrameLayout webViewFrameLayout, @NonNull KKSWebView webViewNewsDescription,
      @NonNull ProgressBar webViewProgressBar) {
    this.rootView = rootView;
    this.editTextTextPersonName = editTextTextPersonName;
    this.llNewsDescription = llNewsDescription;
    this.llTopTotal = llTopTotal;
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
  public static CellNewsbookTopPhoto3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopPhoto3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand; parent supplies layout params when given, and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.cell_newsbook_top_photo_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up six children in field order. For example, if webView_FrameLayout is missing, the
   * first three lookups succeed, the block is left with id set to R.id.webView_FrameLayout, and
   * the message names it.
   */
  @NonNull
  public static CellNewsbookTopPhoto3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.editTextTextPersonName;
      EditText editTextTextPersonName = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName == null) {
        break missingId;
      }

      id = R.id.ll_news_Description;
      LinearLayout llNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDescription == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, before any binding exists.
      LinearLayout llTopTotal = (LinearLayout) rootView;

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
      KKSWebView webViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.webView_ProgressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      return new CellNewsbookTopPhoto3Binding((LinearLayout) rootView, editTextTextPersonName,
          llNewsDescription, llTopTotal, textViewNewsDescription, webViewFrameLayout,
          webViewNewsDescription, webViewProgressBar);
    }
    // id holds the last id tried, which is the missing one, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
