/*
 * Binds R.layout.youtubeplayer4, whose root is a RelativeLayout rather than the LinearLayout of
 * the neighbouring player bindings, holding a YouTubePlayerView and a Button. Both inflate
 * overloads end in bind, which looks up youtubeView then youtubebutton and builds the binding only
 * when both are present. A missing child causes a NullPointerException carrying its resource name.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.brivetia.newstong.R;

public final class Youtubeplayer4Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final YouTubePlayerView youtubeView;

  @NonNull
  public final Button youtubebutton;

  private Youtubeplayer4Binding(@NonNull RelativeLayout rootView,
      @NonNull YouTubePlayerView youtubeView, @NonNull Button youtubebutton) {
    this.rootView = rootView;
    this.youtubeView = youtubeView;
    this.youtubebutton = youtubebutton;
  }

  /**
   * Returns the same RelativeLayout passed to the constructor, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Youtubeplayer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Youtubeplayer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.youtubeplayer4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Youtubeplayer4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.youtubeView;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtubebutton;
      Button youtubebutton = ViewBindings.findChildViewById(rootView, id);
      if (youtubebutton == null) {
        break missingId;
      }

      // A layout whose root is not a RelativeLayout passes both lookups yet fails this cast with
      // ClassCastException.
      return new Youtubeplayer4Binding((RelativeLayout) rootView, youtubeView, youtubebutton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
