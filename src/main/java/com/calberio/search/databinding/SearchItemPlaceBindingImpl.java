/*
 * Data binding for one place row of the search list. The constructor sorts the row's five views
 * into slots, hands them to the parent, clears their tags and marks the binding dirty. setData
 * stores the place, sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears the dirty bits under the lock. If any bit was set and a place is present, it writes the
 * place's name into the title. Every read and write of the dirty bits is synchronized on this
 * binding.
 */
package com.calberio.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds search_item_place: a place of the search list (its texts and icon are set by the adapter).
 */
public class SearchItemPlaceBindingImpl extends SearchItemPlaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public SearchItemPlaceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the row's view tree into an array of 5 slots; with both tables null
        // there are no included layouts and no views found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchItemPlaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange always
        // answers false; slot 0 is the root ConstraintLayout.
        super(bindingComponent, root, 0
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.ImageView) bindings[1])
            , ((android.widget.ImageView) bindings[4])
            , ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0])
            , ((android.widget.TextView) bindings[2]));
        // The tags on these views were only needed by mapBindings to find them, so they are
        // cleared once the views sit in their fields.
        this.rootView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.more.setTag(null);
        // Stores this binding on the root view so the data-binding library can find it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit beyond the one variable bit 0x1; executeBindings only checks for a
            // nonzero value, so any set bit makes it bind.
            mDirtyFlags = 0x2L;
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
        // BR.data is the only variable this layout has; any other id returns false so the caller
        // knows it was not taken.
        if (com.calberio.search.BR.data == variableId) {
            setData((com.calberio.search.data.place.model.SearchItem.Place) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.search.data.place.model.SearchItem.Place data) {
        // mData is written outside the lock; executeBindings reads it only after taking the flags,
        // so a rebind sees the newest place.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.search.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear in one locked step, so a setData arriving during binding sets
            // fresh bits and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.search.data.place.model.SearchItem.Place data = mData;
        if (dirtyFlags == 0) {
            return;
        }
        // With a null place the title keeps whatever text it had, for example a recycled row's
        // earlier title.
        if (data != null) {
            this.title.setText(data.getName());
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
