/*
 * Binds the cell_genre_keyword_drag layout, whose root is a TipItemView, to typed fields for its
 * delete icon and title text. inflate creates the tree and passes it to bind. bind resolves the
 * children in a fixed order and stops at the first one it cannot find, throwing with that child's
 * resource name. A binding therefore exists only when every field is set.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.dragdrop.widget.TipItemView;

public final class CellGenreKeywordDragBinding implements ViewBinding {
    /**
     * Typed as TipItemView because bind casts the root to it. getRoot returns it with that type,
     * so callers need no cast.
     */
    @NonNull
    private final TipItemView rootView;

    @NonNull
    public final ImageView tagviewDelete;

    @NonNull
    public final TextView tagviewTitle;

    private CellGenreKeywordDragBinding(@NonNull TipItemView rootView, @NonNull ImageView tagviewDelete,
            @NonNull TextView tagviewTitle) {
        this.rootView = rootView;
        this.tagviewDelete = tagviewDelete;
        this.tagviewTitle = tagviewTitle;
    }

    @Override
    @NonNull
    public TipItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static CellGenreKeywordDragBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellGenreKeywordDragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the layout root itself. It is
        // added to the parent afterwards, and only when asked.
        View root = inflater.inflate(R.layout.cell_genre_keyword_drag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellGenreKeywordDragBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            id = R.id.tagview_delete;
            ImageView tagviewDelete = ViewBindings.findChildViewById(rootView, id);
            if (tagviewDelete == null) {
                break missingId;
            }

            id = R.id.tagview_title;
            TextView tagviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (tagviewTitle == null) {
                break missingId;
            }

            return new CellGenreKeywordDragBinding((TipItemView) rootView, tagviewDelete, tagviewTitle);
        }
        // Reached only through a break. For a missing title the message ends in
        // "id/tagview_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
