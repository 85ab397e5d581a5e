/*
 * Gives typed, non-null access to the four child views of the cell_mypage_manage_spon layout and
 * to its LinearLayout root. Both inflate overloads create the layout and then hand it to bind.
 * bind can also be called on a view that was inflated elsewhere. bind resolves every child by id
 * and constructs the instance only after all four are found, so no field is ever null; a missing
 * child or a root of another class makes it throw instead.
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
import com.brivetia.newstong.util.CircleImageView;

public final class CellMypageManageSponBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type matches the cast that bind applies to the view it
   * is given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView circleImagViewUserPic;

  @NonNull
  public final ImageView imageViewNews;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  private CellMypageManageSponBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewNews,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.circleImagViewUserPic = circleImagViewUserPic;
    this.imageViewNews = imageViewNews;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellMypageManageSponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attach set to false, so the root gets layout params from
   * parent without being added, and adds it only when asked; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static CellMypageManageSponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_mypage_manage_spon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMypageManageSponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the view that was missing: if
    // textView_Time is absent, the first two lookups succeed and the message carries the resource
    // name of R.id.textView_Time.
    missingId: {
      id = R.id.circleImagView_UserPic;
      CircleImageView circleImagViewUserPic = ViewBindings.findChildViewById(rootView, id);
      if (circleImagViewUserPic == null) {
        break missingId;
      }

      id = R.id.imageView_News;
      ImageView imageViewNews = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNews == null) {
        break missingId;
      }

      id = R.id.textView_Time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_Title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new CellMypageManageSponBinding((LinearLayout) rootView, circleImagViewUserPic,
          imageViewNews, textViewTime, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
