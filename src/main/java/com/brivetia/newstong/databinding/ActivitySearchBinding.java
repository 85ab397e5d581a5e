/*
 * Binds the activity_search layout, giving typed final fields for its twelve child views under a
 * RelativeLayout root: a search EditText, back, delete and option images, a second back image,
 * title and search-bar layouts, a RecyclerView, a SwipeRefreshLayout, a no-data label, a toolbar
 * layout and a title label. inflate creates the tree and passes it to bind. bind resolves each id
 * in turn and builds the instance, or throws on the first id it cannot find. Nothing here sets
 * listeners or content.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  /**
   * imageViewBack and ivBack are bound from two distinct ids, imageView_back and iv_back, so they
   * always refer to two different views.
   */
  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView imageViewDel;

  @NonNull
  public final ImageView imageViewOption;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * swipeLayout is only a reference; refresh callbacks and the refreshing state are left to the
   * code that uses this binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView textViewNodata;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * Takes the root plus the twelve views in field order and only assigns them; bind has already
   * ensured that none is null.
   */
  private ActivitySearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewBack,
      @NonNull ImageView imageViewDel, @NonNull ImageView imageViewOption,
      @NonNull ImageView ivBack, @NonNull LinearLayout linearLayoutTitle,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout searchBar,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView textViewNodata,
      @NonNull RelativeLayout toolbarTitle, @NonNull TextView tvSearchTitle) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewBack = imageViewBack;
    this.imageViewDel = imageViewDel;
    this.imageViewOption = imageViewOption;
    this.ivBack = ivBack;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.searchBar = searchBar;
    this.swipeLayout = swipeLayout;
    this.textViewNodata = textViewNodata;
    this.toolbarTitle = toolbarTitle;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned root is this layout's RelativeLayout; with
    // attachToParent true, the addView call needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten before each one, so at a break it names
    // the first view not found and no later id is examined.
    missingId: {
      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView_back;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      // The imageView_Del and iv_back ids are also used by the activity_recommend binding. R.id
      // values are app-wide, but each lookup searches only the tree passed to bind.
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout_Title;
      LinearLayout linearLayoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.textView_nodata;
      TextView textViewNodata = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException if bind is
      // handed a view of another type.
      return new ActivitySearchBinding((RelativeLayout) rootView, editTextSearch, imageViewBack,
          imageViewDel, imageViewOption, ivBack, linearLayoutTitle, recyclerView, searchBar,
          swipeLayout, textViewNodata, toolbarTitle, tvSearchTitle);
    }
    // Builds a readable message from the failing id via getResourceName, and the exception is
    // thrown instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
