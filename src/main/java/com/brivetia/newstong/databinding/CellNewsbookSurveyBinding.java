/*
 * Declares typed view fields for the cell_newsbook_survey data-binding layout and the static entry
 * points that produce instances of it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, and the bind overloads go through
 * ViewDataBinding.bind, so the data-binding library chooses the concrete subclass. The overloads
 * that take no component fill in DataBindingUtil.getDefaultComponent(). The class is abstract, and
 * its constructor only records the views a subclass hands it.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;

public abstract class CellNewsbookSurveyBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivSurvey;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvSurveyTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the binding
   * tracks; CellNewsbookSurveyBindingImpl passes 0.
   */
  protected CellNewsbookSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout container, Group group, AppCompatImageView ivSurvey,
      Space space, TextView tvSurveyTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.container = container;
    this.group = group;
    this.ivSurvey = ivSurvey;
    this.space = space;
    this.tvSurveyTitle = tvSurveyTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static CellNewsbookSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellNewsbookSurveyBinding>inflateInternal(inflater, R.layout.cell_newsbook_survey, root, attachToRoot, component);
  }

  @NonNull
  public static CellNewsbookSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CellNewsbookSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root carries no container layout params.
    return ViewDataBinding.<CellNewsbookSurveyBinding>inflateInternal(inflater, R.layout.cell_newsbook_survey, null, false, component);
  }

  public static CellNewsbookSurveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CellNewsbookSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding class from the layout ID passed here. The cast assumes the
    // view was inflated from cell_newsbook_survey.
    return (CellNewsbookSurveyBinding)bind(component, view, R.layout.cell_newsbook_survey);
  }
}
