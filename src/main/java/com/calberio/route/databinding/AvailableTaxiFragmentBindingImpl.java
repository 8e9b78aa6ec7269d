/*
 * Concrete binding for available_taxi_fragment. The constructor maps its four views and marks
 * everything dirty. setData stores a TaxiItem, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes and clears the flags under the lock, then writes the trip duration
 * and a "start - end" range. The drivers list is not filled here.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds available_taxi_fragment: a taxi trip: how long it takes, when it leaves and arrives, and the drivers to call.
 */
public class AvailableTaxiFragmentBindingImpl extends AvailableTaxiFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AvailableTaxiFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of views to collect: index 0 is the root, 1 the duration, 2 the
        // hours and 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AvailableTaxiFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((android.widget.LinearLayout) bindings[0])
            , ((androidx.recyclerview.widget.RecyclerView) bindings[3])
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.TextView) bindings[2]));
        // The layout tags used to locate the views are cleared once mapping is done.
        this.availableTaxiRoot.setTag(null);
        this.taxiDuration.setTag(null);
        this.taxiHours.setTag(null);
        this.driversRecyclerView.setTag(null);
        setRootTag(root);
        // Ensures the first rebind happens even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind. executeBindings only checks for a non-zero value, so this
            // forces the texts to be written once, or cleared while data is null.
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
        // Only BR.data is known; any other id returns false, telling the caller the variable was
        // not set.
        if (com.calberio.route.BR.data == variableId) {
            setData((com.calberio.route.data.taxi.model.TaxiItem) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.route.data.taxi.model.TaxiItem data) {
        this.mData = data;
        synchronized (this) {
            // OR keeps a pending 0x2, so 0x2 then setData gives 0x3, and one rebind serves both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.route.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are taken and cleared under the lock, so a setData during binding leaves a new
            // flag and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.data.taxi.model.TaxiItem data = mData;
        if (dirtyFlags == 0) {
            return;
        }
        // Null data clears both texts and leaves the list untouched.
        if (data == null) {
            this.taxiDuration.setText(null);
            this.taxiHours.setText(null);
            return;
        }
        // Requires getDuration() to be non-null when data is set. A start of "10:05" and an end of
        // "10:30" show as "10:05 - 10:30".
        this.taxiDuration.setText(data.getDuration().getDuration());
        this.taxiHours.setText(data.getDuration().getStart() + " - " + data.getDuration().getEnd());
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
