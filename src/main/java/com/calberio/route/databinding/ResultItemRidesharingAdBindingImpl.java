/*
 * Fills the rideshare ad row. The constructor finds the root layout, icon and name views, then
 * schedules a first bind. setData stores the ad, marks bit 0x1 dirty and requests a rebind;
 * executeBindings later takes and clears the flags under the lock and writes the driver's name.
 * Nothing is observed, so only setData or invalidateAll cause a rebind.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds result_item_ridesharing_ad: a ride-sharing ad step: its driver's name (the icon is loaded by the adapter).
 */
public class ResultItemRidesharingAdBindingImpl extends ResultItemRidesharingAdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ResultItemRidesharingAdBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings looks up 3 views in the tree: index 0 is the root layout, 1 the icon and 2
        // the name, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ResultItemRidesharingAdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.LinearLayout) bindings[0]));
        // Clears the lookup tags from each view now that the views are held in fields.
        this.ridesharingAdLayout.setTag(null);
        this.icon.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the name gets written, as null text, even if setData never
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is a bit above the single data bit; any nonzero value makes executeBindings run
            // in full.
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
        if (com.calberio.route.BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.route.BR.data);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd data = mData;
        if (dirtyFlags == 0) {
            return;
        }
        // A null ad clears the text rather than leaving a previous name in place.
        this.name.setText(data != null ? data.getDriverName() : null);
    }

    /**
     * Holds all bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
