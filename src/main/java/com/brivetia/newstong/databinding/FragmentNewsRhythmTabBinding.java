/*
 * Abstract data binding for fragment_news_rhythm_tab whose fields are a YouTubePlayerView, the
 * FrameLayout flComment, the ConstraintLayout flYoutube, two ImageViews, a RelativeLayout, a
 * RecyclerView and an included title cell binding, plus a nullable MainViewModel. All static
 * inflate and bind overloads lead to ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_news_rhythm_tab. The shorter ones add DataBindingUtil's default component. The
 * library supplies the concrete subclass, which fills the fields through the protected constructor
 * and implements setVm, and getVm reads mVm back.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;
import com.brivetia.newstong.viewmodel.MainViewModel;

public abstract class FragmentNewsRhythmTabBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flComment;

  /**
   * Typed as ConstraintLayout, although flComment above is a FrameLayout.
   */
  @NonNull
  public final ConstraintLayout flYoutube;

  /**
   * Nested binding of the included title layout, whose views are reached through its own fields.
   */
  @NonNull
  public final CellNewsRhythmTitleBinding includeTitle;

  @NonNull
  public final ImageView ivCommentCancel;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Set only by the subclass in setVm; it is null until then and getVm returns it as is.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * Component, root and local field count go to ViewDataBinding, and each view argument is stored
   * as given.
   */
  protected FragmentNewsRhythmTabBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull FrameLayout flComment, @NonNull ConstraintLayout flYoutube,
      @NonNull CellNewsRhythmTitleBinding includeTitle, @NonNull ImageView ivCommentCancel,
      @NonNull ImageView ivSearch, @NonNull RelativeLayout progressBar,
      @NonNull RecyclerView recyclerView, @NonNull YouTubePlayerView youtubeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flComment = flComment;
    this.flYoutube = flYoutube;
    this.includeTitle = includeTitle;
    this.ivCommentCancel = ivCommentCancel;
    this.ivSearch = ivSearch;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.youtubeView = youtubeView;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component. root gives layout params and receives the view only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentNewsRhythmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsRhythmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsRhythmTabBinding>inflateInternal(inflater, R.layout.fragment_news_rhythm_tab, root, attachToRoot, component);
  }

  /**
   * Inflated with no parent, so the returned view is unattached.
   */
  @NonNull
  public static FragmentNewsRhythmTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewsRhythmTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsRhythmTabBinding>inflateInternal(inflater, R.layout.fragment_news_rhythm_tab, null, false, component);
  }

  public static FragmentNewsRhythmTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The library chooses the binding class from this layout id and the result is cast, so the view
   * must have been inflated from fragment_news_rhythm_tab.
   */
  @Deprecated
  public static FragmentNewsRhythmTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsRhythmTabBinding)bind(component, view, R.layout.fragment_news_rhythm_tab);
  }
}
