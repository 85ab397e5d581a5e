/*
 * Binds the cell_newsbook_top_video layout to typed view references. inflate builds the view tree
 * from that layout and hands its root to bind, which looks up each required child by id and passes
 * them all to the private constructor. Every field is assigned once there and never changes, so
 * one binding object stands for one inflated tree. The root must be a LinearLayout and is exposed
 * twice, through getRoot and through llTopTotal. If a required child is absent, bind stops at the
 * first one in lookup order and throws NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.MyListView;
import com.brivetia.newstong.util.WebImage_Resizing;
import com.brivetia.newstong.webview.KKSWebView;

public final class CellNewsbookTopVideoBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot; bind stores the same object in llTopTotal, so the
   * two are always identical.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and are set only from views that bind has already checked for
   * null, so callers can use them without null checks for the life of the binding.
   */
  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final EditText etReplyInput;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final WebImage_Resizing imageViewNews2;

  @NonNull
  public final ImageView imageViewPlay;

  @NonNull
  public final ImageView ivInfoReply;

  @NonNull
  public final ImageView ivInfoShare;

  @NonNull
  public final ImageView ivReplyClose;

  @NonNull
  public final ImageView ivReplySend;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutImageResizing;

  @NonNull
  public final MyListView listViewReply;

  @NonNull
  public final LinearLayout llFollowers;

  @NonNull
  public final LinearLayout llNewsDescription;

  @NonNull
  public final LinearLayout llNewsReply;

  @NonNull
  public final LinearLayout llReplyInput;

  @NonNull
  public final LinearLayout llReplyNolist;

  @NonNull
  public final LinearLayout llReplyYeslist;

  /**
   * Not found by a child search like the other fields: bind fills it by casting the root view
   * itself.
   */
  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout rlRelated;

  @NonNull
  public final RelativeLayout rlReplyClose;

  @NonNull
  public final RelativeLayout rlReplySend;

  @NonNull
  public final RelativeLayout rlTotalTop;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsDescription;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvReplyTotal;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  @NonNull
  public final KKSWebView webViewNewsDescription;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so bind is the only way to create an instance; it stores what it is given without
   * checks and relies on bind to have ruled out nulls.
   */
  private CellNewsbookTopVideoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull EditText etReplyInput,
      @NonNull ImageView imageViewBar, @NonNull ImageView imageViewCountPlus,
      @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewNews,
      @NonNull WebImage_Resizing imageViewNews2, @NonNull ImageView imageViewPlay,
      @NonNull ImageView ivInfoReply, @NonNull ImageView ivInfoShare,
      @NonNull ImageView ivReplyClose, @NonNull ImageView ivReplySend,
      @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout linearLayoutImageResizing,
      @NonNull MyListView listViewReply, @NonNull LinearLayout llFollowers,
      @NonNull LinearLayout llNewsDescription, @NonNull LinearLayout llNewsReply,
      @NonNull LinearLayout llReplyInput, @NonNull LinearLayout llReplyNolist,
      @NonNull LinearLayout llReplyYeslist, @NonNull LinearLayout llTopTotal,
      @NonNull LinearLayout llTtcoin, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout rlRelated, @NonNull RelativeLayout rlReplyClose,
      @NonNull RelativeLayout rlReplySend, @NonNull RelativeLayout rlTotalTop,
      @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsDescription,
      @NonNull TextView textViewNewsReply, @NonNull TextView textViewNewsTime,
      @NonNull TextView textViewNewsTitle, @NonNull TextView tvFollowers,
      @NonNull TextView tvReplyTotal, @NonNull TextView tvTtcoincnt, @NonNull View viewLine,
      @NonNull KKSWebView webViewNewsDescription, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.etReplyInput = etReplyInput;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewIcon = imageViewIcon;
    this.imageViewNews = imageViewNews;
    this.imageViewNews2 = imageViewNews2;
    this.imageViewPlay = imageViewPlay;
    this.ivInfoReply = ivInfoReply;
    this.ivInfoShare = ivInfoShare;
    this.ivReplyClose = ivReplyClose;
    this.ivReplySend = ivReplySend;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutImageResizing = linearLayoutImageResizing;
    this.listViewReply = listViewReply;
    this.llFollowers = llFollowers;
    this.llNewsDescription = llNewsDescription;
    this.llNewsReply = llNewsReply;
    this.llReplyInput = llReplyInput;
    this.llReplyNolist = llReplyNolist;
    this.llReplyYeslist = llReplyYeslist;
    this.llTopTotal = llTopTotal;
    this.llTtcoin = llTtcoin;
    this.recyclerViewList = recyclerViewList;
    this.rlRelated = rlRelated;
    this.rlReplyClose = rlReplyClose;
    this.rlReplySend = rlReplySend;
    this.rlTotalTop = rlTotalTop;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsDescription = textViewNewsDescription;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.tvFollowers = tvFollowers;
    this.tvReplyTotal = tvReplyTotal;
    this.tvTtcoincnt = tvTtcoincnt;
    this.viewLine = viewLine;
    this.webViewNewsDescription = webViewNewsDescription;
    this.youtubeView = youtubeView;
  }

  /**
   * Returns the same LinearLayout that bind received; when inflate was called without attaching,
   * callers add this view to a parent themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes of the layout's root element are not turned
   * into LayoutParams until someone assigns params to the root.
   */
  @NonNull
  public static CellNewsbookTopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so it can build matching LayoutParams for the root, but
   * always with attach set to false; attaching happens afterwards through addView when
   * attachToParent is true. That path needs a non-null parent: with attachToParent true and parent
   * null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static CellNewsbookTopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_newsbook_top_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, bind throws even though the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Wraps a tree already inflated from this layout; rootView must be a LinearLayout, or the casts
   * for llTopTotal and for the constructor argument throw ClassCastException.
   */
  @NonNull
  public static CellNewsbookTopVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves this labelled block and falls through to the throw after it; only the
    // return at its end exits normally.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. The result is cast at the assignment, so a view with the right
      // id but another class throws ClassCastException instead of giving null.
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      // Lookups run in field order, and that order decides which id is reported when several views
      // are missing: the first missing one wins and the later ones are never searched.
      id = R.id.et_reply_input;
      EditText etReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (etReplyInput == null) {
        break missingId;
      }

      id = R.id.imageView_Bar;
      ImageView imageViewBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBar == null) {
        break missingId;
      }

      id = R.id.imageView_Count_Plus;
      ImageView imageViewCountPlus = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCountPlus == null) {
        break missingId;
      }

      id = R.id.imageView_icon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.imageView_News2;
      WebImage_Resizing imageViewNews2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews2 == null) {
        break missingId;
      }

      id = R.id.imageView_play;
      ImageView imageViewPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPlay == null) {
        break missingId;
      }

      id = R.id.iv_info_reply;
      ImageView ivInfoReply = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoReply == null) {
        break missingId;
      }

      id = R.id.iv_info_share;
      ImageView ivInfoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoShare == null) {
        break missingId;
      }

      id = R.id.iv_reply_close;
      ImageView ivReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyClose == null) {
        break missingId;
      }

      id = R.id.iv_reply_send;
      ImageView ivReplySend = ViewBindings.findChildViewById(rootView, id);
      if (ivReplySend == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.linearLayout_ImageResizing;
      LinearLayout linearLayoutImageResizing = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImageResizing == null) {
        break missingId;
      }

      id = R.id.listView_reply;
      MyListView listViewReply = ViewBindings.findChildViewById(rootView, id);
      if (listViewReply == null) {
        break missingId;
      }

      id = R.id.ll_followers;
      LinearLayout llFollowers = ViewBindings.findChildViewById(rootView, id);
      if (llFollowers == null) {
        break missingId;
      }

      id = R.id.ll_news_Description;
      LinearLayout llNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (llNewsDescription == null) {
        break missingId;
      }

      id = R.id.ll_news_reply;
      LinearLayout llNewsReply = ViewBindings.findChildViewById(rootView, id);
      if (llNewsReply == null) {
        break missingId;
      }

      id = R.id.ll_reply_input;
      LinearLayout llReplyInput = ViewBindings.findChildViewById(rootView, id);
      if (llReplyInput == null) {
        break missingId;
      }

      id = R.id.ll_reply_nolist;
      LinearLayout llReplyNolist = ViewBindings.findChildViewById(rootView, id);
      if (llReplyNolist == null) {
        break missingId;
      }

      id = R.id.ll_reply_yeslist;
      LinearLayout llReplyYeslist = ViewBindings.findChildViewById(rootView, id);
      if (llReplyYeslist == null) {
        break missingId;
      }

      // A child search never matches the root, so the root is taken directly and needs no null
      // check; id is not updated here, so it still holds the previous lookup's id.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.recycler_view_list;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.rl_related;
      RelativeLayout rlRelated = ViewBindings.findChildViewById(rootView, id);
      if (rlRelated == null) {
        break missingId;
      }

      id = R.id.rl_reply_close;
      RelativeLayout rlReplyClose = ViewBindings.findChildViewById(rootView, id);
      if (rlReplyClose == null) {
        break missingId;
      }

      id = R.id.rl_reply_send;
      RelativeLayout rlReplySend = ViewBindings.findChildViewById(rootView, id);
      if (rlReplySend == null) {
        break missingId;
      }

      id = R.id.rl_total_top;
      RelativeLayout rlTotalTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalTop == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom;
      TextView textViewNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottom == null) {
        break missingId;
      }

      id = R.id.textView_news_Description;
      TextView textViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.textView_news_reply;
      TextView textViewNewsReply = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsReply == null) {
        break missingId;
      }

      id = R.id.textView_news_Time;
      TextView textViewNewsTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTime == null) {
        break missingId;
      }

      id = R.id.textView_news_Title;
      TextView textViewNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_followers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_reply_total;
      TextView tvReplyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyTotal == null) {
        break missingId;
      }

      id = R.id.tv_ttcoincnt;
      TextView tvTtcoincnt = ViewBindings.findChildViewById(rootView, id);
      if (tvTtcoincnt == null) {
        break missingId;
      }

      id = R.id.view_Line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.webView_news_Description;
      KKSWebView webViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = ViewBindings.findChildViewById(rootView, id);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only when every child lookup above returned a view; the root is passed both as
      // rootView and as llTopTotal.
      return new CellNewsbookTopVideoBinding((LinearLayout) rootView, circleImagViewUserPic,
          etReplyInput, imageViewBar, imageViewCountPlus, imageViewIcon, imageViewNews,
          imageViewNews2, imageViewPlay, ivInfoReply, ivInfoShare, ivReplyClose, ivReplySend,
          linearLayoutCell, linearLayoutImageResizing, listViewReply, llFollowers,
          llNewsDescription, llNewsReply, llReplyInput, llReplyNolist, llReplyYeslist, llTopTotal,
          llTtcoin, recyclerViewList, rlRelated, rlReplyClose, rlReplySend, rlTotalTop,
          textViewNewsBottom, textViewNewsDescription, textViewNewsReply, textViewNewsTime,
          textViewNewsTitle, tvFollowers, tvReplyTotal, tvTtcoincnt, viewLine,
          webViewNewsDescription, youtubeView);
    }
    // Turns the failing id into its full resource name in the form package:id/entry. For example,
    // if et_reply_input is absent, the block breaks at the second lookup and the message ends with
    // :id/et_reply_input. getResourceName throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, and only the first missing id
    // in lookup order appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
