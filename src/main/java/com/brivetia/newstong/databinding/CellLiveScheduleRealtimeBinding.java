/*
 * Binds the cell_live_schedule_realtime layout, which holds three icons, four nested
 * LinearLayouts, a RecyclerView, three text views and a plain divider view. Both inflate overloads
 * end in bind, which resolves the twelve children in a fixed order against the given root and
 * stops at the first failure. On success it returns one holder whose public final fields point at
 * those views. On failure it throws a NullPointerException whose message names the missing id.
 * Nothing here sets adapters, text or visibility; that is left to code using the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetia.newstong.R;

public final class CellLiveScheduleRealtimeBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot. It is typed as LinearLayout because bind
     * casts the root to it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewListDown;

    @NonNull
    public final ImageView imageViewListUp;

    @NonNull
    public final ImageView imageViewRealLive;

    @NonNull
    public final LinearLayout linearLayoutList;

    @NonNull
    public final LinearLayout linearLayoutRealTimeView;

    @NonNull
    public final LinearLayout linearLayoutWord;

    @NonNull
    public final LinearLayout linearLayoutWordList;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textViewRealTimeSchedule;

    @NonNull
    public final TextView textViewRealTimeTime;

    @NonNull
    public final TextView textViewTime;

    /**
     * Typed as plain View, so a view of any class carrying view_Line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Parameter order matches the order of lookups in bind and the argument list at its end.
     * Swapping two arguments of the same type there would compile but bind the wrong views.
     */
    private CellLiveScheduleRealtimeBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageViewListDown, @NonNull ImageView imageViewListUp,
            @NonNull ImageView imageViewRealLive, @NonNull LinearLayout linearLayoutList,
            @NonNull LinearLayout linearLayoutRealTimeView, @NonNull LinearLayout linearLayoutWord,
            @NonNull LinearLayout linearLayoutWordList, @NonNull RecyclerView recyclerView,
            @NonNull TextView textViewRealTimeSchedule, @NonNull TextView textViewRealTimeTime,
            @NonNull TextView textViewTime, @NonNull View viewLine) {
        this.rootView = rootView;
        this.imageViewListDown = imageViewListDown;
        this.imageViewListUp = imageViewListUp;
        this.imageViewRealLive = imageViewRealLive;
        this.linearLayoutList = linearLayoutList;
        this.linearLayoutRealTimeView = linearLayoutRealTimeView;
        this.linearLayoutWord = linearLayoutWord;
        this.linearLayoutWordList = linearLayoutWordList;
        this.recyclerView = recyclerView;
        this.textViewRealTimeSchedule = textViewRealTimeSchedule;
        this.textViewRealTimeTime = textViewRealTimeTime;
        this.textViewTime = textViewTime;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellLiveScheduleRealtimeBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: no parent supplies layout params and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellLiveScheduleRealtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than the parent,
        // which bind needs in order to cast it.
        View root = inflater.inflate(R.layout.cell_live_schedule_realtime, parent, false);
        if (attachToParent) {
            // Reached only with attachToParent true, which then needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellLiveScheduleRealtimeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        missingId: {
            // If the first seven lookups succeed and recyclerView is absent, the exception names
            // recyclerView, and the four later children are never looked up.
            id = R.id.imageView_List_Down;
            ImageView imageViewListDown = ViewBindings.findChildViewById(rootView, id);
            if (imageViewListDown == null) {
                break missingId;
            }

            id = R.id.imageView_List_Up;
            ImageView imageViewListUp = ViewBindings.findChildViewById(rootView, id);
            if (imageViewListUp == null) {
                break missingId;
            }

            id = R.id.imageView_real_live;
            ImageView imageViewRealLive = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRealLive == null) {
                break missingId;
            }

            id = R.id.linearLayout_List;
            LinearLayout linearLayoutList = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutList == null) {
                break missingId;
            }

            id = R.id.linearLayout_RealTimeView;
            LinearLayout linearLayoutRealTimeView = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutRealTimeView == null) {
                break missingId;
            }

            id = R.id.linearLayout_Word;
            LinearLayout linearLayoutWord = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWord == null) {
                break missingId;
            }

            id = R.id.linearLayout_Word_List;
            LinearLayout linearLayoutWordList = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutWordList == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            // The generic result is assigned as RecyclerView. A view of another class with this id
            // therefore fails here with ClassCastException rather than with the
            // NullPointerException below.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textView_RealTime_schedule;
            TextView textViewRealTimeSchedule = ViewBindings.findChildViewById(rootView, id);
            if (textViewRealTimeSchedule == null) {
                break missingId;
            }

            id = R.id.textView_RealTime_Time;
            TextView textViewRealTimeTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewRealTimeTime == null) {
                break missingId;
            }

            id = R.id.textView_time;
            TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewTime == null) {
                break missingId;
            }

            id = R.id.view_Line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view, so every public field is
            // non-null, matching the @NonNull annotations.
            return new CellLiveScheduleRealtimeBinding((LinearLayout) rootView, imageViewListDown,
                    imageViewListUp, imageViewRealLive, linearLayoutList, linearLayoutRealTimeView,
                    linearLayoutWord, linearLayoutWordList, recyclerView, textViewRealTimeSchedule,
                    textViewRealTimeTime, textViewTime, viewLine);
        }
        // Converts the failing id to its full resource name, ending for example in id/view_Line,
        // so the message shows which layout child is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
