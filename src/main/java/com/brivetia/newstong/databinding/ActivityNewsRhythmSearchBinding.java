/*
 * Binds the search screen's layout: a LinearLayout root holding a search EditText, a back
 * ImageView, a RecyclerView and a SwipeRefreshLayout, each looked up by id once and kept in a
 * final field. Both inflate overloads end in bind, which either returns a binding with every field
 * set or throws.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

/** Holds the views of R.layout.activity_news_rhythm_search. */
public final class ActivityNewsRhythmSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private ActivityNewsRhythmSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextSearch, @NonNull ImageView imageViewBack,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.imageViewBack = imageViewBack;
    this.recyclerView = recyclerView;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsRhythmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsRhythmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout params from parent, then adds it by
    // hand only when asked; parent must not be null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_news_rhythm_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsRhythmSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves id naming the first view that was not
    // found; views are checked in the order listed.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityNewsRhythmSearchBinding((LinearLayout) rootView, editTextSearch,
          imageViewBack, recyclerView, swipeLayout);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
