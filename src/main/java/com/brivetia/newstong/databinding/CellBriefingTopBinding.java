/*
 * Binds the cell_briefing_top layout, a LinearLayout root holding an inner LinearLayout and four
 * TextViews. Both inflate overloads end in bind, which looks up linearLayout_Word, textView_1,
 * textView_2, textView_3 and textView_date in that order. The binding is built only when all five
 * are found; the first one missing stops the search and raises a NullPointerException naming its
 * id.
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

public final class CellBriefingTopBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayoutWord;

    /**
     * textView1 to textView3 come from the ids textView_1 to textView_3, and bind checks them in
     * that numeric order.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textViewDate;

    private CellBriefingTopBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayoutWord, @NonNull TextView textView1,
            @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textViewDate) {
        this.rootView = rootView;
        this.linearLayoutWord = linearLayoutWord;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textViewDate = textViewDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBriefingTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellBriefingTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, when non-null, only supplies layout params here; the root is added to it below
        // when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.cell_briefing_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBriefingTopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If textView_2 and textView_date are both missing, the break happens at textView_2, so
        // the message names that id and textView_3 and textView_date are never searched.
        missingId: {
            id = R.id.linearLayout_Word;
            LinearLayout linearLayoutWord = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWord == null) {
                break missingId;
            }

            id = R.id.textView_1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = R.id.textView_2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView_3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView_date;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even after
            // every child was found.
            return new CellBriefingTopBinding((LinearLayout) rootView, linearLayoutWord, textView1,
                    textView2, textView3, textViewDate);
        }
        // getResourceName turns the stored int id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
