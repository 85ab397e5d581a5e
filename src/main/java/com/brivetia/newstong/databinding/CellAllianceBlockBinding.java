/*
 * Binds the cell_alliance_block layout, whose LinearLayout root must contain one TextView with id
 * textView_nodata. Both inflate overloads end in bind, which returns the binding when that view
 * exists and otherwise throws a NullPointerException naming the id.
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

public final class CellAllianceBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewNodata;

    private CellAllianceBlockBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewNodata) {
        this.rootView = rootView;
        this.textViewNodata = textViewNodata;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellAllianceBlockBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellAllianceBlockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_alliance_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellAllianceBlockBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With one required view the labeled block has a single exit; id is set first so the
        // failure message can name textView_nodata.
        missingId: {
            id = R.id.textView_nodata;
            TextView textViewNodata = ViewBindings.findChildViewById(rootView, id);
            if (textViewNodata == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new CellAllianceBlockBinding((LinearLayout) rootView, textViewNodata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
