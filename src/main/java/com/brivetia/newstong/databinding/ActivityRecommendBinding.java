/*
 * Binds the activity_recommend layout, whose ConstraintLayout root holds twenty-one required child
 * views: a search EditText, images, title and search-bar layouts, a RecyclerView, a
 * NestedScrollView, nine TextViews, two ConstraintLayout Groups and a plain shadow View. inflate
 * produces the view tree, and bind resolves every child id in a fixed sequence. A single
 * unresolved id aborts the whole bind with an exception naming it, so a partly filled instance
 * never exists. Callers then work with the screen through the public final fields and through
 * getRoot.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRecommend;

  @NonNull
  public final EditText editTextSearch;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies that visibility
   * to the views it references. These two fields therefore act as switches over sets of views
   * rather than as visible widgets.
   */
  @NonNull
  public final Group groupPermissionGranted;

  @NonNull
  public final Group groupPermissionNotGranted;

  @NonNull
  public final ImageView imageViewDel;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayoutTitle;

  /**
   * recyclerView and scrollView are bound as independent views, and this class sets no adapter,
   * layout manager or scrolling behaviour on either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvBottom1;

  @NonNull
  public final TextView tvBottomSelectCount;

  @NonNull
  public final TextView tvEmptyData;

  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvPermissionMsg;

  @NonNull
  public final TextView tvPermissionSetting;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSearchTitle;

  /**
   * vShadow is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vShadow;

  /**
   * Parameters are positional and many share the TextView type, so swapping two would still
   * compile but attach the wrong views to fields; bind passes them in field order.
   */
  private ActivityRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRecommend, @NonNull EditText editTextSearch,
      @NonNull Group groupPermissionGranted, @NonNull Group groupPermissionNotGranted,
      @NonNull ImageView imageViewDel, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayoutTitle, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scrollView, @NonNull LinearLayout searchBar,
      @NonNull RelativeLayout toolbarTitle, @NonNull TextView tvBottom1,
      @NonNull TextView tvBottomSelectCount, @NonNull TextView tvEmptyData, @NonNull TextView tvMsg1,
      @NonNull TextView tvMsg2, @NonNull TextView tvPermissionMsg,
      @NonNull TextView tvPermissionSetting, @NonNull TextView tvRecommend,
      @NonNull TextView tvSearchTitle, @NonNull View vShadow) {
    this.rootView = rootView;
    this.clRecommend = clRecommend;
    this.editTextSearch = editTextSearch;
    this.groupPermissionGranted = groupPermissionGranted;
    this.groupPermissionNotGranted = groupPermissionNotGranted;
    this.imageViewDel = imageViewDel;
    this.ivBack = ivBack;
    this.linearLayoutTitle = linearLayoutTitle;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.searchBar = searchBar;
    this.toolbarTitle = toolbarTitle;
    this.tvBottom1 = tvBottom1;
    this.tvBottomSelectCount = tvBottomSelectCount;
    this.tvEmptyData = tvEmptyData;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvPermissionMsg = tvPermissionMsg;
    this.tvPermissionSetting = tvPermissionSetting;
    this.tvRecommend = tvRecommend;
    this.tvSearchTitle = tvSearchTitle;
    this.vShadow = vShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then calling addView gives the same tree as attaching
    // inside the inflater, except that the returned view is always the layout root, which bind
    // depends on.
    View root = inflater.inflate(R.layout.activity_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed from cl_recommend to v_shadow, and each sets id first, so the break carries
    // out the id of the first view that could not be found.
    missingId: {
      id = R.id.cl_recommend;
      ConstraintLayout clRecommend = ViewBindings.findChildViewById(rootView, id);
      if (clRecommend == null) {
        break missingId;
      }

      id = R.id.editText_search;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      // The Group lookups use the same child search as ordinary widgets, because a Group declared
      // in the layout is itself a View in the tree and is found by its id.
      id = R.id.group_permission_granted;
      Group groupPermissionGranted = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissionGranted == null) {
        break missingId;
      }

      id = R.id.group_permission_not_granted;
      Group groupPermissionNotGranted = ViewBindings.findChildViewById(rootView, id);
      if (groupPermissionNotGranted == null) {
        break missingId;
      }

      id = R.id.imageView_Del;
      ImageView imageViewDel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDel == null) {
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

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      RelativeLayout toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_bottom_1;
      TextView tvBottom1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom1 == null) {
        break missingId;
      }

      id = R.id.tv_bottom_select_count;
      TextView tvBottomSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_empty_data;
      TextView tvEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyData == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_permission_msg;
      TextView tvPermissionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionMsg == null) {
        break missingId;
      }

      id = R.id.tv_permission_setting;
      TextView tvPermissionSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvPermissionSetting == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      // This lookup uses the plain View type, so any widget carrying the v_shadow id satisfies it.
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a view tree topped by another type
      // fails with ClassCastException even after all twenty-one lookups have succeeded.
      return new ActivityRecommendBinding((ConstraintLayout) rootView, clRecommend, editTextSearch,
          groupPermissionGranted, groupPermissionNotGranted, imageViewDel, ivBack,
          linearLayoutTitle, recyclerView, scrollView, searchBar, toolbarTitle, tvBottom1,
          tvBottomSelectCount, tvEmptyData, tvMsg1, tvMsg2, tvPermissionMsg, tvPermissionSetting,
          tvRecommend, tvSearchTitle, vShadow);
    }
    // Runs only after a break. For example, if tv_msg2 is absent, getResourceName yields the full
    // resource name ending in id/tv_msg2, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
