/*
 * Concrete binding for fragment_main_viewpager, for which mapBindings fills seven slots: slot 0 is
 * the RelativeLayout root kept in mboundView0, and slots 1 to 6 are the ids in sViewsWithIds. The
 * private constructor hands those slots to the parent in its own argument order. After
 * construction, mDirtyFlags holds a pending flag under this object's lock, and executeBindings
 * only resets it.
 */
package com.brivetia.newstong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivetia.newstong.R;
import com.brivetia.newstong.fragment.MyRecyclerView;
import com.brivetia.newstong.viewmodel.MainViewModel;

public class FragmentMainViewpagerBindingImpl extends FragmentMainViewpagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not the constructor's argument order. For example,
        // aiProgressBar is slot 4 but is the first view argument, so every index read below must
        // agree with these entries.
        sViewsWithIds.put(R.id.include_nodata, 1);
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.ai_progress_bar, 4);
        sViewsWithIds.put(R.id.textView_nodata, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMainViewpagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentMainViewpagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes a nested binding when found and is null otherwise. The other slots are
        // cast directly, so a view of a different class under one of these ids throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[4]
            , bindings[1] != null ? CellNewscafeNodataBinding.bind((View) bindings[1]) : null
            , (RelativeLayout) bindings[6]
            , (MyRecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[2]
            , (TextView) bindings[5]
            );
        // The parent class does not expose the root, so it is kept here. Its tag is cleared and
        // setRootTag then marks it with this binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Assignment only: no flag is set and no rebind is requested, so this call refreshes no
        // view.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the dirty flags; no view is changed here.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
