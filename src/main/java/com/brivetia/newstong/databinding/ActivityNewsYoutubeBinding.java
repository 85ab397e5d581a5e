/*
 * Holds typed references to the eleven required views of the activity_news_youtube layout, whose
 * outer container is a LinearLayout. The two inflate methods build the view tree and pass it to
 * bind; bind can also be used on an existing tree. bind checks the ids one after another in a
 * fixed order and stops at the first one it cannot find, so a returned instance always has every
 * field set. The binding holds a YouTubePlayerView from the android-youtube-player library next to
 * a KKSWebView and several FrameLayout and TextView children, all reachable through getRoot.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;
import com.brivetia.newstong.webview.KKSWebView;

public final class ActivityNewsYoutubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInCider;

  @NonNull
  public final FrameLayout flTotal;

  /**
   * flWebview and webview are looked up under separate ids, and bind requires both.
   */
  @NonNull
  public final FrameLayout flWebview;

  /**
   * Declared as ConstraintLayout even though its id and name follow the FrameLayout fields; its
   * type comes from the lookup, not from the name.
   */
  @NonNull
  public final ConstraintLayout flYoutube;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNewsAuthor;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * The generic lookup in bind assigns straight into this type, so a view with this id of another
   * class fails with a ClassCastException.
   */
  @NonNull
  public final KKSWebView webview;

  /**
   * Found like the other views; bind does no player setup, so any initialisation of the player is
   * left to the caller.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityNewsYoutubeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInCider, @NonNull FrameLayout flTotal, @NonNull FrameLayout flWebview,
      @NonNull ConstraintLayout flYoutube, @NonNull ImageView imageViewBack,
      @NonNull RelativeLayout rlToolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView tvNewsAuthor, @NonNull TextView tvNewsTitle, @NonNull KKSWebView webview,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.flInCider = flInCider;
    this.flTotal = flTotal;
    this.flWebview = flWebview;
    this.flYoutube = flYoutube;
    this.imageViewBack = imageViewBack;
    this.rlToolbar = rlToolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNewsAuthor = tvNewsAuthor;
    this.tvNewsTitle = tvNewsTitle;
    this.webview = webview;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only supplies layout params, and the addView
    // below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_news_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsYoutubeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was missing;
    // with youtube_view and fl_total both absent, fl_total is reported because it comes second in
    // the order.
    missingId: {
      id = R.id.fl_in_cider;
      FrameLayout flInCider = ViewBindings.findChildViewById(rootView, id);
      if (flInCider == null) {
        break missingId;
      }

      id = R.id.fl_total;
      FrameLayout flTotal = ViewBindings.findChildViewById(rootView, id);
      if (flTotal == null) {
        break missingId;
      }

      id = R.id.fl_webview;
      FrameLayout flWebview = ViewBindings.findChildViewById(rootView, id);
      if (flWebview == null) {
        break missingId;
      }

      id = R.id.fl_youtube;
      ConstraintLayout flYoutube = ViewBindings.findChildViewById(rootView, id);
      if (flYoutube == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_news_author;
      TextView tvNewsAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsAuthor == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      KKSWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Last of the eleven checks; only when it passes does control reach the constructor call.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ActivityNewsYoutubeBinding((LinearLayout) rootView, flInCider, flTotal, flWebview,
          flYoutube, imageViewBack, rlToolbar, toolbarTitle, tvNewsAuthor, tvNewsTitle, webview,
          youtubeView);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
