/*
 * Binds the content_mypage layout: a LinearLayout root, a top LinearLayout, a ViewPager and a
 * SmartTabLayout, exposed as final fields. inflate builds the tree and passes its root to bind,
 * which can also be called on a view inflated elsewhere. bind checks the three children in order.
 * It returns a fully populated instance or throws naming the first missing id.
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

public final class ContentMypageBinding implements ViewBinding {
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

    private ContentMypageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentMain,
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
    public static ContentMypageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMypageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the layout root, not parent; parent still supplies
        // layout params.
        View root = inflater.inflate(R.layout.content_mypage, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMypageBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The root is reused as contentMain because the child search excludes the root. A
            // non-LinearLayout root throws ClassCastException here.
            LinearLayout contentMain = (LinearLayout) rootView;

            // id is set ahead of each lookup so the break carries the failing id to the error
            // below.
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

            return new ContentMypageBinding((LinearLayout) rootView, contentMain, linearLayoutTop,
                    viewpager, viewpagertab);
        }
        // Turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
