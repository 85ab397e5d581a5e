/*
 * Gives typed access to the single text view of the cell_live_nodata layout. The inflate overloads
 * build the layout and pass its root to bind. bind looks the text view up under that root and
 * either wraps both in a new binding or throws a NullPointerException naming the missing id.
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

public final class CellLiveNodataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewNodata;

    /**
     * Private, so instances come only from bind, after the child has been found.
     */
    private CellLiveNodataBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewNodata) {
        this.rootView = rootView;
        this.textViewNodata = textViewNodata;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellLiveNodataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellLiveNodataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToParent false the inflater still uses the parent to create layout params.
        // Adding to the parent happens in the next step, when requested.
        View root = inflater.inflate(R.layout.cell_live_nodata, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellLiveNodataBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required child if it is missing.
        int id;
        missingId: {
            id = R.id.textView_nodata;
            // The search covers only the views below the root, so a root that itself carries this
            // id would not count.
            TextView textViewNodata = ViewBindings.findChildViewById(rootView, id);
            if (textViewNodata == null) {
                break missingId;
            }

            return new CellLiveNodataBinding((LinearLayout) rootView, textViewNodata);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
