/*
 * Binds the views of the cell_newsbook_top_photo layout to typed final fields, so callers reach
 * each child without their own findViewById calls. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all of them were found. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id rather than returning a partly filled object.
 * The root LinearLayout is held twice: as rootView, which getRoot returns, and as the public field
 * llTopTotal.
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

import com.antonyt.infiniteviewpager.InfiniteViewPager;
import com.brivetia.newstong.R;
import com.brivetia.newstong.util.CircleImageView;
import com.brivetia.newstong.util.MyListView;
import com.brivetia.newstong.util.WebImage_Resizing;
import com.brivetia.newstong.webview.KKSWebView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

/**
 * Every field is final and set once by the constructor. After bind succeeds, each field refers to
 * a view inside the bound hierarchy for as long as this object lives.
 */
public final class CellNewsbookTopPhotoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object as llTopTotal, because bind
   * casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout llTopTotal;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final RelativeLayout llViewpager;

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
  public final InfiniteViewPager viewpager;

  @NonNull
  public final KKSWebView webViewNewsDescription;

  @NonNull
  public final SpringDotsIndicator wormDotsIndicator;

  private CellNewsbookTopPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull EditText etReplyInput,
      @NonNull ImageView imageViewBar, @NonNull ImageView imageViewCountPlus,
      @NonNull ImageView imageViewIcon, @NonNull WebImage_Resizing imageViewNews2,
      @NonNull ImageView imageViewPlay, @NonNull ImageView ivInfoReply,
      @NonNull ImageView ivInfoShare, @NonNull ImageView ivReplyClose,
      @NonNull ImageView ivReplySend, @NonNull LinearLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutImageResizing, @NonNull MyListView listViewReply,
      @NonNull LinearLayout llFollowers, @NonNull LinearLayout llNewsDescription,
      @NonNull LinearLayout llNewsReply, @NonNull LinearLayout llReplyInput,
      @NonNull LinearLayout llReplyNolist, @NonNull LinearLayout llReplyYeslist,
      @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTtcoin,
      @NonNull RelativeLayout llViewpager, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout rlRelated, @NonNull RelativeLayout rlReplyClose,
      @NonNull RelativeLayout rlReplySend, @NonNull RelativeLayout rlTotalTop,
      @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsDescription,
      @NonNull TextView textViewNewsReply, @NonNull TextView textViewNewsTime,
      @NonNull TextView textViewNewsTitle, @NonNull TextView tvFollowers,
      @NonNull TextView tvReplyTotal, @NonNull TextView tvTtcoincnt, @NonNull View viewLine,
      @NonNull InfiniteViewPager viewpager, @NonNull KKSWebView webViewNewsDescription,
      @NonNull SpringDotsIndicator wormDotsIndicator) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.etReplyInput = etReplyInput;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewIcon = imageViewIcon;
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
    this.llViewpager = llViewpager;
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
    this.viewpager = viewpager;
    this.webViewNewsDescription = webViewNewsDescription;
    this.wormDotsIndicator = wormDotsIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root LinearLayout itself, the view a caller adds to a parent or hands to a list
    // cell.
    return rootView;
  }

  @NonNull
  public static CellNewsbookTopPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params generated from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsbookTopPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when the caller wants attachment. With true, LayoutInflater returns the
    // parent instead of the inflated root, and bind would then search the wrong view. Still
    // passing parent lets the inflater build layout params suited to that parent.
    View root = inflater.inflate(R.layout.cell_newsbook_top_photo, parent, false);
    // Precondition: attachToParent set to true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null. A missing child ends in the exception at the bottom, and a root that is
   * not a LinearLayout fails at the cast.
   */
  @NonNull
  public static CellNewsbookTopPhotoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    // Code after this labeled block runs only through a break, because a full pass returns from
    // inside the block.
    missingId: {
      // The lookups run in this order, so the first absent id in this order is the one reported.
      // For example, if both et_reply_input and tv_followers are absent, the message names
      // et_reply_input.
      id = R.id.circleImagView_UserPic;
      // findChildViewById searches the descendants of rootView. It yields null when nothing below
      // the root carries this id.
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.et_reply_input;
      // The generic result is cast to the declared type at this assignment. A view with this id
      // but a different class throws ClassCastException here, not the missing-view exception.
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

      id = R.id.imageView_News2;
      // Typed as the app's WebImage_Resizing class, so the view inflated under imageView_News2
      // must be of that class or a subclass of it for the cast to succeed.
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
      // Typed as MyListView, not a framework list view. The same class-match rule applies as for
      // the other custom types here.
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

      // The ll_top_total id belongs to the root itself, which findChildViewById does not match, so
      // the root is cast directly. id is not updated here because this step cannot take the
      // missing-view path.
      LinearLayout llTopTotal = (LinearLayout) rootView;

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.ll_viewpager;
      // Declared as a RelativeLayout. The view found under ll_viewpager must be a RelativeLayout
      // or a subclass of it.
      RelativeLayout llViewpager = ViewBindings.findChildViewById(rootView, id);
      if (llViewpager == null) {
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
      // Declared as plain View, so any view class under view_Line is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewpager;
      // Typed as InfiniteViewPager from the imported library. A plain ViewPager under this id
      // would fail the cast.
      InfiniteViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.webView_news_Description;
      KKSWebView webViewNewsDescription = ViewBindings.findChildViewById(rootView, id);
      if (webViewNewsDescription == null) {
        break missingId;
      }

      id = R.id.worm_dots_indicator;
      SpringDotsIndicator wormDotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (wormDotsIndicator == null) {
        break missingId;
      }

      // Every argument is non-null at this point. The root is cast again for the rootView
      // parameter and is the same object passed as llTopTotal.
      return new CellNewsbookTopPhotoBinding((LinearLayout) rootView, circleImagViewUserPic,
          etReplyInput, imageViewBar, imageViewCountPlus, imageViewIcon, imageViewNews2,
          imageViewPlay, ivInfoReply, ivInfoShare, ivReplyClose, ivReplySend, linearLayoutCell,
          linearLayoutImageResizing, listViewReply, llFollowers, llNewsDescription, llNewsReply,
          llReplyInput, llReplyNolist, llReplyYeslist, llTopTotal, llTtcoin, llViewpager,
          recyclerViewList, rlRelated, rlReplyClose, rlReplySend, rlTotalTop, textViewNewsBottom,
          textViewNewsDescription, textViewNewsReply, textViewNewsTime, textViewNewsTitle,
          tvFollowers, tvReplyTotal, tvTtcoincnt, viewLine, viewpager, webViewNewsDescription,
          wormDotsIndicator);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // "com.brivetia.newstong:id/tv_followers". This local variable shares its name with the label
    // without conflict, because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException. A caller that wraps bind must catch that type to handle
    // a layout lacking one of the required ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
