/*
 * Wraps a view tree built from cell_newscafe_all_top and exposes fifteen of its child views as
 * typed final fields, so callers do not repeat findViewById lookups. Both inflate overloads end in
 * bind. bind looks up each required id once, in a fixed order, and passes the results to the
 * private constructor. If any id is absent, bind throws instead of returning a partial object, so
 * every instance holds all fifteen views. The root must be a LinearLayout, because bind casts it
 * before storing it.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewscafeAllTopBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which ViewBinding requires; it is the same object that
   * was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewAll;

  @NonNull
  public final ImageView imageViewDel;

  @NonNull
  public final ImageView imageViewMedia;

  @NonNull
  public final ImageView imageViewNewsCafe;

  @NonNull
  public final LinearLayout linearLayoutAll;

  @NonNull
  public final LinearLayout linearLayoutBigCategory;

  @NonNull
  public final LinearLayout linearLayoutMedia;

  @NonNull
  public final LinearLayout linearLayoutNewsCafe;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final TextView textViewMedia;

  @NonNull
  public final TextView textViewNewsCafe;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final TextView textViewSubscriberCount;

  private CellNewscafeAllTopBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewAll,
      @NonNull ImageView imageViewDel, @NonNull ImageView imageViewMedia,
      @NonNull ImageView imageViewNewsCafe, @NonNull LinearLayout linearLayoutAll,
      @NonNull LinearLayout linearLayoutBigCategory, @NonNull LinearLayout linearLayoutMedia,
      @NonNull LinearLayout linearLayoutNewsCafe, @NonNull LinearLayout linearLayoutSort,
      @NonNull TextView textViewAll, @NonNull TextView textViewMedia,
      @NonNull TextView textViewNewsCafe, @NonNull TextView textViewSort,
      @NonNull TextView textViewSubscriberCount) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewAll = imageViewAll;
    this.imageViewDel = imageViewDel;
    this.imageViewMedia = imageViewMedia;
    this.imageViewNewsCafe = imageViewNewsCafe;
    this.linearLayoutAll = linearLayoutAll;
    this.linearLayoutBigCategory = linearLayoutBigCategory;
    this.linearLayoutMedia = linearLayoutMedia;
    this.linearLayoutNewsCafe = linearLayoutNewsCafe;
    this.linearLayoutSort = linearLayoutSort;
    this.textViewAll = textViewAll;
    this.textViewMedia = textViewMedia;
    this.textViewNewsCafe = textViewNewsCafe;
    this.textViewSort = textViewSort;
    this.textViewSubscriberCount = textViewSubscriberCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build LayoutParams for, so the root
   * element's layout_ attributes are dropped until the view is added somewhere.
   */
  @NonNull
  public static CellNewscafeAllTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewscafeAllTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build LayoutParams from the root's layout_ attributes, and attaching
    // separately below keeps root pointing at the cell rather than at parent, which inflate with
    // attach true would return.
    View root = inflater.inflate(R.layout.cell_newscafe_all_top, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere from this layout, as long as its root and ids match
   * what the lookups below expect.
   */
  @NonNull
  public static CellNewscafeAllTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming exactly the view that
    // failed, and later ids are never checked. If imageView_All and textView_Sort were both
    // missing, only imageView_All would be reported.
    missingId: {
      id = R.id.editText_Search;
      // findChildViewById searches the views under rootView, not rootView itself, so an id set on
      // the root element would not be found here.
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView_All;
      ImageView imageViewAll = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAll == null) {
        break missingId;
      }

      id = R.id.imageView_Del;
      ImageView imageViewDel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDel == null) {
        break missingId;
      }

      id = R.id.imageView_Media;
      ImageView imageViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMedia == null) {
        break missingId;
      }

      id = R.id.imageView_NewsCafe;
      ImageView imageViewNewsCafe = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsCafe == null) {
        break missingId;
      }

      id = R.id.linearLayout_All;
      LinearLayout linearLayoutAll = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAll == null) {
        break missingId;
      }

      id = R.id.linearLayout_Big_Category;
      LinearLayout linearLayoutBigCategory = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBigCategory == null) {
        break missingId;
      }

      id = R.id.linearLayout_Media;
      LinearLayout linearLayoutMedia = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutMedia == null) {
        break missingId;
      }

      id = R.id.linearLayout_NewsCafe;
      LinearLayout linearLayoutNewsCafe = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutNewsCafe == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.textView_All;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.textView_Media;
      TextView textViewMedia = ViewBindings.findChildViewById(rootView, id);
      if (textViewMedia == null) {
        break missingId;
      }

      id = R.id.textView_NewsCafe;
      TextView textViewNewsCafe = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsCafe == null) {
        break missingId;
      }

      id = R.id.textView_Sort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.textView_Subscriber_Count;
      TextView textViewSubscriberCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubscriberCount == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a LinearLayout; any other root type ends
      // in a ClassCastException rather than the missing-view error below.
      return new CellNewscafeAllTopBinding((LinearLayout) rootView, editTextSearch, imageViewAll,
          imageViewDel, imageViewMedia, imageViewNewsCafe, linearLayoutAll, linearLayoutBigCategory,
          linearLayoutMedia, linearLayoutNewsCafe, linearLayoutSort, textViewAll, textViewMedia,
          textViewNewsCafe, textViewSort, textViewSubscriberCount);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a failed editText_Search lookup gives a message ending in
    // id/editText_Search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
