/*
 * Binds the cell_live_schedule_bottom layout: a live icon, a sub-alarm icon and its container, and
 * info, title and time text. inflate builds the tree from the layout resource and passes its root
 * to bind. bind looks up the six children one after another and builds the binding only when all
 * are present. A missing child ends bind with a NullPointerException carrying that child's
 * resource name, so callers never see a binding with a null field.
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

import com.brivetia.newstong.R;

public final class CellLiveScheduleBottomBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind needs the root to be a LinearLayout because of the cast before
     * construction.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewLive;

    @NonNull
    public final ImageView ivSubAlarm;

    @NonNull
    public final LinearLayout linearLayoutSubAlarm;

    @NonNull
    public final TextView textViewInfo;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView tvTime;

    private CellLiveScheduleBottomBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewLive,
            @NonNull ImageView ivSubAlarm, @NonNull LinearLayout linearLayoutSubAlarm,
            @NonNull TextView textViewInfo, @NonNull TextView textViewTitle, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.imageViewLive = imageViewLive;
        this.ivSubAlarm = ivSubAlarm;
        this.linearLayoutSubAlarm = linearLayoutSubAlarm;
        this.textViewInfo = textViewInfo;
        this.textViewTitle = textViewTitle;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CellLiveScheduleBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the view is created detached and without
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellLiveScheduleBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.cell_live_schedule_bottom, parent, false);
        // Parent must be non-null on this path, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CellLiveScheduleBottomBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required child that is missing.
        int id;
        // Lookups follow field order. If both iv_Sub_alarm and tv_time are absent, id holds
        // iv_Sub_alarm when the block is left, so only that one is reported.
        missingId: {
            id = R.id.imageView_live;
            ImageView imageViewLive = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLive == null) {
                break missingId;
            }

            id = R.id.iv_Sub_alarm;
            ImageView ivSubAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ivSubAlarm == null) {
                break missingId;
            }

            id = R.id.linearLayout_Sub_alarm;
            LinearLayout linearLayoutSubAlarm = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSubAlarm == null) {
                break missingId;
            }

            id = R.id.textView_Info;
            TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
            if (textViewInfo == null) {
                break missingId;
            }

            id = R.id.textView_Title;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast happens after all six lookups, so a missing child is reported before a
            // wrong root type would be.
            return new CellLiveScheduleBottomBinding((LinearLayout) rootView, imageViewLive, ivSubAlarm,
                    linearLayoutSubAlarm, textViewInfo, textViewTitle, tvTime);
        }
        // getResourceName turns the numeric id into a package:type/entry name that ends, for
        // example, in id/tv_time.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
