/*
 * Binds a BikeStationItem.Available to one list row: a title built from a string resource and the
 * station name, a description, a battery text with "%" appended, and a battery icon and text
 * tinted by the raw battery value. setData stores the item, sets dirty bit 0x1 and asks for a
 * rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the
 * lock, reads the item once and pushes every derived value to the views. mDirtyFlags is the only
 * state shared between the setters and the binding pass.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class BikeStationAvailableItemBindingImpl extends BikeStationAvailableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two views that carry no expression are looked up by id, into slots 5 and 6;
        // mapBindings fills the other slots itself.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.endBarrier, 5);
        sViewsWithIds.put(R.id.actionArrow, 6);
    }

    public BikeStationAvailableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: slot 0 is the root ConstraintLayout, 1 to 4 are the bound views,
        // and 5 and 6 come from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BikeStationAvailableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Once the views are captured, the tags that marked them for mapBindings are cleared.
        this.batteryIcon.setTag(null);
        this.batteryValue.setTag(null);
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        // Links this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Forces a first binding pass even if setData is never called, so the row starts with the
        // null-data defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the invalidate bit,
                // which executeBindings' 0x3 mask also matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so any set bit, including that initial value, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data belongs to this layout, and any other id returns false. A value of the
        // wrong type fails the cast with a ClassCastException.
        if (BR.data == variableId) {
            setData((com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Available) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Available Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in the data bit so that a pending invalidate bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the @Bindable data property, then schedules executeBindings.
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
            // The flags are read and cleared in one locked step, so a setData that arrives during
            // the pass sets the bit again and leads to another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when data is null: battery 0, and null description and
        // name.
        int dataBatteryValue = 0;
        java.lang.String dataDescription = null;
        java.lang.String dataName = null;
        com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem.Available data = mData;
        java.lang.String titleFormat = null;
        java.lang.String titleText = null;
        java.lang.String dataBatteryValueInt = null;

        // 0x3 matches either the data bit or the invalidate bit, and either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a battery value of 42 the text becomes "42%". With null data it becomes
                // "0%", and the format receives a null name, which a %s placeholder prints as
                // "null".
                if (data != null) {
                    // read data.batteryValue
                    dataBatteryValue = data.getBatteryValue();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.name
                    dataName = data.getName();
                }

                    // batteryValue + "%"
                    dataBatteryValueInt = (dataBatteryValue) + ("%");

                // read title.resources.getString(R.string.bike_station_item_title)
                titleFormat = title.getResources().getString(R.string.bike_station_item_title);

                    // read String.format(title.resources.getString(R.string.bike_station_item_title), data.name)
                    titleText = String.format(titleFormat, dataName);
        }
        // Views are touched only when a bit in the mask was set.
        if ((dirtyFlags & 0x3L) != 0) {
            // The tint and the text colour both use the raw int, not the formatted "%" string.
            com.calberio.core.util.DataBindingAdapters.percentRealTimeTintColor(this.batteryIcon, dataBatteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.batteryValue, dataBatteryValueInt);
            com.calberio.core.util.DataBindingAdapters.percentRealTimeTextColor(this.batteryValue, dataBatteryValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
