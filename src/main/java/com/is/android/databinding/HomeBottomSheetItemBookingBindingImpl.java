/*
 * Puts a booking item into its row. setData stores the item and marks it dirty, and the library
 * later runs executeBindings, which copies the vehicle text and the formatted start date into
 * their views. A long of dirty flags, guarded by the instance lock, records what changed between a
 * request and the bind: setData and invalidateAll set bits, executeBindings takes and clears them,
 * and hasPendingBindings reports whether any are left. The constructor walks the view tree once,
 * clears the binding tags and schedules a first full bind.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

/**
 * Binds a booking: its vehicle and when it starts (the brand logo is loaded by the home adapter).
 */
public class HomeBottomSheetItemBookingBindingImpl extends HomeBottomSheetItemBookingBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives slot 3 of the bindings array to the brand icon. The icon has an id but no bound value,
     * so mapBindings can still find it and the base class can expose it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brand_icon, 3);
    }

    public HomeBottomSheetItemBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the card, 1 the vehicle, 2 the start date and 3 the brand icon. The
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The layout marks bound views with tags so mapBindings can find them. Once found they are
        // not needed, so they are cleared; the brand icon is located by id only and keeps its tag.
        this.itemContainer.setTag(null);
        this.vehicle.setTag(null);
        this.startDate.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this
        // instance instead of binding again.
        setRootTag(root);
        // Schedules the first bind, which fills the views only once an item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit with the full-rebind bit. A pending data bit is dropped, which
        // changes nothing, because the full bit passes the same mask in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setData or invalidateAll until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set the item by variable id. BR.data goes to setData and returns true;
        // any other id returns false and changes nothing. A value of another type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
            if (BR.data == variableId) {
                setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Flag trace: after construction mDirtyFlags is 0x2 and this OR makes it 0x3. A second setData
     * before the bind leaves it at 0x3, so several updates collapse into one bind of the latest
     * item.
     */
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the data property changed, then asks for
        // a bind.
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
        // Takes and clears the flags under the lock, so a setData that arrives during the bind
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so both views use the same item even if setData runs meanwhile.
        com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem data = mData;

        // Nothing is bound until the row has its item.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicle, data.getVehicle());
            // The format pattern is read from the start date view's resources on every bind, so it
            // follows the current configuration.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.formatDate(this.startDate, data.getStartDate(), this.startDate.getResources().getString(R.string.home_bottom_sheet_booking_date_format));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
