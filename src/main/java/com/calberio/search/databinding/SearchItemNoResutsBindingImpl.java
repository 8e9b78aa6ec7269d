/*
 * Fills the no-result row's two fields from the inflated view and runs the dirty-flag cycle
 * without binding anything. The layout declares no variables and observes no sources, so each
 * rebind simply clears the flags and leaves the views as the caller set them.
 */
package com.calberio.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds search_item_no_resuts: the row shown when nothing matches the search.
 */
public class SearchItemNoResutsBindingImpl extends SearchItemNoResutsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SearchItemNoResutsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SearchItemNoResutsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is passed first because the base constructor takes noResultText before rootView;
        // the root is entry 0 of the array.
        super(bindingComponent, root, 0
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.LinearLayout) bindings[0]));
        this.rootView.setTag(null);
        this.noResultText.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit so a first, empty pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists for this layout, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed sources, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound, so once the flags are cleared there is nothing left to do.
        if (dirtyFlags == 0) {
            return;
        }
        
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
