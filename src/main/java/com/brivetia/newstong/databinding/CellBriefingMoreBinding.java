/*
 * Binds the cell_briefing_more layout, a LinearLayout root holding two TextViews and a divider
 * view. Both inflate overloads pass the new root to bind. bind searches textView_briefing_time,
 * textView_briefing_title and view_Line in that order, returning the binding when all exist and
 * throwing a NullPointerException naming the first missing id otherwise.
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

public final class CellBriefingMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textViewBriefingTime;

    @NonNull
    public final TextView textViewBriefingTitle;

    /**
     * Typed as a plain View, so any view class carrying the id view_Line in the layout satisfies
     * bind.
     */
    @NonNull
    public final View viewLine;

    private CellBriefingMoreBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textViewBriefingTime, @NonNull TextView textViewBriefingTitle,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.textViewBriefingTime = textViewBriefingTime;
        this.textViewBriefingTitle = textViewBriefingTitle;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBriefingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellBriefingMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the cell root is returned; the attach below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cell_briefing_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBriefingMoreBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.textView_briefing_time;
            TextView textViewBriefingTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewBriefingTime == null) {
                break missingId;
            }

            id = R.id.textView_briefing_title;
            TextView textViewBriefingTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewBriefingTitle == null) {
                break missingId;
            }

            // CellBriefingMoreTitleBinding also looks up view_Line; each binding searches only
            // under its own root, so the shared id does not mix the two cells.
            id = R.id.view_Line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            return new CellBriefingMoreBinding((LinearLayout) rootView, textViewBriefingTime,
                    textViewBriefingTitle, viewLine);
        }
        // id still holds the failed lookup; a missing divider gives a message ending in
        // id/view_Line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
