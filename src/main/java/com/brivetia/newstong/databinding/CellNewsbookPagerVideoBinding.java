/*
 * Wraps the pager video cell layout: a LinearLayout root holding an image, two text views, an
 * inner LinearLayout and three video surfaces, a VideoView, a WebView and a YouTubePlayerView.
 * inflate builds the tree from the video layout and passes it to bind. bind resolves each child by
 * id in a fixed order and returns a binding only when all seven are found. The first lookups use
 * the same ids and field names as the photo cell binding.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;

public final class CellNewsbookPagerVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final TextView imageViewNewsText;

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final VideoView mVideoView;

  @NonNull
  public final WebView mVideoWebView;

  @NonNull
  public final LinearLayout rlTotalTopPhoto;

  @NonNull
  public final TextView textViewNewsAlt;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private CellNewsbookPagerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewNews, @NonNull TextView imageViewNewsText,
      @NonNull LinearLayout llTopTotal, @NonNull VideoView mVideoView,
      @NonNull WebView mVideoWebView, @NonNull LinearLayout rlTotalTopPhoto,
      @NonNull TextView textViewNewsAlt, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.imageViewNews = imageViewNews;
    this.imageViewNewsText = imageViewNewsText;
    this.llTopTotal = llTopTotal;
    this.mVideoView = mVideoView;
    this.mVideoWebView = mVideoWebView;
    this.rlTotalTopPhoto = rlTotalTopPhoto;
    this.textViewNewsAlt = textViewNewsAlt;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsbookPagerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookPagerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_newsbook_pager_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsbookPagerVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the exception names the first
    // one checked. For example, a layout lacking both mVideoView and youtube_view reports
    // mVideoView.
    missingId: {
      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.imageView_News_text;
      TextView imageViewNewsText = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNewsText == null) {
        break missingId;
      }

      // This lookup only searches below the root, so the field reuses the root itself, and a root
      // that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.mVideoView;
      VideoView mVideoView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoView == null) {
        break missingId;
      }

      id = R.id.mVideoWebView;
      WebView mVideoWebView = ViewBindings.findChildViewById(rootView, id);
      if (mVideoWebView == null) {
        break missingId;
      }

      id = R.id.rl_total_top_photo;
      LinearLayout rlTotalTopPhoto = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalTopPhoto == null) {
        break missingId;
      }

      id = R.id.textView_news_alt;
      TextView textViewNewsAlt = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsAlt == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded, so all nine constructor arguments are non-null.
      return new CellNewsbookPagerVideoBinding((LinearLayout) rootView, imageViewNews,
          imageViewNewsText, llTopTotal, mVideoView, mVideoWebView, rlTotalTopPhoto, textViewNewsAlt,
          youtubeView);
    }
    // The message uses getResourceName, so a missing WebView reports a name ending in
    // id/mVideoWebView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
