/*
 * Gives typed access to the today text view of the cell_live_schedule_top layout. The inflate
 * overloads build the layout and pass its root to bind. bind finds that one child and wraps it
 * with the root, or throws a NullPointerException naming the missing id.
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

public final class CellLiveScheduleTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewToday;

    /**
     * Only bind calls this, after the child lookup has succeeded, so both fields are set.
     */
    private CellLiveScheduleTopBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewToday) {
        this.rootView = rootView;
        this.textViewToday = textViewToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellLiveScheduleTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellLiveScheduleTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, supplies layout params only. The view is attached separately, so
        // inflate returns the layout root itself.
        View root = inflater.inflate(R.layout.cell_live_schedule_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellLiveScheduleTopBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the required child if it is missing.
        int id;
        missingId: {
            id = R.id.textView_today;
            TextView textViewToday = ViewBindings.findChildViewById(rootView, id);
            if (textViewToday == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new CellLiveScheduleTopBinding((LinearLayout) rootView, textViewToday);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
