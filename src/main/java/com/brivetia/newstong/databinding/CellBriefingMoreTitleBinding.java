/*
 * Binds the cell_briefing_more_title layout, a LinearLayout root with a date TextView and a
 * divider view. Both inflate overloads feed the new root to bind. bind finds
 * textView_briefing_date and then view_Line, returning the binding when both exist and throwing a
 * NullPointerException naming the first missing id otherwise.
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

public final class CellBriefingMoreTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewBriefingDate;

    /**
     * A plain View found by the id view_Line, the same id CellBriefingMoreBinding uses within its
     * own layout.
     */
    @NonNull
    public final View viewLine;

    private CellBriefingMoreTitleBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewBriefingDate, @NonNull View viewLine) {
        this.rootView = rootView;
        this.textViewBriefingDate = textViewBriefingDate;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBriefingMoreTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellBriefingMoreTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the cell root comes back; a non-null parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.cell_briefing_more_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBriefingMoreTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search so that, after a break, the code below reports exactly
        // which view was absent.
        missingId: {
            id = R.id.textView_briefing_date;
            TextView textViewBriefingDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewBriefingDate == null) {
                break missingId;
            }

            id = R.id.view_Line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new CellBriefingMoreTitleBinding((LinearLayout) rootView, textViewBriefingDate,
                    viewLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
