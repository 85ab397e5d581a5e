/*
 * Binds the dialog_terms layout, whose root LinearLayout also serves as the linearLayoutBack field
 * and whose two TextViews, textView_Send_Message and textView_Terms, must both exist. Inflation
 * goes through inflate into bind, which throws with the missing view's resource name instead of
 * returning a partial binding.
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

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind passes the cast root for both arguments; a change made
   * through either field affects one view.
   */
  @NonNull
  public final LinearLayout linearLayoutBack;

  @NonNull
  public final TextView textViewSendMessage;

  @NonNull
  public final TextView textViewTerms;

  private DialogTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutBack, @NonNull TextView textViewSendMessage,
      @NonNull TextView textViewTerms) {
    this.rootView = rootView;
    this.linearLayoutBack = linearLayoutBack;
    this.textViewSendMessage = textViewSendMessage;
    this.textViewTerms = textViewTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the ID of the first missing child view.
    int id;
    missingId: {
      // The root is taken as this view without any lookup, so it needs no ID check, and id is
      // first set only below.
      LinearLayout linearLayoutBack = (LinearLayout) rootView;

      // If this TextView is missing, the block breaks with id set here and textView_Terms is never
      // searched.
      id = R.id.textView_Send_Message;
      TextView textViewSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewSendMessage == null) {
        break missingId;
      }

      id = R.id.textView_Terms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      return new DialogTermsBinding((LinearLayout) rootView, linearLayoutBack, textViewSendMessage,
          textViewTerms);
    }
    // The message uses whichever of the two IDs was assigned last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
