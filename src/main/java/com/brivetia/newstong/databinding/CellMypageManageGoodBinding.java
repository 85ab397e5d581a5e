/*
 * Binds the cell_mypage_manage_good layout: a CircleImageView for the user picture, news and plus
 * icons, and time and title text. inflate creates the tree and passes its root to bind. bind
 * resolves the five children in order and returns a binding only when each exists, so the fields
 * never hold null. The first missing child aborts bind with a NullPointerException naming its
 * resource.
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

public final class CellMypageManageGoodBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The lookup in bind assigns to this type, so a view of another class with this id fails with
     * ClassCastException.
     */
    @NonNull
    public final CircleImageView circleImagViewUserPic;

    @NonNull
    public final ImageView imageViewNews;

    @NonNull
    public final ImageView imageViewPlus;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView textViewTitle;

    private CellMypageManageGoodBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewNews,
            @NonNull ImageView imageViewPlus, @NonNull TextView textViewTime,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.circleImagViewUserPic = circleImagViewUserPic;
        this.imageViewNews = imageViewNews;
        this.imageViewPlus = imageViewPlus;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellMypageManageGoodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellMypageManageGoodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false keeps the returned view the layout root while
        // still letting the inflater build layout params from parent.
        View root = inflater.inflate(R.layout.cell_mypage_manage_good, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellMypageManageGoodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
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

            // imageView_Plus is also the id name used in the genre keyword add cell. This search
            // is scoped to rootView's children, so only this cell's view is found.
            id = R.id.imageView_Plus;
            ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlus == null) {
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

            // Argument order must follow the constructor. imageViewNews and imageViewPlus are both
            // ImageView, and textViewTime and textViewTitle are both TextView, so a swap would
            // compile yet bind the wrong views.
            return new CellMypageManageGoodBinding((LinearLayout) rootView, circleImagViewUserPic,
                    imageViewNews, imageViewPlus, textViewTime, textViewTitle);
        }
        // A missing title view, for example, gives a message ending in "id/textView_Title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
