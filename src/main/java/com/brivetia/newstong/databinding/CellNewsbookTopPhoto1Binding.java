/*
 * Binds the views of the cell_newsbook_top_photo_1 layout, including a CustomViewPager and a
 * SpringDotsIndicator, to typed fields. Both inflate methods end in bind. bind looks up each child
 * by ID in a fixed order and builds the object only when all of them are found; the first ID not
 * found is named in the thrown exception. The root LinearLayout is exposed both through getRoot
 * and as llTopTotal.
 */
package com.brivetia.newstong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.CustomViewPager;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class CellNewsbookTopPhoto1Binding implements ViewBinding {
    /**
     * Same object as llTopTotal, since bind passes the cast root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivNewsbookImageview;

    @NonNull
    public final LinearLayout llNewsbookImageview;

    @NonNull
    public final LinearLayout llNewsbookText;

    @NonNull
    public final LinearLayout llNewsbookTop;

    @NonNull
    public final LinearLayout llTopTotal;

    @NonNull
    public final LinearLayout llTotalDots;

    @NonNull
    public final RelativeLayout rlTotalTop;

    @NonNull
    public final TextView tvNewsbookText;

    /**
     * Held as a plain View, so bind accepts any widget class for view_Line without a cast.
     */
    @NonNull
    public final View viewLine;

    @NonNull
    public final CustomViewPager viewpager;

    @NonNull
    public final SpringDotsIndicator wormDotsIndicator;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private CellNewsbookTopPhoto1Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivNewsbookImageview, @NonNull LinearLayout llNewsbookImageview, @NonNull LinearLayout llNewsbookText, @NonNull LinearLayout llNewsbookTop, @NonNull LinearLayout llTopTotal, @NonNull LinearLayout llTotalDots, @NonNull RelativeLayout rlTotalTop, @NonNull TextView tvNewsbookText, @NonNull View viewLine, @NonNull CustomViewPager viewpager, @NonNull SpringDotsIndicator wormDotsIndicator) {
        this.rootView = rootView;
        this.ivNewsbookImageview = ivNewsbookImageview;
        this.llNewsbookImageview = llNewsbookImageview;
        this.llNewsbookText = llNewsbookText;
        this.llNewsbookTop = llNewsbookTop;
        this.llTopTotal = llTopTotal;
        this.llTotalDots = llTotalDots;
        this.rlTotalTop = rlTotalTop;
        this.tvNewsbookText = tvNewsbookText;
        this.viewLine = viewLine;
        this.viewpager = viewpager;
        this.wormDotsIndicator = wormDotsIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellNewsbookTopPhoto1Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellNewsbookTopPhoto1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent lets the inflater build matching layout params, and false defers attaching to
        // the next step. That step requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.cell_newsbook_top_photo_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellNewsbookTopPhoto1Binding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID into id before searching, so a break leaves id holding the
        // first missing ID. For example, if ll_total_dots were absent, the four lookups before it
        // succeed, id equals R.id.ll_total_dots at the break, and the remaining lookups never run.
        missingId:
        {
            id = R.id.iv_newsbook_imageview;
            ImageView ivNewsbookImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNewsbookImageview == null) {
                break missingId;
            }

            id = R.id.ll_newsbook_imageview;
            LinearLayout llNewsbookImageview = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNewsbookImageview == null) {
                break missingId;
            }

            id = R.id.ll_newsbook_text;
            LinearLayout llNewsbookText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNewsbookText == null) {
                break missingId;
            }

            id = R.id.ll_newsbook_top;
            LinearLayout llNewsbookTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNewsbookTop == null) {
                break missingId;
            }

            // The root is cast rather than looked up, and id is not updated here. A root of
            // another type therefore raises ClassCastException instead of the missing-view error.
            LinearLayout llTopTotal = (LinearLayout) rootView;

            id = R.id.ll_total_dots;
            LinearLayout llTotalDots = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTotalDots == null) {
                break missingId;
            }

            id = R.id.rl_total_top;
            RelativeLayout rlTotalTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTotalTop == null) {
                break missingId;
            }

            id = R.id.tv_newsbook_text;
            TextView tvNewsbookText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNewsbookText == null) {
                break missingId;
            }

            id = R.id.view_Line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            id = R.id.viewpager;
            // The cast throws ClassCastException if the view with this ID is not a
            // CustomViewPager. That is a separate failure from a missing view, which breaks out
            // with the ID.
            CustomViewPager viewpager = (CustomViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.worm_dots_indicator;
            SpringDotsIndicator wormDotsIndicator = (SpringDotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (wormDotsIndicator == null) {
                break missingId;
            }

            return new CellNewsbookTopPhoto1Binding((LinearLayout) rootView, ivNewsbookImageview,
                    llNewsbookImageview, llNewsbookText, llNewsbookTop, llTopTotal, llTotalDots,
                    rlTotalTop, tvNewsbookText, viewLine, viewpager, wormDotsIndicator);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its resource
        // name, so the message identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
