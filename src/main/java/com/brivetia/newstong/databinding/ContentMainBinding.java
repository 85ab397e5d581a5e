/*
 * Binds content_main, the largest layout here. It is a LinearLayout root holding four ImageViews,
 * three inner LinearLayouts, a tab label TextView, a CustomViewPager and a SmartTabLayout. inflate
 * creates the tree and delegates to bind. bind resolves ten children in a fixed order and either
 * builds an instance with every field set or throws naming the first absent id. Each lookup is
 * implicitly cast to the field's type. Changing a view's type in the layout without changing it
 * here causes a ClassCastException at that lookup.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;

public final class ContentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentMain;

    @NonNull
    public final ImageView imageViewNext;

    @NonNull
    public final ImageView imageViewPlus;

    @NonNull
    public final ImageView imageViewPrev;

    @NonNull
    public final ImageView imageViewStartStop;

    @NonNull
    public final LinearLayout linearLayoutPlus;

    @NonNull
    public final LinearLayout linearLayoutReadNews;

    @NonNull
    public final LinearLayout linearLayoutTop;

    @NonNull
    public final TextView tabLabel;

    @NonNull
    public final CustomViewPager viewpager;

    @NonNull
    public final SmartTabLayout viewpagertab;

    private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentMain,
            @NonNull ImageView imageViewNext, @NonNull ImageView imageViewPlus,
            @NonNull ImageView imageViewPrev, @NonNull ImageView imageViewStartStop,
            @NonNull LinearLayout linearLayoutPlus, @NonNull LinearLayout linearLayoutReadNews,
            @NonNull LinearLayout linearLayoutTop, @NonNull TextView tabLabel,
            @NonNull CustomViewPager viewpager, @NonNull SmartTabLayout viewpagertab) {
        this.rootView = rootView;
        this.contentMain = contentMain;
        this.imageViewNext = imageViewNext;
        this.imageViewPlus = imageViewPlus;
        this.imageViewPrev = imageViewPrev;
        this.imageViewStartStop = imageViewStartStop;
        this.linearLayoutPlus = linearLayoutPlus;
        this.linearLayoutReadNews = linearLayoutReadNews;
        this.linearLayoutTop = linearLayoutTop;
        this.tabLabel = tabLabel;
        this.viewpager = viewpager;
        this.viewpagertab = viewpagertab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the returned view is the layout root; parent only supplies layout
        // params. Attaching happens below, after inflation, so bind still receives the root.
        View root = inflater.inflate(R.layout.content_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContentMainBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // contentMain is the root itself, taken by cast because findChildViewById searches
            // only below the root. A root of another type fails here before any of the ten
            // lookups.
            LinearLayout contentMain = (LinearLayout) rootView;

            // Each step sets id before the lookup so a break leaves id naming the view that was
            // missing. If both imageView_Prev and tab_label are absent, the error names
            // imageView_Prev because it is checked earlier.
            id = R.id.imageView_Next;
            ImageView imageViewNext = ViewBindings.findChildViewById(rootView, id);
            if (imageViewNext == null) {
                break missingId;
            }

            id = R.id.imageView_Plus;
            ImageView imageViewPlus = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPlus == null) {
                break missingId;
            }

            id = R.id.imageView_Prev;
            ImageView imageViewPrev = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPrev == null) {
                break missingId;
            }

            id = R.id.imageView_StartStop;
            ImageView imageViewStartStop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStartStop == null) {
                break missingId;
            }

            id = R.id.linearLayout_Plus;
            LinearLayout linearLayoutPlus = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutPlus == null) {
                break missingId;
            }

            id = R.id.linearLayout_ReadNews;
            LinearLayout linearLayoutReadNews = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutReadNews == null) {
                break missingId;
            }

            id = R.id.linearLayout_top;
            LinearLayout linearLayoutTop = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutTop == null) {
                break missingId;
            }

            // tab_label must be a TextView; a view of another type with this id throws
            // ClassCastException.
            id = R.id.tab_label;
            TextView tabLabel = ViewBindings.findChildViewById(rootView, id);
            if (tabLabel == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // The pager must be the project's CustomViewPager subclass. A plain ViewPager under
            // this id fails the implicit cast.
            CustomViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.viewpagertab;
            SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
            if (viewpagertab == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed, so every constructor argument is
            // non-null.
            return new ContentMainBinding((LinearLayout) rootView, contentMain, imageViewNext,
                    imageViewPlus, imageViewPrev, imageViewStartStop, linearLayoutPlus,
                    linearLayoutReadNews, linearLayoutTop, tabLabel, viewpager, viewpagertab);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form of the
        // missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
