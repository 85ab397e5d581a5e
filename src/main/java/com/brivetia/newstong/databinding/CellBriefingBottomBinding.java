/*
 * Binds the cell_briefing_bottom layout: a LinearLayout root with an inner LinearLayout and a
 * TextView. Each inflate overload calls bind on the new root, so inflation and binding share one
 * path. bind checks linearLayout_main and then textView_Setting, and throws a NullPointerException
 * naming the first one that is absent.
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

public final class CellBriefingBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A second LinearLayout distinct from the root; the root itself stays private and is reachable
     * only through getRoot.
     */
    @NonNull
    public final LinearLayout linearLayoutMain;

    @NonNull
    public final TextView textViewSetting;

    private CellBriefingBottomBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayoutMain, @NonNull TextView textViewSetting) {
        this.rootView = rootView;
        this.linearLayoutMain = linearLayoutMain;
        this.textViewSetting = textViewSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellBriefingBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellBriefingBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.cell_briefing_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellBriefingBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.linearLayout_main;
            LinearLayout linearLayoutMain = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutMain == null) {
                break missingId;
            }

            // The id is spelled with a capital S, so it refers to textView_Setting exactly;
            // renaming it in the layout breaks this reference at compile time.
            id = R.id.textView_Setting;
            TextView textViewSetting = ViewBindings.findChildViewById(rootView, id);
            if (textViewSetting == null) {
                break missingId;
            }

            return new CellBriefingBottomBinding((LinearLayout) rootView, linearLayoutMain,
                    textViewSetting);
        }
        // Reached only via a break, with id still holding the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
