/*
 * Binds the cell_news_right_test layout and exposes its root and fifteen required child views as
 * typed fields. Both inflate overloads inflate that layout and pass the result to bind, which
 * looks up every child by id, in a fixed order, under the given root. If all lookups succeed, bind
 * builds the instance. If any child is absent, it throws a NullPointerException naming the first
 * missing id. Once built, the fields never change and all point into the same view tree, whose top
 * is returned by getRoot.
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

public final class CellNewsRightTestBinding implements ViewBinding {
    /**
     * Root of the tree, set from the view given to bind after it is cast to LinearLayout; getRoot
     * returns it unchanged.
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

    /**
     * Declared as plain View rather than a subclass, so any widget type carrying the view_Line id
     * is accepted.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances come only from bind, and every argument is a non-null view already
     * found under rootView.
     */
    private CellNewsRightTestBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewBar,
            @NonNull ImageView imageViewCountPlus, @NonNull ImageView imageViewNews, @NonNull ImageView imageViewReply,
            @NonNull LinearLayout linearLayoutCell, @NonNull LinearLayout linearLayoutImage,
            @NonNull LinearLayout linearLayoutText, @NonNull LinearLayout llTtcoin,
            @NonNull TextView textViewNewsBottom, @NonNull TextView textViewNewsReply,
            @NonNull TextView textViewNewsTime, @NonNull TextView textViewNewsTitle, @NonNull TextView tvFollowers,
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
    public static CellNewsRightTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's own layout width and height attributes are not applied until some caller adds it
        // to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellNewsRightTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False is always passed here, so parent only supplies layout params; attaching is done by
        // the explicit addView below. When attachToParent is true, parent must be non-null or
        // addView fails with a NullPointerException.
        View root = inflater.inflate(R.layout.cell_news_right_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so a lookup failure in bind still leaves the root
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static CellNewsRightTestBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing child breaks out with the id to report.
        int id;
        // The only way to leave this labelled block without returning is a break, so reaching the
        // code after it always means a lookup returned null.
        missingId: {
            // Lookups run in declaration order, so when several children are absent only the first
            // is reported; for example, with both imageView_Bar and tv_followers missing, the
            // error names imageView_Bar.
            id = R.id.imageView_Bar;
            // findChildViewById is generic, so assigning its result to ImageView inserts a cast; a
            // view with this id of another type fails with a ClassCastException rather than the
            // missing-view error.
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

            // The cast is reached only after all lookups succeed; a root that is not a
            // LinearLayout throws a ClassCastException here.
            return new CellNewsRightTestBinding((LinearLayout) rootView, imageViewBar, imageViewCountPlus,
                    imageViewNews, imageViewReply, linearLayoutCell, linearLayoutImage, linearLayoutText, llTtcoin,
                    textViewNewsBottom, textViewNewsReply, textViewNewsTime, textViewNewsTitle, tvFollowers,
                    tvTtcoincnt, viewLine);
        }
        // Turns the id recorded before the failing lookup into its resource name, of the form
        // package:id/entry, so the message names the layout entry rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
