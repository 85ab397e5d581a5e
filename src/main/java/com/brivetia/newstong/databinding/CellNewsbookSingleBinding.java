/*
 * Binds the views of the cell_newsbook_single layout to typed fields, so callers reach them
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass an already
 * inflated root straight to bind. bind looks up each child by ID in a fixed order and builds the
 * object only when every one is found. Otherwise it throws, naming the first ID it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellNewsbookSingleBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind passes the same object as
     * clTotalNewsbook, so the two fields always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTotalNewsbook;

    @NonNull
    public final ImageView imageViewInfoMenu;

    @NonNull
    public final ImageView imageViewPhotoNewsbook;

    @NonNull
    public final ImageView imageViewPress;

    @NonNull
    public final LinearLayout llNameNewsbook;

    @NonNull
    public final TextView textViewNameNewsbook;

    @NonNull
    public final TextView textViewNewsTimeNewsbook;

    @NonNull
    public final TextView textViewTitleNewsbook;

    @NonNull
    public final TextView tvCost;

    /**
     * Held as a plain View, so bind accepts whatever widget class the layout uses for this ID.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view.
     */
    private CellNewsbookSingleBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTotalNewsbook, @NonNull ImageView imageViewInfoMenu, @NonNull ImageView imageViewPhotoNewsbook, @NonNull ImageView imageViewPress, @NonNull LinearLayout llNameNewsbook, @NonNull TextView textViewNameNewsbook, @NonNull TextView textViewNewsTimeNewsbook, @NonNull TextView textViewTitleNewsbook, @NonNull TextView tvCost, @NonNull View view) {
        this.rootView = rootView;
        this.clTotalNewsbook = clTotalNewsbook;
        this.imageViewInfoMenu = imageViewInfoMenu;
        this.imageViewPhotoNewsbook = imageViewPhotoNewsbook;
        this.imageViewPress = imageViewPress;
        this.llNameNewsbook = llNameNewsbook;
        this.textViewNameNewsbook = textViewNameNewsbook;
        this.textViewNewsTimeNewsbook = textViewNewsTimeNewsbook;
        this.textViewTitleNewsbook = textViewTitleNewsbook;
        this.tvCost = tvCost;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellNewsbookSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellNewsbookSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater so it can build layout params for that container,
        // while false stops the inflater from attaching the view. Attaching happens in the next
        // step, and parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cell_newsbook_single, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellNewsbookSingleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup below stores its ID in id before searching. Breaking out of this labeled
        // block therefore leaves id naming the first view that was not found, and the code after
        // the block turns that ID into the error message.
        missingId:
        {
            // self binding: 0
            ConstraintLayout clTotalNewsbook = (ConstraintLayout) rootView;

            id = R.id.imageView_info_menu;
            // findChildViewById searches the root's descendants for this ID. The cast throws
            // ClassCastException if a view with this ID exists but is not an ImageView, which is a
            // different failure from the null case that breaks out.
            ImageView imageViewInfoMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewInfoMenu == null) {
                break missingId;
            }

            id = R.id.imageView_Photo_newsbook;
            ImageView imageViewPhotoNewsbook = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPhotoNewsbook == null) {
                break missingId;
            }

            id = R.id.imageView_press;
            ImageView imageViewPress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageViewPress == null) {
                break missingId;
            }

            id = R.id.ll_name_newsbook;
            LinearLayout llNameNewsbook = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNameNewsbook == null) {
                break missingId;
            }

            id = R.id.textView_name_newsbook;
            TextView textViewNameNewsbook = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNameNewsbook == null) {
                break missingId;
            }

            id = R.id.textView_news_time_newsbook;
            TextView textViewNewsTimeNewsbook = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewNewsTimeNewsbook == null) {
                break missingId;
            }

            id = R.id.textView_title_newsbook;
            TextView textViewTitleNewsbook = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textViewTitleNewsbook == null) {
                break missingId;
            }

            id = R.id.tv_cost;
            TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCost == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new CellNewsbookSingleBinding((ConstraintLayout) rootView, clTotalNewsbook,
                    imageViewInfoMenu, imageViewPhotoNewsbook, imageViewPress, llNameNewsbook,
                    textViewNameNewsbook, textViewNewsTimeNewsbook, textViewTitleNewsbook, tvCost,
                    view);
        }
        // Reached only through a break. getResourceName expands the numeric ID into its full
        // resource name, so if tv_cost were absent the message would end with that name rather
        // than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
