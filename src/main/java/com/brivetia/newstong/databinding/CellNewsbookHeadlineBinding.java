/*
 * Wraps an inflated cell_newsbook_headline layout and gives callers typed references to its views,
 * so the tree is searched once instead of on every use. Either inflate overload builds the view
 * tree and passes its root to bind. bind fetches every required child by id in a fixed order and
 * hands them to the private constructor; it can also be called on its own for a tree inflated
 * elsewhere. The result cannot change after construction: every field is final and set once, and
 * getRoot keeps returning the same LinearLayout. Most views come in Left and Right pairs,
 * alongside the shared root.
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

/**
 * Binding for the headline newsbook cell, which contains a left and a right
 * column side by side.
 */
public final class CellNewsbookHeadlineBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to LinearLayout, so a layout whose root element is
     * another type fails there, and llTopTotal holds this same object.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is non-null once an instance exists, because bind throws instead of
     * passing a missing view along; callers need no null checks.
     */
    @NonNull
    public final ImageView imageViewPhotoLeft;
    @NonNull
    public final ImageView imageViewPhotoRight;
    @NonNull
    public final ImageView ivCountLeft;
    @NonNull
    public final ImageView ivCountRight;
    /**
     * Only the right side has this reply icon and there is no Left field to match, so code that
     * handles both sides the same way must treat this one separately.
     */
    @NonNull
    public final ImageView ivInfoReplyRight;
    @NonNull
    public final ImageView ivRecommendLeft;
    @NonNull
    public final ImageView ivRecommendRight;
    @NonNull
    public final LinearLayout linearLayoutBackLeft;
    @NonNull
    public final LinearLayout linearLayoutBackRight;
    @NonNull
    public final LinearLayout llBottomLeft;
    @NonNull
    public final LinearLayout llBottomRight;
    @NonNull
    public final LinearLayout llContentTotalLeft;
    @NonNull
    public final LinearLayout llContentTotalRight;
    @NonNull
    public final LinearLayout llImageViewPhotoLeft;
    @NonNull
    public final LinearLayout llImageViewPhotoRight;
    @NonNull
    public final LinearLayout llReplyLeft;
    @NonNull
    public final LinearLayout llReplyRight;
    /**
     * Not looked up by id: bind assigns the root view itself, so this field and getRoot() refer to
     * the same view.
     */
    @NonNull
    public final LinearLayout llTopTotal;
    @NonNull
    public final LinearLayout llTotalLeft;
    @NonNull
    public final LinearLayout llTotalRight;
    /**
     * Typed ImageView although its name reads like a text view, and bind fetches it as an
     * ImageView, so text methods are not available on it; textViewNewsBottomRight is the same.
     */
    @NonNull
    public final ImageView textViewNewsBottomLeft;
    @NonNull
    public final TextView textViewNewsBottomNameLeft;
    @NonNull
    public final TextView textViewNewsBottomNameRight;
    @NonNull
    public final ImageView textViewNewsBottomRight;
    @NonNull
    public final TextView textViewNewsTimeLeft;
    @NonNull
    public final TextView textViewNewsTimeRight;
    @NonNull
    public final TextView textViewTimeLeft;
    @NonNull
    public final TextView textViewTimeRight;
    @NonNull
    public final TextView textViewTitleLeft;
    @NonNull
    public final TextView textViewTitleRight;
    @NonNull
    public final TextView tvCountLeft;
    @NonNull
    public final TextView tvCountRight;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found; the constructor only stores references and checks nothing itself.
     */
    private CellNewsbookHeadlineBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewPhotoLeft,
            @NonNull ImageView imageViewPhotoRight,
            @NonNull ImageView ivCountLeft,
            @NonNull ImageView ivCountRight,
            @NonNull ImageView ivInfoReplyRight,
            @NonNull ImageView ivRecommendLeft,
            @NonNull ImageView ivRecommendRight,
            @NonNull LinearLayout linearLayoutBackLeft,
            @NonNull LinearLayout linearLayoutBackRight,
            @NonNull LinearLayout llBottomLeft,
            @NonNull LinearLayout llBottomRight,
            @NonNull LinearLayout llContentTotalLeft,
            @NonNull LinearLayout llContentTotalRight,
            @NonNull LinearLayout llImageViewPhotoLeft,
            @NonNull LinearLayout llImageViewPhotoRight,
            @NonNull LinearLayout llReplyLeft,
            @NonNull LinearLayout llReplyRight,
            @NonNull LinearLayout llTopTotal,
            @NonNull LinearLayout llTotalLeft,
            @NonNull LinearLayout llTotalRight,
            @NonNull ImageView textViewNewsBottomLeft,
            @NonNull TextView textViewNewsBottomNameLeft,
            @NonNull TextView textViewNewsBottomNameRight,
            @NonNull ImageView textViewNewsBottomRight,
            @NonNull TextView textViewNewsTimeLeft,
            @NonNull TextView textViewNewsTimeRight,
            @NonNull TextView textViewTimeLeft,
            @NonNull TextView textViewTimeRight,
            @NonNull TextView textViewTitleLeft,
            @NonNull TextView textViewTitleRight,
            @NonNull TextView tvCountLeft,
            @NonNull TextView tvCountRight) {
        this.rootView = rootView;
        this.imageViewPhotoLeft = imageViewPhotoLeft;
        this.imageViewPhotoRight = imageViewPhotoRight;
        this.ivCountLeft = ivCountLeft;
        this.ivCountRight = ivCountRight;
        this.ivInfoReplyRight = ivInfoReplyRight;
        this.ivRecommendLeft = ivRecommendLeft;
        this.ivRecommendRight = ivRecommendRight;
        this.linearLayoutBackLeft = linearLayoutBackLeft;
        this.linearLayoutBackRight = linearLayoutBackRight;
        this.llBottomLeft = llBottomLeft;
        this.llBottomRight = llBottomRight;
        this.llContentTotalLeft = llContentTotalLeft;
        this.llContentTotalRight = llContentTotalRight;
        this.llImageViewPhotoLeft = llImageViewPhotoLeft;
        this.llImageViewPhotoRight = llImageViewPhotoRight;
        this.llReplyLeft = llReplyLeft;
        this.llReplyRight = llReplyRight;
        this.llTopTotal = llTopTotal;
        this.llTotalLeft = llTotalLeft;
        this.llTotalRight = llTotalRight;
        this.textViewNewsBottomLeft = textViewNewsBottomLeft;
        this.textViewNewsBottomNameLeft = textViewNewsBottomNameLeft;
        this.textViewNewsBottomNameRight = textViewNewsBottomNameRight;
        this.textViewNewsBottomRight = textViewNewsBottomRight;
        this.textViewNewsTimeLeft = textViewNewsTimeLeft;
        this.textViewNewsTimeRight = textViewNewsTimeRight;
        this.textViewTimeLeft = textViewTimeLeft;
        this.textViewTimeRight = textViewTimeRight;
        this.textViewTitleLeft = textViewTitleLeft;
        this.textViewTitleRight = textViewTitleRight;
        this.tvCountLeft = tvCountLeft;
        this.tvCountRight = tvCountRight;
    }

    /**
     * Required by ViewBinding; the returned LinearLayout is the view a caller hands on as this
     * cell's content.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater has nothing to build the root's layout params
     * from and leaves them unset; the caller must add the returned root to a container itself.
     */
    @NonNull
    public static CellNewsbookHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets LayoutInflater build layout params for the root that suit the parent's
     * type, while attachment stays under this method's control. When attachToParent is true,
     * parent must be non-null or addView throws NullPointerException. When it is false, parent
     * only shapes the params and the view stays detached.
     */
    @NonNull
    public static CellNewsbookHeadlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false because LayoutInflater would otherwise return the parent
        // instead of the layout root, and bind needs the root.
        View root = inflater.inflate(R.layout.cell_newsbook_headline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown after the
        // root has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves each child in the order below and stops at the first one that is absent. For
     * example, if iv_count_left is missing, id still holds R.id.iv_count_left when the block is
     * left, and the exception names that resource. A view found under a required id but of a
     * different class fails with ClassCastException at the assignment instead.
     */
    @NonNull
    public static CellNewsbookHeadlineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after the block can read the id whose
        // lookup failed.
        int id;
        // break missingId skips the return and goes straight to the throw; the block never falls
        // through normally because it ends in a return.
        missingId:
        {
            id = R.id.imageView_Photo_left;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when nothing carries the id.
            ImageView imageViewPhotoLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhotoLeft == null) {
                break missingId;
            }

            id = R.id.imageView_Photo_right;
            ImageView imageViewPhotoRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhotoRight == null) {
                break missingId;
            }

            id = R.id.iv_count_left;
            ImageView ivCountLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivCountLeft == null) {
                break missingId;
            }

            id = R.id.iv_count_right;
            ImageView ivCountRight = ViewBindings.findChildViewById(rootView, id);
            if (ivCountRight == null) {
                break missingId;
            }

            id = R.id.iv_info_reply_right;
            ImageView ivInfoReplyRight = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoReplyRight == null) {
                break missingId;
            }

            id = R.id.iv_recommend_left;
            ImageView ivRecommendLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendLeft == null) {
                break missingId;
            }

            id = R.id.iv_recommend_right;
            ImageView ivRecommendRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendRight == null) {
                break missingId;
            }

            id = R.id.linearLayout_Back_left;
            LinearLayout linearLayoutBackLeft = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBackLeft == null) {
                break missingId;
            }

            id = R.id.linearLayout_Back_right;
            LinearLayout linearLayoutBackRight = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBackRight == null) {
                break missingId;
            }

            id = R.id.ll_bottom_left;
            LinearLayout llBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (llBottomLeft == null) {
                break missingId;
            }

            id = R.id.ll_bottom_right;
            LinearLayout llBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (llBottomRight == null) {
                break missingId;
            }

            id = R.id.ll_content_total_left;
            LinearLayout llContentTotalLeft = ViewBindings.findChildViewById(rootView, id);
            if (llContentTotalLeft == null) {
                break missingId;
            }

            id = R.id.ll_content_total_right;
            LinearLayout llContentTotalRight = ViewBindings.findChildViewById(rootView, id);
            if (llContentTotalRight == null) {
                break missingId;
            }

            id = R.id.ll_imageView_Photo_left;
            LinearLayout llImageViewPhotoLeft = ViewBindings.findChildViewById(rootView, id);
            if (llImageViewPhotoLeft == null) {
                break missingId;
            }

            id = R.id.ll_imageView_Photo_right;
            LinearLayout llImageViewPhotoRight = ViewBindings.findChildViewById(rootView, id);
            if (llImageViewPhotoRight == null) {
                break missingId;
            }

            id = R.id.ll_reply_left;
            LinearLayout llReplyLeft = ViewBindings.findChildViewById(rootView, id);
            if (llReplyLeft == null) {
                break missingId;
            }

            id = R.id.ll_reply_right;
            LinearLayout llReplyRight = ViewBindings.findChildViewById(rootView, id);
            if (llReplyRight == null) {
                break missingId;
            }

            // The root serves as llTopTotal, so it needs no lookup or null check; the cast throws
            // ClassCastException if the root is not a LinearLayout, before the remaining lookups
            // run.
            LinearLayout llTopTotal = (LinearLayout) rootView;

            id = R.id.ll_total_left;
            LinearLayout llTotalLeft = ViewBindings.findChildViewById(rootView, id);
            if (llTotalLeft == null) {
                break missingId;
            }

            id = R.id.ll_total_right;
            LinearLayout llTotalRight = ViewBindings.findChildViewById(rootView, id);
            if (llTotalRight == null) {
                break missingId;
            }

            // Fetched as an ImageView to match the field's declared type.
            id = R.id.textView_news_bottom_left;
            ImageView textViewNewsBottomLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomLeft == null) {
                break missingId;
            }

            id = R.id.textView_news_bottom_name_left;
            TextView textViewNewsBottomNameLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomNameLeft == null) {
                break missingId;
            }

            id = R.id.textView_news_bottom_name_right;
            TextView textViewNewsBottomNameRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomNameRight == null) {
                break missingId;
            }

            id = R.id.textView_news_bottom_right;
            ImageView textViewNewsBottomRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomRight == null) {
                break missingId;
            }

            id = R.id.textView_news_Time_left;
            TextView textViewNewsTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsTimeLeft == null) {
                break missingId;
            }

            id = R.id.textView_news_Time_right;
            TextView textViewNewsTimeRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsTimeRight == null) {
                break missingId;
            }

            id = R.id.textView_Time_left;
            TextView textViewTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeLeft == null) {
                break missingId;
            }

            id = R.id.textView_Time_right;
            TextView textViewTimeRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeRight == null) {
                break missingId;
            }

            id = R.id.textView_Title_left;
            TextView textViewTitleLeft = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleLeft == null) {
                break missingId;
            }

            id = R.id.textView_Title_right;
            TextView textViewTitleRight = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleRight == null) {
                break missingId;
            }

            id = R.id.tv_count_left;
            TextView tvCountLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvCountLeft == null) {
                break missingId;
            }

            id = R.id.tv_count_right;
            TextView tvCountRight = ViewBindings.findChildViewById(rootView, id);
            if (tvCountRight == null) {
                break missingId;
            }

            // Reached only when all 31 id lookups succeeded. The arguments must follow the
            // constructor's parameter order exactly: neighbouring parameters mostly share a type,
            // so a swap would still compile but bind the wrong views.
            return new CellNewsbookHeadlineBinding((LinearLayout) rootView, imageViewPhotoLeft,
                    imageViewPhotoRight, ivCountLeft, ivCountRight, ivInfoReplyRight,
                    ivRecommendLeft, ivRecommendRight, linearLayoutBackLeft,
                    linearLayoutBackRight, llBottomLeft, llBottomRight, llContentTotalLeft,
                    llContentTotalRight, llImageViewPhotoLeft, llImageViewPhotoRight,
                    llReplyLeft, llReplyRight, llTopTotal, llTotalLeft, llTotalRight,
                    textViewNewsBottomLeft, textViewNewsBottomNameLeft,
                    textViewNewsBottomNameRight, textViewNewsBottomRight,
                    textViewNewsTimeLeft, textViewNewsTimeRight, textViewTimeLeft,
                    textViewTimeRight, textViewTitleLeft, textViewTitleRight,
                    tvCountLeft, tvCountRight);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; if
        // the id is not a known resource, it throws Resources.NotFoundException instead.
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
