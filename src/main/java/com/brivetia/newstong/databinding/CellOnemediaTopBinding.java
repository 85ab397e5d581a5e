/*
 * Wraps the cell_onemedia_top layout so callers reach its title TextView through a field instead
 * of a view lookup. Both inflate overloads end in bind. bind checks that the title child exists
 * and throws if it does not, so a returned instance always holds a non-null title.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellOnemediaTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewTitle;

    private CellOnemediaTopBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellOnemediaTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellOnemediaTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent only so the root gets layout params from it. Attach is false so inflate
        // returns the layout root and not parent, and bind needs that root.
        View root = inflater.inflate(R.layout.cell_onemedia_top, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellOnemediaTopBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The lookup searches below the root. Here id is assigned only on the failure path,
            // unlike the other bindings, which set it before each lookup.
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, R.id.textView_Title);
            if (textViewTitle == null) {
                id = R.id.textView_Title;
                break missingId;
            }

            return new CellOnemediaTopBinding((LinearLayout) rootView, textViewTitle);
        }
        // getResourceName turns the int id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
