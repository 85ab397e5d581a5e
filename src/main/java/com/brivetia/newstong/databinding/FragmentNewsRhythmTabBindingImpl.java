package com.brivetia.newstong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.brivetia.newstong.R;
import com.brivetia.newstong.viewmodel.MainViewModel;

public class FragmentNewsRhythmTabBindingImpl extends FragmentNewsRhythmTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // include_title is a view-binding layout, so it is found by id like a plain view and not
        // listed as an included data-binding layout.
        sIncludes = null;
        // Slots follow the layout's document order. Slot 0 is the root, so mapBindings gets 9:
        // the root plus eight ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_youtube, 1);
        sViewsWithIds.put(R.id.youtube_view, 2);
        sViewsWithIds.put(R.id.include_title, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.fl_comment, 6);
        sViewsWithIds.put(R.id.iv_comment_cancel, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentNewsRhythmTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentNewsRhythmTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[1]
            , bindings[3] != null ? CellNewsRhythmTitleBinding.bind((View) bindings[3]) : null
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[8]
            , (RecyclerView) bindings[5]
            , (YouTubePlayerView) bindings[2]
            );
        // The root has no id and no public field; its layout tag is cleared before setRootTag
        // ties this binding to root.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is vm's bit and 0x2 the invalidate-all bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the vm variable
        if (1 == variableId) {
            setVm((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable MainViewModel Vm) {
        // No expression in the layout reads vm, so setting it only stores it and schedules no
        // rebind.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
