/*
 * Binds the cell_mypage_manage_reply layout: a CircleImageView user picture, a news icon, and
 * content, time and title text. The inflate overloads produce the tree and pass its root to bind.
 * bind finds the five children in a fixed order and either wraps them with the root or throws a
 * NullPointerException naming the first missing id. Callers get either a complete binding or an
 * exception, never a partial one.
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

public final class CellMypageManageReplyBinding implements ViewBinding {
    /**
     * Returned by getRoot. The cast in bind means the layout's root must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView circleImagViewUserPic;

    @NonNull
    public final ImageView imageViewNews;

    /**
     * Takes the place of the plus icon that the good cell holds. The other four children use the
     * same id names as that cell.
     */
    @NonNull
    public final TextView textViewContent;

    @NonNull
    public final TextView textViewTime;

    @NonNull
    public final TextView textViewTitle;

    private CellMypageManageReplyBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView circleImagViewUserPic, @NonNull ImageView imageViewNews,
            @NonNull TextView textViewContent, @NonNull TextView textViewTime,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.circleImagViewUserPic = circleImagViewUserPic;
        this.imageViewNews = imageViewNews;
        this.textViewContent = textViewContent;
        this.textViewTime = textViewTime;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellMypageManageReplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the view is detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellMypageManageReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the result the layout root. The parent, if any, supplies layout
        // params and receives the view only below.
        View root = inflater.inflate(R.layout.cell_mypage_manage_reply, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, so parent must not be null then.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellMypageManageReplyBinding bind(@NonNull View rootView) {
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

            // Lookup order is picture, news, content, time, title. If content and time are both
            // absent, only textView_Content is reported.
            id = R.id.textView_Content;
            TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
            if (textViewContent == null) {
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

            return new CellMypageManageReplyBinding((LinearLayout) rootView, circleImagViewUserPic,
                    imageViewNews, textViewContent, textViewTime, textViewTitle);
        }
        // getResourceName yields the package:id/entry form, so the message ends like
        // "id/textView_Content".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
