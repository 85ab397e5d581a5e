/*
 * Binds R.layout.youtubeplayer3, a LinearLayout root containing a YouTubePlayerView and a Button,
 * using the same ids youtubeView and youtubebutton as the other player bindings. inflate builds
 * the tree, and bind resolves the two children in that order. bind returns the binding only when
 * both exist and otherwise throws a NullPointerException with the missing child's resource name.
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

import com.google.android.youtube.player.YouTubePlayerView;
import com.brivetia.newstong.R;

public final class Youtubeplayer3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  @NonNull
  public final Button youtubebutton;

  private Youtubeplayer3Binding(@NonNull LinearLayout rootView,
      @NonNull YouTubePlayerView youtubeView, @NonNull Button youtubebutton) {
    this.rootView = rootView;
    this.youtubeView = youtubeView;
    this.youtubebutton = youtubebutton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Youtubeplayer3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no parent-derived layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Youtubeplayer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtubeplayer3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Youtubeplayer3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.youtubeView;
      // The lookup searches rootView's descendants, so an id placed on the root itself would not
      // be found.
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtubebutton;
      Button youtubebutton = ViewBindings.findChildViewById(rootView, id);
      if (youtubebutton == null) {
        break missingId;
      }

      return new Youtubeplayer3Binding((LinearLayout) rootView, youtubeView, youtubebutton);
    }
    // If both children are missing, youtubeView is reported because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
