/*
 * Binds a BikeStationItem.Unavailable to a row: a formatted title from the station name, a
 * description that is hidden when absent, and an error text taken from a resource id. setData
 * stores the item, ORs in bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, then derives all values from one read
 * of mData and writes them to the views.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class BikeStationUnavailableItemBindingImpl extends BikeStationUnavailableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view in this layout carries an expression or is the root, so there is no id map
        // and mapBindings fills all four slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public BikeStationUnavailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, title 1, description 2 and error 3, as the super call below shows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BikeStationUnavailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.error.setTag(null);
        // The root is kept in a private field because the base class exposes no root
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces an initial pass, so the null-data defaults apply before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the invalidate bit, which the 0x3 mask in
                // executeBindings also matches.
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
        // Only BR.data is accepted, and other ids return false. A non-Unavailable value fails the
        // cast.
        if (BR.data == variableId) {
            setData((com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable Data) {
        this.mData = Data;
        synchronized(this) {
            // The OR keeps any pending invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property, then schedules executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means an update made during the pass sets
            // the bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With null data every value stays at its default: the description is hidden, reasonRes is
        // null, and the name passed to the format is null.
        boolean dataDescriptionNotNull = false;
        java.lang.String dataDescription = null;
        com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Unavailable data = mData;
        java.lang.String dataName = null;
        java.lang.String titleResourcesGetStringForStationItemTitleDataName = null;
        java.lang.String titleArgumentNameData = null;
        java.lang.Integer dataReasonRes = null;

        // Either the data bit or the invalidate bit recomputes all values together.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                    // read data.reasonRes
                    dataReasonRes = data.getReasonRes();
                }

                // read data.description != null
                dataDescriptionNotNull = (dataDescription) != (null);

                // read title.resources.getString(R.string.bike_station_item_title)
                titleResourcesGetStringForStationItemTitleDataName = title.getResources().getString(R.string.bike_station_item_title);

                // read String.format(title.resources.getString(R.string.bike_station_item_title), data.name)
                titleArgumentNameData = java.lang.String.format(titleResourcesGetStringForStationItemTitleDataName, dataName);
        }
        // The views are written only when one of the two bits was set.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            // For example, a null description gives false here, so showHide receives false for the
            // description view.
            com.calberio.core.util.DataBindingAdapters.showHide(this.description, dataDescriptionNotNull);
            // reasonRes is a boxed Integer and is null whenever data is null.
            com.calberio.core.util.DataBindingAdapters.bindItemTextRes(this.error, dataReasonRes);
            // String.valueOf turns a null argument into "null", so setText always receives a
            // non-null string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, java.lang.String.valueOf(titleArgumentNameData));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
