/*
 * Wraps the cell_genre_keyword_add layout so callers reach its plus icon and title text through
 * typed fields instead of repeated lookups. Either inflate overload builds the view tree and hands
 * it to bind. bind finds both children, checks them and builds the only instance through the
 * private constructor. bind can also be called directly on a tree inflated elsewhere.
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

public final class CellGenreKeywordAddBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to LinearLayout, so a root of any other type
     * fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewPlus;

    @NonNull
    public final TextView tagviewTitle;

    private CellGenreKeywordAddBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPlus,
            @NonNull TextView tagviewTitle) {
        this.rootView = rootView;
        this.imageViewPlus = imageViewPlus;
        this.tagviewTitle = tagviewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellGenreKeywordAddBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellGenreKeywordAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build fitting layout params. Attaching is
        // done by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.cell_genre_keyword_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellGenreKeywordAddBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.imageView_Plus;
            ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlus == null) {
                break missingId;
            }

            id = R.id.tagview_title;
            TextView tagviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagviewTitle == null) {
                break missingId;
            }

            return new CellGenreKeywordAddBinding((LinearLayout) rootView, imageViewPlus, tagviewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
