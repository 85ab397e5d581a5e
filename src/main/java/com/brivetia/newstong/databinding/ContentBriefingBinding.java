/*
 * Binds the content_briefing layout: a LinearLayout root, a top LinearLayout, a ViewPager and a
 * SmartTabLayout, each exposed as a final field. inflate creates the tree and always passes the
 * root to bind. bind looks up the three children in order and builds the instance only when all
 * exist; otherwise it throws with the first missing id's name. The private constructor means every
 * instance comes through bind with non-null fields.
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

public final class ContentBriefingBinding implements ViewBinding {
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

    private ContentBriefingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentMain,
            @NonNull LinearLayout linearLayoutTop, @NonNull ViewPager viewpager,
            @NonNull SmartTabLayout viewpagertab) {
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
    public static ContentBriefingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBriefingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root rather than parent; parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.content_briefing, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBriefingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The root serves as contentMain because the child search never matches the root
            // itself. The cast fails with ClassCastException if the root is not a LinearLayout.
            LinearLayout contentMain = (LinearLayout) rootView;

            // Assigning id before each lookup lets the break carry the failing id. Check order
            // decides which id is reported when several views are missing.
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

            return new ContentBriefingBinding((LinearLayout) rootView, contentMain, linearLayoutTop,
                    viewpager, viewpagertab);
        }
        // The resource name gives the readable form of the missing id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
