/*
 * Binds the views of the cell_newsbook_top_video_1 layout to typed final fields, using the same
 * inflate-then-bind flow as the photo cell binding. bind looks up each child by id in a fixed
 * order and builds the object only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first missing id. The root LinearLayout is both rootView,
 * returned by getRoot, and the field llTopTotal.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class CellNewsbookTopVideo1Binding implements ViewBinding {
  /**
   * The same object as llTopTotal, because bind casts the single root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNewsbookImageview;

  @NonNull
  public final LinearLayout llNewsbookImageview;

  @NonNull
  public final LinearLayout llNewsbookText;

  @NonNull
  public final LinearLayout llNewsbookTop;

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTotalDots;

  @NonNull
  public final RelativeLayout llViewpager;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RelativeLayout rlTotalTop;

  @NonNull
  public final TextView tvNewsbookText;

  @NonNull
  public final View viewLine;

  /**
   * Typed as CustomViewPager from the app's base package, whereas the photo cell binding types its
   * viewpager id as InfiniteViewPager. Each layout must therefore place the matching class under
   * that id.
   */
  @NonNull
  public final CustomViewPager viewpager;

  @NonNull
  public final SpringDotsIndicator wormDotsIndicator;

  /**
   * Private, so only bind creates instances, and it does so after every lookup has succeeded.
   */
  private CellNewsbookTopVideo1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivNewsbookImageview, @NonNull LinearLayout llNewsbookImageview,
      @NonNull LinearLayout llNewsbookText, @NonNull LinearLayout llNewsbookTop,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTotalDots,
      @NonNull RelativeLayout llViewpager, @NonNull ProgressBar progressbar,
      @NonNull RelativeLayout rlTotalTop, @NonNull TextView tvNewsbookText, @NonNull View viewLine,
      @NonNull CustomViewPager viewpager, @NonNull SpringDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.ivNewsbookImageview = ivNewsbookImageview;
    this.llNewsbookImageview = llNewsbookImageview;
    this.llNewsbookText = llNewsbookText;
    this.llNewsbookTop = llNewsbookTop;
    this.llTopTotal = llTopTotal;
    this.llTotalDots = llTotalDots;
    this.llViewpager = llViewpager;
    this.progressbar = progressbar;
    this.rlTotalTop = rlTotalTop;
    this.tvNewsbookText = tvNewsbookText;
    this.viewLine = viewLine;
    this.viewpager = viewpager;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookTopVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the inflated root receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the call returns the inflated root rather than the parent.
    // Attaching is done separately by addView.
    View root = inflater.inflate(R.layout.cell_newsbook_top_video_1, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookTopVideo1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id holds the id being looked up at each step, so a break leaves the failing id for the
    // message after the block.
    missingId: {
      id = R.id.iv_newsbook_imageview;
      ImageView ivNewsbookImageview = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsbookImageview == null) {
        break missingId;
      }

      id = R.id.ll_newsbook_imageview;
      LinearLayout llNewsbookImageview = ViewBindings.findChildViewById(rootView, id);
      if (llNewsbookImageview == null) {
        break missingId;
      }

      id = R.id.ll_newsbook_text;
      LinearLayout llNewsbookText = ViewBindings.findChildViewById(rootView, id);
      if (llNewsbookText == null) {
        break missingId;
      }

      id = R.id.ll_newsbook_top;
      LinearLayout llNewsbookTop = ViewBindings.findChildViewById(rootView, id);
      if (llNewsbookTop == null) {
        break missingId;
      }

      // The root carries ll_top_total and is not searched by findChildViewById, so it is cast
      // directly. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.ll_total_dots;
      LinearLayout llTotalDots = ViewBindings.findChildViewById(rootView, id);
      if (llTotalDots == null) {
        break missingId;
      }

      id = R.id.ll_viewpager;
      RelativeLayout llViewpager = ViewBindings.findChildViewById(rootView, id);
      if (llViewpager == null) {
        break missingId;
      }

      id = R.id.progressbar;
      // The found view must be a ProgressBar or a subclass of it, or the assignment cast throws.
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.rl_total_top;
      RelativeLayout rlTotalTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalTop == null) {
        break missingId;
      }

      id = R.id.tv_newsbook_text;
      TextView tvNewsbookText = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsbookText == null) {
        break missingId;
      }

      id = R.id.view_Line;
      // Declared as plain View, so any view class under view_Line passes.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      SpringDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null views. The root cast repeats the one done
      // for llTopTotal.
      return new CellNewsbookTopVideo1Binding((LinearLayout) rootView, ivNewsbookImageview,
          llNewsbookImageview, llNewsbookText, llNewsbookTop, llTopTotal, llTotalDots, llViewpager,
          progressbar, rlTotalTop, tvNewsbookText, viewLine, viewpager, wormDotsIndicator);
    }
    // Resolves the numeric id to its package:type/entry resource name for a readable message. The
    // local variable's name does not clash with the label of the same name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
