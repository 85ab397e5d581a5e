/*
 * Concrete photo news cell binding with no variables. The constructor maps the layout's views into
 * a ten-slot array and passes them to the parent. The dirty-flag methods only record that a rebind
 * is pending: invalidateAll schedules executeBindings, which resets mDirtyFlags to 0 and sets
 * nothing on the views.
 */
package com.brivetia.newstong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivetia.newstong.R;

public class CellNewsbookPhotoNewsBindingImpl extends CellNewsbookPhotoNewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slots 0 and 1 are not listed,
     * so the root container and the inner recyclerView are filled from their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_0, 2);
        sViewsWithIds.put(R.id.card_1, 3);
        sViewsWithIds.put(R.id.card_2, 4);
        sViewsWithIds.put(R.id.card_3, 5);
        sViewsWithIds.put(R.id.card_4, 6);
        sViewsWithIds.put(R.id.card_5, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.group, 9);
    }

    public CellNewsbookPhotoNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CellNewsbookPhotoNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A card slot becomes an ItemPhotoNewsInRecyclerViewBinding through its bind only when
        // mapBindings found a view there; an empty slot passes null for that card.
        super(bindingComponent, root, 0
            , bindings[2] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[2]) : null
            , bindings[3] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[5]) : null
            , bindings[6] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[6]) : null
            , bindings[7] != null ? com.brivetia.newstong.databinding.ItemPhotoNewsInRecyclerViewBinding.bind((View) bindings[7]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags on the two tag-mapped views once their slots have been read.
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, since no variable or observed field has a bit of its
                // own.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, then the constructor's invalidateAll narrows it to 1.
     * hasPendingBindings stays true until executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
