/*
 * Binds the views of the cell_news_left_test layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the inflate
 * methods, which both end in bind, or passes an already inflated view straight to bind. bind looks
 * up fifteen child views by id in a fixed order. It builds the immutable binding only when every
 * one is found, and otherwise throws naming the first missing id. The root LinearLayout is kept
 * privately and returned by getRoot.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewsLeftTestBinding implements ViewBinding {
  /**
   * This is the same object that bind received. Its static type is LinearLayout because bind casts
   * the root to that class, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBar;

  @NonNull
  public final ImageView imageViewCountPlus;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final ImageView imageViewReply;

  @NonNull
  public final LinearLayout linearLayoutCell;

  @NonNull
  public final LinearLayout linearLayoutImage;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final LinearLayout llTtcoin;

  @NonNull
  public final TextView textViewNewsBottom;

  @NonNull
  public final TextView textViewNewsReply;

  @NonNull
  public final TextView textViewNewsTime;

  @NonNull
  public final TextView textViewNewsTitle;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvTtcoincnt;

  @NonNull
  public final View viewLine;

  /**
   * The constructor is private, so instances come only from bind, after it has checked each
   * argument for null. The fields are final and set once.
   */
  private CellNewsLeftTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBar,
      @NonNull ImageView imageViewCountPlus, @NonNull ImageView imageViewNews,
      @NonNull ImageView imageViewReply, @NonNull LinearLayout linearLayoutCell,
      @NonNull LinearLayout linearLayoutImage, @NonNull LinearLayout linearLayoutText,
      @NonNull LinearLayout llTtcoin, @NonNull TextView textViewNewsBottom,
      @NonNull TextView textViewNewsReply, @NonNull TextView textViewNewsTime,
      @NonNull TextView textViewNewsTitle, @NonNull TextView tvFollowers,
      @NonNull TextView tvTtcoincnt, @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageViewBar = imageViewBar;
    this.imageViewCountPlus = imageViewCountPlus;
    this.imageViewNews = imageViewNews;
    this.imageViewReply = imageViewReply;
    this.linearLayoutCell = linearLayoutCell;
    this.linearLayoutImage = linearLayoutImage;
    this.linearLayoutText = linearLayoutText;
    this.llTtcoin = llTtcoin;
    this.textViewNewsBottom = textViewNewsBottom;
    this.textViewNewsReply = textViewNewsReply;
    this.textViewNewsTime = textViewNewsTime;
    this.textViewNewsTitle = textViewNewsTitle;
    this.tvFollowers = tvFollowers;
    this.tvTtcoincnt = tvTtcoincnt;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellNewsLeftTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellNewsLeftTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, when given, only supplies layout params, and
    // attaching is done separately below, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.cell_news_left_test, parent, false);
    // attachToParent set to true requires a non-null parent; with a null parent the addView call
    // below throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellNewsLeftTestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a lookup fails it still names the missing
    // view after the labeled block exits.
    int id;
    // Every break below jumps to the end of this block, skipping the constructor call and landing
    // on the error path.
    missingId: {
      // Lookups run in field order and stop at the first null, so later ids are not checked and
      // only one missing view is ever reported.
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

      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.imageView_reply;
      ImageView imageViewReply = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReply == null) {
        break missingId;
      }

      id = R.id.linearLayout_Cell;
      LinearLayout linearLayoutCell = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCell == null) {
        break missingId;
      }

      id = R.id.linearLayout_Image;
      LinearLayout linearLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutImage == null) {
        break missingId;
      }

      id = R.id.linearLayout_Text;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.ll_ttcoin;
      LinearLayout llTtcoin = ViewBindings.findChildViewById(rootView, id);
      if (llTtcoin == null) {
        break missingId;
      }

      id = R.id.textView_news_bottom;
      TextView textViewNewsBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewNewsBottom == null) {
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

      // Reached only when all fifteen lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new CellNewsLeftTestBinding((LinearLayout) rootView, imageViewBar, imageViewCountPlus,
          imageViewNews, imageViewReply, linearLayoutCell, linearLayoutImage, linearLayoutText,
          llTtcoin, textViewNewsBottom, textViewNewsReply, textViewNewsTime, textViewNewsTitle,
          tvFollowers, tvTtcoincnt, viewLine);
    }
    // Example: if imageView_Bar is found but imageView_Count_Plus is not, id still equals
    // R.id.imageView_Count_Plus here, so the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
