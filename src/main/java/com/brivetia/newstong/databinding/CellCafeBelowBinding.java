/*
 * Binds the cell_cafe_below layout, a LinearLayout root that contains a TabHost along with several
 * LinearLayouts and TextViews. Both inflate overloads hand the new root to bind, which looks up
 * nine children in a fixed order and builds the binding only when all are present. Two of those
 * children use platform ids, android.R.id.tabcontent and android.R.id.tabs, which TabHost.setup
 * looks for among its descendants. A missing child stops the search and throws a
 * NullPointerException naming the id, whether it belongs to the app or to the platform.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellCafeBelowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout content1;

    @NonNull
    public final LinearLayout linearLayoutListTitle;

    @NonNull
    public final LinearLayout linearLayoutWordList;

    @NonNull
    public final LinearLayout linearLayoutWordList2;

    /**
     * The TabHost whose tab strip and content frame are also bound separately below as tabs and
     * tabcontent.
     */
    @NonNull
    public final TabHost tabHost1;

    /**
     * Found by the platform id android.R.id.tabcontent rather than an app id.
     */
    @NonNull
    public final FrameLayout tabcontent;

    /**
     * Found by the platform id android.R.id.tabs; TabHost.setup throws if no TabWidget with this
     * id is present.
     */
    @NonNull
    public final TabWidget tabs;

    @NonNull
    public final TextView textViewClickMore;

    @NonNull
    public final TextView textViewTitle;

    private CellCafeBelowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content1,
            @NonNull LinearLayout linearLayoutListTitle, @NonNull LinearLayout linearLayoutWordList,
            @NonNull LinearLayout linearLayoutWordList2, @NonNull TabHost tabHost1,
            @NonNull FrameLayout tabcontent, @NonNull TabWidget tabs,
            @NonNull TextView textViewClickMore, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.content1 = content1;
        this.linearLayoutListTitle = linearLayoutListTitle;
        this.linearLayoutWordList = linearLayoutWordList;
        this.linearLayoutWordList2 = linearLayoutWordList2;
        this.tabHost1 = tabHost1;
        this.tabcontent = tabcontent;
        this.tabs = tabs;
        this.textViewClickMore = textViewClickMore;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellCafeBelowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellCafeBelowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the cell root is returned; attaching below needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.cell_cafe_below, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellCafeBelowBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each search, so the code after the block names the first absent
        // view; checks run from content1 through textView_Title, and any ids after the failure are
        // never searched.
        missingId: {
            id = R.id.content1;
            LinearLayout content1 = ViewBindings.findChildViewById(rootView, id);
            if (content1 == null) {
                break missingId;
            }

            id = R.id.linearLayout_list_title;
            LinearLayout linearLayoutListTitle = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutListTitle == null) {
                break missingId;
            }

            id = R.id.linearLayout_Word_List;
            LinearLayout linearLayoutWordList = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWordList == null) {
                break missingId;
            }

            id = R.id.linearLayout_Word_List2;
            LinearLayout linearLayoutWordList2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWordList2 == null) {
                break missingId;
            }

            id = R.id.tabHost1;
            TabHost tabHost1 = ViewBindings.findChildViewById(rootView, id);
            if (tabHost1 == null) {
                break missingId;
            }

            // This id comes from the platform R class, not the app's, so a failure message names
            // it under the android package, ending in android:id/tabcontent.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            // Also a platform id; if only this view is missing, the message ends in
            // android:id/tabs and textView_click_more and textView_Title are never searched.
            id = android.R.id.tabs;
            TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.textView_click_more;
            TextView textViewClickMore = ViewBindings.findChildViewById(rootView, id);
            if (textViewClickMore == null) {
                break missingId;
            }

            // The id is spelled with a capital T, so it refers to textView_Title exactly; renaming
            // it in the layout breaks this reference at compile time.
            id = R.id.textView_Title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // nine children were found.
            return new CellCafeBelowBinding((LinearLayout) rootView, content1, linearLayoutListTitle,
                    linearLayoutWordList, linearLayoutWordList2, tabHost1, tabcontent, tabs,
                    textViewClickMore, textViewTitle);
        }
        // Reached only through a break; getResourceName resolves both app and platform ids, so
        // either kind can appear in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
