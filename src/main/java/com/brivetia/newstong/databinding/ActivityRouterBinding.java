/*
 * Binds the activity_router layout, whose LinearLayout root holds one required Button,
 * btnRemonCast. inflate creates the tree and bind finds the button by id. bind returns a binding
 * only when the button exists and otherwise throws a NullPointerException carrying the resource
 * name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class ActivityRouterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRemonCast;

  private ActivityRouterBinding(@NonNull LinearLayout rootView, @NonNull Button btnRemonCast) {
    this.rootView = rootView;
    this.btnRemonCast = btnRemonCast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root; a true attachToParent then adds the
    // root with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id can only hold btnRemonCast when the block is left early.
    missingId: {
      id = R.id.btnRemonCast;
      Button btnRemonCast = ViewBindings.findChildViewById(rootView, id);
      if (btnRemonCast == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityRouterBinding((LinearLayout) rootView, btnRemonCast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
