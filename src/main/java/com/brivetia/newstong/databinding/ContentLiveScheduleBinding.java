/*
 * Binds the content_live_schedule layout, a LinearLayout root with a top LinearLayout, a ViewPager
 * and a SmartTabLayout, into final fields. inflate inflates the tree without letting the inflater
 * attach it, optionally adds it to parent, then delegates to bind. bind checks the children in a
 * fixed order. It returns a complete instance or throws naming the first id not found, so callers
 * never receive a partly bound object.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brivetia.newstong.R;

public final class ContentLiveScheduleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentMain;

    @NonNull
    public final LinearLayout linearLayoutTop;

    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final SmartTabLayout viewpagertab;

    private ContentLiveScheduleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentMain, @NonNull LinearLayout linearLayoutTop,
            @NonNull ViewPager viewpager, @NonNull SmartTabLayout viewpagertab) {
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.linearLayoutTop = linearLayoutTop;
        this.viewpager = viewpager;
        this.viewpagertab = viewpagertab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form gives the root no parent, so it receives no layout params from
        // one and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentLiveScheduleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the inflated root, which is the view bind must
        // cast and search; parent is used only for layout params.
        View root = inflater.inflate(R.layout.content_live_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentLiveScheduleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // contentMain refers to the root view. The cast runs before any child lookup, so a
            // root that is not a LinearLayout throws ClassCastException first.
            LinearLayout contentMain = (LinearLayout) rootView;

            // The typed result is an implicit cast. A child with this id but another view type
            // throws ClassCastException, not the missing-view exception.
            id = R.id.linearLayout_top;
            LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTop == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.viewpagertab;
            SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertab == null) {
                break missingId;
            }

            return new ContentLiveScheduleBinding((LinearLayout) rootView, contentMain,
                    linearLayoutTop, viewpager, viewpagertab);
        }
        // Converts the stored id to its resource name so the exception says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
