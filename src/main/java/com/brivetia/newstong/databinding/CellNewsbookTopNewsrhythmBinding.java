/*
 * Wraps the root of the cell_newsbook_top_newsrhythm layout as a LinearLayout and exposes no child
 * views. For that reason bind only checks for null and casts. The inflate methods inflate the
 * layout, optionally attach it to a parent, and hand the result to bind.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetia.newstong.R;

public final class CellNewsbookTopNewsrhythmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private CellNewsbookTopNewsrhythmBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellNewsbookTopNewsrhythmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellNewsbookTopNewsrhythmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build layout params for that container, and attaching is
        // left to the next step. That step needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cell_newsbook_top_newsrhythm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellNewsbookTopNewsrhythmBinding bind(@NonNull View rootView) {
        // A null root is reported by name here instead of failing later in the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CellNewsbookTopNewsrhythmBinding((LinearLayout) rootView);
    }
}
