/*
 * Binds fourteen views of the activity_oneid_agreement layout, among them four CheckBoxes, to
 * final fields under a RelativeLayout root. Either inflate overload hands the new view to bind,
 * which resolves each id in a fixed order and builds the object through the private constructor
 * only when none is missing. The class only holds references: it adds no listeners and reads or
 * sets no checked state, so it does not tie checkAll to check1 through check3 in any way.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityOneidAgreementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox check1;

  @NonNull
  public final CheckBox check2;

  @NonNull
  public final CheckBox check3;

  @NonNull
  public final CheckBox checkAll;

  @NonNull
  public final RelativeLayout details1;

  @NonNull
  public final RelativeLayout details2;

  @NonNull
  public final RelativeLayout details3;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout next;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final RelativeLayout rlTitle2;

  @NonNull
  public final RelativeLayout rlTitle3;

  @NonNull
  public final TextView textView5;

  /**
   * Private constructor, called only from bind after every one of the fourteen lookups returned a
   * non-null view.
   */
  private ActivityOneidAgreementBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox check1,
      @NonNull CheckBox check2, @NonNull CheckBox check3, @NonNull CheckBox checkAll,
      @NonNull RelativeLayout details1, @NonNull RelativeLayout details2,
      @NonNull RelativeLayout details3, @NonNull ImageView imageViewBack,
      @NonNull RelativeLayout next, @NonNull RelativeLayout rlAll, @NonNull RelativeLayout rlTitle1,
      @NonNull RelativeLayout rlTitle2, @NonNull RelativeLayout rlTitle3,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.check1 = check1;
    this.check2 = check2;
    this.check3 = check3;
    this.checkAll = checkAll;
    this.details1 = details1;
    this.details2 = details2;
    this.details3 = details3;
    this.imageViewBack = imageViewBack;
    this.next = next;
    this.rlAll = rlAll;
    this.rlTitle1 = rlTitle1;
    this.rlTitle2 = rlTitle2;
    this.rlTitle3 = rlTitle3;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityOneidAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller must place getRoot() itself; the root's
    // layout_ attributes are not applied because there is no parent to make layout parameters
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneidAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root (with true it would return
    // parent), and that root is what bind needs; attachment is then done by addView.
    View root = inflater.inflate(R.layout.activity_oneid_agreement, parent, false);
    // attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneidAgreementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The block can only be left by a break, because it ends in a return, so the lines after it
    // run only for a missing view.
    missingId: {
      // Order matters for the report: with check2 and details1 both absent, the first break
      // happens at check2 and details1 is never looked up.
      id = R.id.check1;
      CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
      if (check1 == null) {
        break missingId;
      }

      id = R.id.check2;
      CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
      if (check2 == null) {
        break missingId;
      }

      id = R.id.check3;
      CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
      if (check3 == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      id = R.id.details1;
      RelativeLayout details1 = ViewBindings.findChildViewById(rootView, id);
      if (details1 == null) {
        break missingId;
      }

      id = R.id.details2;
      RelativeLayout details2 = ViewBindings.findChildViewById(rootView, id);
      if (details2 == null) {
        break missingId;
      }

      id = R.id.details3;
      RelativeLayout details3 = ViewBindings.findChildViewById(rootView, id);
      if (details3 == null) {
        break missingId;
      }

      // imageView_Back is also bound by the other bindings here; this lookup stays within this
      // rootView's tree, so the shared id does not clash.
      id = R.id.imageView_Back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.next;
      RelativeLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.rl_all;
      RelativeLayout rlAll = ViewBindings.findChildViewById(rootView, id);
      if (rlAll == null) {
        break missingId;
      }

      id = R.id.rl_title1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.rl_title2;
      RelativeLayout rlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle2 == null) {
        break missingId;
      }

      id = R.id.rl_title3;
      RelativeLayout rlTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all lookups, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ActivityOneidAgreementBinding((RelativeLayout) rootView, check1, check2, check3,
          checkAll, details1, details2, details3, imageViewBack, next, rlAll, rlTitle1, rlTitle2,
          rlTitle3, textView5);
    }
    // Resolves the int id to its package:type/entry name, for example one ending in id/check_all,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so that is the type a caller would catch for a layout
    // lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
