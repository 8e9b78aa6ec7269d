/*
 * Fills a taxi step row. setData stores the Taxi and marks bit 0x1; executeBindings then sets the
 * taxi icon and a title built from the step's minimum and maximum times. The constructor looks up
 * three views, clears their tags and calls invalidateAll so that a first pass runs. Flags are read
 * and zeroed under the instance lock before any view is touched, so a setData that lands during a
 * pass leaves its bit set for the next pass.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds result_item_taxi_layout: a taxi step: how long the rides take.
 */
public class ResultItemTaxiLayoutBindingImpl extends ResultItemTaxiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ResultItemTaxiLayoutBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ResultItemTaxiLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
            , ((android.widget.LinearLayout) bindings[0])
            , ((android.widget.TextView) bindings[2]));
        this.taxiLayout.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.route.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Taxi is not observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi data = mData;
        if (dirtyFlags == 0) {
            return;
        }
        // A null Taxi leaves both the icon and the title as they were.
        if (data != null) {
            this.icon.setImageResource(com.calberio.route.R.drawable.ic_taxi);
            // Both times are divided by 60 before being formatted into taxi_duration_range; for
            // example, a min of 600 and a max of 1500 pass 10 and 25.
            this.title.setText(getRoot().getContext().getString(com.calberio.route.R.string.taxi_duration_range, data.getMinTime() / 60, data.getMaxTime() / 60));
        }
    }

    /**
     * Holds all bits set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
