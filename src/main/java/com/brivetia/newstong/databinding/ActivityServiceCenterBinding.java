/*
 * Binds the activity_service_center layout: the root LinearLayout plus seven required children, an
 * ImageView, a LinearLayout and five TextViews, are found once and held in final fields. Both
 * inflate overloads build the tree and hand it to bind, which can also wrap a tree the caller
 * already has. bind checks the children in a fixed order and throws on the first one it cannot
 * find, so a constructed instance always has all eight views.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityServiceCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvNewsletter;

  @NonNull
  public final TextView tvNotice;

  /**
   * Private so that bind, after all seven lookups succeed, is the only way to create an instance.
   */
  private ActivityServiceCenterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull LinearLayout linearLayoutTitle,
      @NonNull TextView textViewTitle, @NonNull TextView tvContactUs, @NonNull TextView tvFaq,
      @NonNull TextView tvNewsletter, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.linearLayoutTitle = linearLayoutTitle;
    this.textViewTitle = textViewTitle;
    this.tvContactUs = tvContactUs;
    this.tvFaq = tvFaq;
    this.tvNewsletter = tvNewsletter;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the new tree stays detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServiceCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only so it can build matching layout params; false keeps it
    // from attaching, and addView below does that only on request.
    View root = inflater.inflate(R.layout.activity_service_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServiceCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a shared exit: any null lookup breaks out with id still set to the
    // view that failed. If tv_faq is missing, the block leaves after the fifth lookup, and
    // tv_newsletter and tv_notice are never searched.
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_newsletter;
      TextView tvNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsletter == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts trees whose root is that type.
      return new ActivityServiceCenterBinding((LinearLayout) rootView, ivToolbarBack,
          linearLayoutTitle, textViewTitle, tvContactUs, tvFaq, tvNewsletter, tvNotice);
    }
    // Only a break reaches here; the resource name of the first missing id is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
