/*
 * Holds typed references to the sixteen required views of the activity_nftmall layout, whose outer
 * container is a ConstraintLayout. The views include a search EditText, a RecyclerView inside a
 * SwipeRefreshLayout, sort rows with their TextViews, a progress RelativeLayout and several image
 * buttons. Both inflate methods finish in bind, which looks the views up in a fixed order and
 * returns an instance only if all of them are found. If one is missing it throws, naming that id,
 * so a caller never gets an instance with a null field.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityNftmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDel;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutSort;

  @NonNull
  public final LinearLayout linearLayoutSortSale;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewSort;

  @NonNull
  public final TextView textViewSortSale;

  @NonNull
  public final TextView tvNodata;

  @NonNull
  public final TextView tvScrapCnt;

  @NonNull
  public final TextView tvSearchTitle;

  private ActivityNftmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewDel, @NonNull ImageView imageViewOption,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayoutSort,
      @NonNull LinearLayout linearLayoutSortSale, @NonNull LinearLayout linearLayoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlProgress,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textViewSort,
      @NonNull TextView textViewSortSale, @NonNull TextView tvNodata, @NonNull TextView tvScrapCnt,
      @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewBack = imageViewBack;
    this.imageViewDel = imageViewDel;
    this.imageViewOption = imageViewOption;
    this.ivBack = ivBack;
    this.linearLayoutSort = linearLayoutSort;
    this.linearLayoutSortSale = linearLayoutSortSale;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.rlProgress = rlProgress;
    this.swipeLayout = swipeLayout;
    this.textViewSort = textViewSort;
    this.textViewSortSale = textViewSortSale;
    this.tvNodata = tvNodata;
    this.tvScrapCnt = tvScrapCnt;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes layout params, and the addView
    // below attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nftmall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftmallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. Checks run in
    // declaration order: if only tv_search_title is absent, fifteen lookups pass before the break.
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // Field names drop the underscores of their ids: imageView_Del is held in imageViewDel.
      id = R.id.imageView_Del;
      ImageView imageViewDel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDel == null) {
        break missingId;
      }

      id = R.id.imageView_Option;
      ImageView imageViewOption = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOption == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sort;
      LinearLayout linearLayoutSort = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSort == null) {
        break missingId;
      }

      id = R.id.linearLayout_Sort_sale;
      LinearLayout linearLayoutSortSale = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutSortSale == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The generic lookup assigns straight into the declared type; a view of another class under
      // this id raises ClassCastException at this line.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.textView_Sort;
      TextView textViewSort = ViewBindings.findChildViewById(rootView, id);
      if (textViewSort == null) {
        break missingId;
      }

      id = R.id.textView_Sort_sale;
      TextView textViewSortSale = ViewBindings.findChildViewById(rootView, id);
      if (textViewSortSale == null) {
        break missingId;
      }

      id = R.id.tv_nodata;
      TextView tvNodata = ViewBindings.findChildViewById(rootView, id);
      if (tvNodata == null) {
        break missingId;
      }

      id = R.id.tv_scrap_cnt;
      TextView tvScrapCnt = ViewBindings.findChildViewById(rootView, id);
      if (tvScrapCnt == null) {
        break missingId;
      }

      // Last of the sixteen checks; passing it leads to the constructor call below.
      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even after every
      // child was found.
      return new ActivityNftmallBinding((ConstraintLayout) rootView, editTextSearch, imageViewBack,
          imageViewDel, imageViewOption, ivBack, linearLayoutSort, linearLayoutSortSale,
          linearLayoutTitle, recyclerView, rlProgress, swipeLayout, textViewSort, textViewSortSale,
          tvNodata, tvScrapCnt, tvSearchTitle);
    }
    // getResourceName turns the int id into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
