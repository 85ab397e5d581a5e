/*
 * Implements the withdrawal binding with no expressions: mapBindings finds the root and the two
 * views with ids by slot, the constructor passes them up, and the dirty-flag methods only track
 * whether a rebind is pending. Setting vm stores it and nothing else, since executeBindings reads
 * nothing from it.
 */
package com.brivetia.newstong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;
import com.brivetia.newstong.viewmodel.WithdrawalViewModel;

public class ActivityWithdrawalFromNewstongBindingImpl extends ActivityWithdrawalFromNewstongBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so mapBindings gets 3: the root plus two ids.
        sViewsWithIds = new SparseIntArray();
        // The numbers are slots in the array mapBindings returns; they must match the indexes the
        // constructor reads below.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.rl_withdrawal, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityWithdrawalFromNewstongBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawalFromNewstongBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            );
        // The layout's root must be a LinearLayout, or this cast throws.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single flag so hasPendingBindings reports true until executeBindings
                // runs; requestRebind schedules that run.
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
            setVm((WithdrawalViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable WithdrawalViewModel Vm) {
        // No requestRebind here: executeBindings reads nothing from vm, so no view depends on it.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (count 0 in the constructor), so no change ever
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no views to update.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits set before the constructor body runs; invalidateAll replaces this with 0x2 at the
     * end of construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
