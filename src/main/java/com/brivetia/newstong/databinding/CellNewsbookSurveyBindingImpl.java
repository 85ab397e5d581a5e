/*
 * Concrete data binding for cell_newsbook_survey that fills the view fields of
 * CellNewsbookSurveyBinding. The constructor uses mapBindings to collect views into a seven-slot
 * array: sViewsWithIds assigns slots 1 to 6, and slot 0 is cast to the container field.
 * mDirtyFlags tracks pending work. invalidateAll sets a bit and requests a rebind,
 * hasPendingBindings reports whether any bit is set, and executeBindings clears the flags without
 * touching any view.
 */
package com.brivetia.newstong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivetia.newstong.R;

public class CellNewsbookSurveyBindingImpl extends CellNewsbookSurveyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. These numbers must
        // match the indexes the private constructor reads; for example, R.id.cardView goes to slot
        // 2, which is then cast to CardView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.cardView, 2);
        sViewsWithIds.put(R.id.iv_survey, 3);
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.tv_survey_title, 5);
        sViewsWithIds.put(R.id.group, 6);
    }

    public CellNewsbookSurveyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CellNewsbookSurveyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (Group) bindings[6]
            , (AppCompatImageView) bindings[3]
            , (Space) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tag on the container so the layout tag used during mapping does not stay on
        // the view. setRootTag then links the root to this binding so later lookups on that view
        // can find it.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier value, including the all-ones initial
                // value, is replaced by the single bit.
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

    /**
     * Returns true for any id and stores nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
