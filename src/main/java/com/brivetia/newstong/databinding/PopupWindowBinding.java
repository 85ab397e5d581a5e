/*
 * Holds typed references to the views of the popup_window layout: a RelativeLayout root with
 * twenty-six required views below it, made up of buttons, linear layouts, spinners and text views.
 * As in the other bindings here, inflate builds the tree and passes the root to bind, which checks
 * each id in a fixed order and then either returns a complete object or throws on the first id it
 * cannot find. One field, popupElement, is not looked up: bind sets it to the root itself, so
 * popupElement and getRoot() return the same object.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class PopupWindowBinding implements ViewBinding {
  /**
   * Same reference as popupElement; the cast in bind puts one RelativeLayout into both fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set only by the private constructor; bind throws before
   * construction if any of them would be null, so callers need no null checks.
   */
  @NonNull
  public final Button btnClosePopup;

  @NonNull
  public final Button button11;

  @NonNull
  public final Button button21;

  @NonNull
  public final Button button31;

  @NonNull
  public final Button button41;

  @NonNull
  public final Button button51;

  @NonNull
  public final Button button61;

  @NonNull
  public final Button buttonclose;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout3b;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout4b;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout5b;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayoutClose;

  /**
   * Not found by id: bind assigns the root view here, so this is the popup's outermost layout, not
   * a child of it.
   */
  @NonNull
  public final RelativeLayout popupElement;

  @NonNull
  public final Spinner spinnerCategory3;

  @NonNull
  public final Spinner spinnerCategory4;

  @NonNull
  public final Spinner spinnerCategory5;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textViewCategorySelect3;

  @NonNull
  public final TextView textViewCategorySelect4;

  @NonNull
  public final TextView textViewCategorySelect5;

  /**
   * Takes rootView and popupElement as separate parameters, although the only caller, bind, passes
   * the same object for both.
   */
  private PopupWindowBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClosePopup,
      @NonNull Button button11, @NonNull Button button21, @NonNull Button button31,
      @NonNull Button button41, @NonNull Button button51, @NonNull Button button61,
      @NonNull Button buttonclose, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout3b,
      @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout4b,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout5b,
      @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayoutClose,
      @NonNull RelativeLayout popupElement, @NonNull Spinner spinnerCategory3,
      @NonNull Spinner spinnerCategory4, @NonNull Spinner spinnerCategory5,
      @NonNull TextView textView1, @NonNull TextView textViewCategorySelect3,
      @NonNull TextView textViewCategorySelect4, @NonNull TextView textViewCategorySelect5) {
    this.rootView = rootView;
    this.btnClosePopup = btnClosePopup;
    this.button11 = button11;
    this.button21 = button21;
    this.button31 = button31;
    this.button41 = button41;
    this.button51 = button51;
    this.button61 = button61;
    this.buttonclose = buttonclose;
    this.linearLayout = linearLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout3b = linearLayout3b;
    this.linearLayout4 = linearLayout4;
    this.linearLayout4b = linearLayout4b;
    this.linearLayout5 = linearLayout5;
    this.linearLayout5b = linearLayout5b;
    this.linearLayout6 = linearLayout6;
    this.linearLayoutClose = linearLayoutClose;
    this.popupElement = popupElement;
    this.spinnerCategory3 = spinnerCategory3;
    this.spinnerCategory4 = spinnerCategory4;
    this.spinnerCategory5 = spinnerCategory5;
    this.textView1 = textView1;
    this.textViewCategorySelect3 = textViewCategorySelect3;
    this.textViewCategorySelect4 = textViewCategorySelect4;
    this.textViewCategorySelect5 = textViewCategorySelect5;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means the root's layout_ attributes are not resolved against any container, so
   * whoever adds the root elsewhere has to supply its layout parameters.
   */
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater with attach false so layout parameters fit that parent
   * while the returned view is still the new root; attaching during inflation would return the
   * parent, and bind would search and cast the wrong view.
   */
  @NonNull
  public static PopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_window, parent, false);
    // A true flag with a null parent throws NullPointerException here, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup either stores a view or breaks out of the labeled block with id holding the id
   * that failed. For example, if spinner_category4 is absent, the nineteen lookups before the root
   * cast succeed, the cast succeeds, spinner_category3 is found, and the break leaves id equal to
   * R.id.spinner_category4, which the message then names.
   */
  @NonNull
  public static PopupWindowBinding bind(@NonNull View rootView) {
    // Declared before the block so the error path after it can read whichever id was tried last.
    int id;
    missingId: {
      id = R.id.btn_close_popup;
      // findChildViewById is generic, so this assignment casts; a view with this id but of another
      // class throws ClassCastException rather than being reported as missing.
      Button btnClosePopup = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePopup == null) {
        break missingId;
      }

      id = R.id.button11;
      Button button11 = ViewBindings.findChildViewById(rootView, id);
      if (button11 == null) {
        break missingId;
      }

      id = R.id.button21;
      Button button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button31;
      Button button31 = ViewBindings.findChildViewById(rootView, id);
      if (button31 == null) {
        break missingId;
      }

      id = R.id.button41;
      Button button41 = ViewBindings.findChildViewById(rootView, id);
      if (button41 == null) {
        break missingId;
      }

      id = R.id.button51;
      Button button51 = ViewBindings.findChildViewById(rootView, id);
      if (button51 == null) {
        break missingId;
      }

      id = R.id.button61;
      Button button61 = ViewBindings.findChildViewById(rootView, id);
      if (button61 == null) {
        break missingId;
      }

      id = R.id.buttonclose;
      Button buttonclose = ViewBindings.findChildViewById(rootView, id);
      if (buttonclose == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout3b;
      LinearLayout linearLayout3b = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3b == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout4b;
      LinearLayout linearLayout4b = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4b == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearLayout5b;
      LinearLayout linearLayout5b = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5b == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout_close;
      LinearLayout linearLayoutClose = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutClose == null) {
        break missingId;
      }

      // This cast runs partway through the checks, after the nineteen lookups above and before the
      // spinners and text views. If the root is not a RelativeLayout it throws ClassCastException
      // here, so a missing spinner or text view would not be reported in that case.
      RelativeLayout popupElement = (RelativeLayout) rootView;

      id = R.id.spinner_category3;
      // A view with this id that is not a Spinner fails this assignment with ClassCastException.
      Spinner spinnerCategory3 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory3 == null) {
        break missingId;
      }

      id = R.id.spinner_category4;
      Spinner spinnerCategory4 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory4 == null) {
        break missingId;
      }

      id = R.id.spinner_category5;
      Spinner spinnerCategory5 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCategory5 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView_category_select3;
      TextView textViewCategorySelect3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategorySelect3 == null) {
        break missingId;
      }

      id = R.id.textView_category_select4;
      TextView textViewCategorySelect4 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategorySelect4 == null) {
        break missingId;
      }

      id = R.id.textView_category_select5;
      TextView textViewCategorySelect5 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCategorySelect5 == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view; the same cast root is passed twice,
      // once as rootView and once as popupElement.
      return new PopupWindowBinding((RelativeLayout) rootView, btnClosePopup, button11, button21,
          button31, button41, button51, button61, buttonclose, linearLayout, linearLayout1,
          linearLayout2, linearLayout3, linearLayout3b, linearLayout4, linearLayout4b,
          linearLayout5, linearLayout5b, linearLayout6, linearLayoutClose, popupElement,
          spinnerCategory3, spinnerCategory4, spinnerCategory5, textView1, textViewCategorySelect3,
          textViewCategorySelect4, textViewCategorySelect5);
    }
    // Reports the resource name, e.g. com.brivetia.newstong:id/buttonclose. Only the first absent
    // view in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
