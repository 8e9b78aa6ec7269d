/*
 * Binds a ParkAndRide item to the park-and-ride card. The constructor resolves nine views, clears
 * the tags of the six bound ones and calls invalidateAll, so a first pass always runs. setData or
 * setVariable set dirty bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the
 * flags under the lock, then reads availability, spaces, capacity, distance, brand, icon, colour
 * and name from the item. It pushes them to the places, description, distance, icon and title
 * views. mDirtyFlags is the only shared state, and every access to it is synchronized on this.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemParkAndRideBindingImpl extends AroundMeBottomSheetItemParkAndRideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views with an id but no expression: the two barriers at 6 and 7 and the divider at
     * 8. Slots 0 to 5 are the card and its five bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    public AroundMeBottomSheetItemParkAndRideBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, slots 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemParkAndRideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. That is why
        // slot indexes appear out of sequence.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to find the bound views.
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.places.setTag(null);
        this.title.setTag(null);
        // Associates the root with this binding so a later bind on it finds this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initializer so only the invalidate bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is handled; any other id returns false so the caller can
        // report it.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide Data) {
        // Stored before the flag so the pass triggered by it sees the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * Nothing inside the item is observed, so only a new setData causes a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A setData arriving during the pass raises a fresh
            // bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataAvailable = false;
        int dataDistance = 0;
        int dataColorRes = 0;
        int dataCapacity = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataIconRes = 0;
        java.lang.String dataName = null;
        int dataAvailableParks = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide data = mData;

        // The mask 0x3 covers the data bit and the invalidate bit; after construction the flags
        // are 0x2, so the first pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, available is false, capacity, spaces, distance, icon and colour
                // are 0, and brand and name are null. The adapters still receive these, so a
                // reused card is reset. availableParks gets both availability and count, so the
                // places text depends on the pair rather than the count alone. Unlike the
                // stop-point card, the icon adapter gets the item's brand as the operator, and the
                // title uses the standard TextViewBindingAdapter.setText.
                if (data != null) {
                    // read data.available
                    dataAvailable = data.isAvailable();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.capacity
                    dataCapacity = data.getCapacity();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.name
                    dataName = data.getName();
                    // read data.availableParks
                    dataAvailableParks = data.getAvailableParks();
                }


                // read AroundMeDataBindingAdapters.availableParks(data.available, data.availableParks)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.availableParks(this.places, dataAvailable, dataAvailableParks);
                // read AroundMeDataBindingAdapters.capacity(data.capacity)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.description, dataCapacity);
                // read AroundMeDataBindingAdapters.distance(data.distance)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
                // read AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(data.iconRes, data.colorRes, data.brand)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
                // read TextViewBindingAdapter.setText(data.name)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
