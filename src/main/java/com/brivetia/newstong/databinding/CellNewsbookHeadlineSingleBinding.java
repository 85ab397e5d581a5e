/*
 * Holds typed references into the cell_newsbook_headline_single layout. Its view fields all end in
 * Headline except tvCost. The inflate overloads build the tree and pass its root to bind, which
 * resolves each child by id in a fixed order. Only when all of them are present does bind call the
 * private constructor, so every public field of a returned object is non-null. Instances do not
 * change after construction, and getRoot returns the same LinearLayout as llTotalHeadline.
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
 * Convenience binding for a newsbook headline "single" cell.
 */
public final class CellNewsbookHeadlineSingleBinding implements ViewBinding {
    /**
     * Root of the inflated tree; llTotalHeadline refers to this same object, and bind casts it to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewPhotoHeadline;
    @NonNull
    public final ImageView ivCountHeadline;
    @NonNull
    public final ImageView ivInfoReplyHeadline;
    @NonNull
    public final ImageView ivRecommendHeadline;
    @NonNull
    public final LinearLayout linearLayoutBackHeadline;
    @NonNull
    public final LinearLayout llBottomHeadline;
    @NonNull
    public final LinearLayout llContentTotalHeadline;
    @NonNull
    public final LinearLayout llImageViewPhotoHeadline;
    @NonNull
    public final LinearLayout llReplyHeadline;
    /**
     * Not found by id: bind assigns the root view itself to this field.
     */
    @NonNull
    public final LinearLayout llTotalHeadline;
    /**
     * Typed ImageView despite the text-view name, and looked up as one, so only image methods
     * apply.
     */
    @NonNull
    public final ImageView textViewNewsBottomHeadline;
    @NonNull
    public final TextView textViewNewsBottomNameHeadline;
    @NonNull
    public final TextView textViewNewsTimeHeadline;
    @NonNull
    public final TextView textViewTimeHeadline;
    @NonNull
    public final TextView textViewTitleHeadline;
    /**
     * The only view here whose id has no headline suffix; bind still treats it as required like
     * every other view.
     */
    @NonNull
    public final TextView tvCost;
    @NonNull
    public final TextView tvCountHeadline;
    /**
     * Text partner of ivInfoReplyHeadline. CellNewsbookHeadlineBinding has no matching reply-count
     * text field, so code shared between the two bindings cannot rely on it.
     */
    @NonNull
    public final TextView tvInfoReplyCountHeadline;

    /**
     * Private so that bind is the only path to an instance; it stores the already-checked views
     * without checking them again.
     */
    private CellNewsbookHeadlineSingleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewPhotoHeadline,
            @NonNull ImageView ivCountHeadline,
            @NonNull ImageView ivInfoReplyHeadline,
            @NonNull ImageView ivRecommendHeadline,
            @NonNull LinearLayout linearLayoutBackHeadline,
            @NonNull LinearLayout llBottomHeadline,
            @NonNull LinearLayout llContentTotalHeadline,
            @NonNull LinearLayout llImageViewPhotoHeadline,
            @NonNull LinearLayout llReplyHeadline,
            @NonNull LinearLayout llTotalHeadline,
            @NonNull ImageView textViewNewsBottomHeadline,
            @NonNull TextView textViewNewsBottomNameHeadline,
            @NonNull TextView textViewNewsTimeHeadline,
            @NonNull TextView textViewTimeHeadline,
            @NonNull TextView textViewTitleHeadline,
            @NonNull TextView tvCost,
            @NonNull TextView tvCountHeadline,
            @NonNull TextView tvInfoReplyCountHeadline) {
        this.rootView = rootView;
        this.imageViewPhotoHeadline = imageViewPhotoHeadline;
        this.ivCountHeadline = ivCountHeadline;
        this.ivInfoReplyHeadline = ivInfoReplyHeadline;
        this.ivRecommendHeadline = ivRecommendHeadline;
        this.linearLayoutBackHeadline = linearLayoutBackHeadline;
        this.llBottomHeadline = llBottomHeadline;
        this.llContentTotalHeadline = llContentTotalHeadline;
        this.llImageViewPhotoHeadline = llImageViewPhotoHeadline;
        this.llReplyHeadline = llReplyHeadline;
        this.llTotalHeadline = llTotalHeadline;
        this.textViewNewsBottomHeadline = textViewNewsBottomHeadline;
        this.textViewNewsBottomNameHeadline = textViewNewsBottomNameHeadline;
        this.textViewNewsTimeHeadline = textViewNewsTimeHeadline;
        this.textViewTimeHeadline = textViewTimeHeadline;
        this.textViewTitleHeadline = textViewTitleHeadline;
        this.tvCost = tvCost;
        this.tvCountHeadline = tvCountHeadline;
        this.tvInfoReplyCountHeadline = tvInfoReplyCountHeadline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root's layout params stay unset until the caller adds the view to
     * a container.
     */
    @NonNull
    public static CellNewsbookHeadlineSingleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, or addView throws NullPointerException; with
     * false, parent only guides how the root's layout params are built.
     */
    @NonNull
    public static CellNewsbookHeadlineSingleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false here so that inflate returns the layout's own root rather than
        // parent, which bind needs.
        View root = inflater.inflate(R.layout.cell_newsbook_headline_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so a binding failure leaves the root already attached to parent.
        return bind(root);
    }

    /**
     * Performs 17 id lookups in the order below and leaves the block at the first null. The
     * exception then names that id: for example, with tv_cost absent, id still holds R.id.tv_cost
     * at the throw. A match of the wrong view class fails with ClassCastException at its
     * assignment.
     */
    @NonNull
    public static CellNewsbookHeadlineSingleBinding bind(@NonNull View rootView) {
        // Kept outside the block so the throw after it can report the lookup that failed.
        int id;
        missingId:
        {
            id = R.id.imageView_Photo_headline;
            // findChildViewById searches beneath rootView, never rootView itself, and yields null
            // when the id is not found.
            ImageView imageViewPhotoHeadline = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhotoHeadline == null) {
                break missingId;
            }

            id = R.id.iv_count_headline;
            ImageView ivCountHeadline = ViewBindings.findChildViewById(rootView, id);
            if (ivCountHeadline == null) {
                break missingId;
            }

            id = R.id.iv_info_reply_headline;
            ImageView ivInfoReplyHeadline = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoReplyHeadline == null) {
                break missingId;
            }

            id = R.id.iv_recommend_headline;
            ImageView ivRecommendHeadline = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommendHeadline == null) {
                break missingId;
            }

            id = R.id.linearLayout_Back_headline;
            LinearLayout linearLayoutBackHeadline = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutBackHeadline == null) {
                break missingId;
            }

            id = R.id.ll_bottom_headline;
            LinearLayout llBottomHeadline = ViewBindings.findChildViewById(rootView, id);
            if (llBottomHeadline == null) {
                break missingId;
            }

            id = R.id.ll_content_total_headline;
            LinearLayout llContentTotalHeadline = ViewBindings.findChildViewById(rootView, id);
            if (llContentTotalHeadline == null) {
                break missingId;
            }

            id = R.id.ll_imageView_Photo_headline;
            LinearLayout llImageViewPhotoHeadline = ViewBindings.findChildViewById(rootView, id);
            if (llImageViewPhotoHeadline == null) {
                break missingId;
            }

            id = R.id.ll_reply_headline;
            LinearLayout llReplyHeadline = ViewBindings.findChildViewById(rootView, id);
            if (llReplyHeadline == null) {
                break missingId;
            }

            // Taken straight from the root with no lookup or null check; the cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout llTotalHeadline = (LinearLayout) rootView;

            id = R.id.textView_news_bottom_headline;
            ImageView textViewNewsBottomHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomHeadline == null) {
                break missingId;
            }

            id = R.id.textView_news_bottom_name_headline;
            TextView textViewNewsBottomNameHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsBottomNameHeadline == null) {
                break missingId;
            }

            id = R.id.textView_news_Time_headline;
            TextView textViewNewsTimeHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsTimeHeadline == null) {
                break missingId;
            }

            id = R.id.textView_Time_headline;
            TextView textViewTimeHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewTimeHeadline == null) {
                break missingId;
            }

            id = R.id.textView_Title_headline;
            TextView textViewTitleHeadline = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleHeadline == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.tv_count_headline;
            TextView tvCountHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvCountHeadline == null) {
                break missingId;
            }

            id = R.id.tv_info_reply_count_headline;
            TextView tvInfoReplyCountHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoReplyCountHeadline == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The argument order must match the
            // constructor exactly, since many neighbouring parameters share a type and a swap
            // would compile silently.
            return new CellNewsbookHeadlineSingleBinding((LinearLayout) rootView,
                    imageViewPhotoHeadline, ivCountHeadline, ivInfoReplyHeadline,
                    ivRecommendHeadline, linearLayoutBackHeadline, llBottomHeadline,
                    llContentTotalHeadline, llImageViewPhotoHeadline, llReplyHeadline,
                    llTotalHeadline, textViewNewsBottomHeadline, textViewNewsBottomNameHeadline,
                    textViewNewsTimeHeadline, textViewTimeHeadline, textViewTitleHeadline,
                    tvCost, tvCountHeadline, tvInfoReplyCountHeadline);
        }
        // getResourceName turns id into its package:type/name form for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
