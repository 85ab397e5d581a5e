/*
 * Binds the content_before_briefing layout into final fields: a LinearLayout root, a top
 * LinearLayout, a ViewPager and a SmartTabLayout. Both inflate overloads build the view tree and
 * hand it to bind, and bind can also be called directly on a view inflated elsewhere. bind
 * resolves each child in a fixed order. It either returns an instance with every field set or
 * throws naming the first id it could not find.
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

public final class ContentBeforeBriefingBinding implements ViewBinding {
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

    private ContentBeforeBriefingBinding(@NonNull LinearLayout rootView,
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
    public static ContentBeforeBriefingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent layout params and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentBeforeBriefingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root that bind expects; parent still
        // supplies layout params. The manual addView below does the attaching.
        View root = inflater.inflate(R.layout.content_before_briefing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentBeforeBriefingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // contentMain is the root itself. ViewBindings.findChildViewById searches only the
            // root's children and their descendants, so the root is cast, not looked up. A root of
            // another type fails here with ClassCastException before any lookup runs.
            LinearLayout contentMain = (LinearLayout) rootView;

            // id is set before each lookup so a break leaves it naming the missing view. If
            // viewpager and viewpagertab are both absent, the message names viewpager because it
            // is checked first.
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

            return new ContentBeforeBriefingBinding((LinearLayout) rootView, contentMain,
                    linearLayoutTop, viewpager, viewpagertab);
        }
        // Reached only by a break. The id is resolved to its resource name so the exception shows
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
