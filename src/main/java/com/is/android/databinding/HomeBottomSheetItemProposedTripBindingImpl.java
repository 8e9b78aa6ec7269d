/*
 * Binds a RidesharingAd to the proposed-trip card. It fills the departure and arrival addresses,
 * fills the trip days and two time values through custom adapters, and sets visibility for the
 * return rows and for the schedules block versus the differentTimes note. setData stores the ad
 * and sets dirty bit 0x1, and invalidateAll overwrites the flags with 0x2. executeBindings takes
 * and clears the flags under the lock; when either bit is set, it reads four properties, turns the
 * two booleans into visibility constants and writes all nine bound views.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemProposedTripBindingImpl extends HomeBottomSheetItemProposedTripBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Four views have ids but no expressions and sit in slots 9 to 12, after the root card at
        // 0 and the bound views at 1 to 8.
        sViewsWithIds.put(R.id.itemContainer, 9);
        sViewsWithIds.put(R.id.journeyIcon, 10);
        sViewsWithIds.put(R.id.journeyEndIcon, 11);
        sViewsWithIds.put(R.id.arrivalTitle, 12);
    }

    public HomeBottomSheetItemProposedTripBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots, which the private constructor reads back by index, so these numbers must
        // match the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.arrival.setTag(null);
        this.arrivalValue.setTag(null);
        this.departure.setTag(null);
        this.differentTimes.setTag(null);
        this.goToClickZone.setTag(null);
        this.retourTitle.setTag(null);
        this.retourValue.setTag(null);
        this.schedulesLayout.setTag(null);
        this.tripDays.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs with mData null: both addresses are cleared, the
        // return rows and differentTimes are visible, and the schedules block is gone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.data == variableId) {
                setData((com.is.android.data.ridesharing.RidesharingAd) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.is.android.data.ridesharing.RidesharingAd Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so several setData calls before the next pass are served by one
            // binding of the latest ad.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, in line with the 0 local field count given to the
        // super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the clear are one locked step, so a setData during the pass sets
            // its bit again for a later pass.
            mDirtyFlags = 0;
        }
        com.is.android.data.ridesharing.RidesharingAd data = mData;
        java.lang.String dataAddressTo = null;
        boolean dataIsOneWayTrip = false;
        java.lang.String dataAddressFrom = null;
        boolean dataIsFixedTime = false;
        int differentTimeDataIsFixedTimeViewGONEViewVISIBLE = 0;
        int schedulesLayoutDataIsFixedTimeViewVISIBLEViewGONE = 0;
        int retourTitleDataIsOneWayTripViewGONEViewVISIBLE = 0;
        int retourValueDataIsOneWayTripViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null ad, both flags stay false, which selects the not-one-way and
                // not-fixed-time visibilities below.
                if (data != null) {
                    // read data.addressTo
                    dataAddressTo = data.getAddressTo();
                    // read data.oneWayTrip
                    dataIsOneWayTrip = data.isOneWayTrip();
                    // read data.addressFrom
                    dataAddressFrom = data.getAddressFrom();
                    // read data.fixedTime
                    dataIsFixedTime = data.isFixedTime();
                }
            // The branch bits from the flag mapping are set only on this local copy, not on
            // mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsOneWayTrip) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: fixedTime true makes schedulesLayout VISIBLE and differentTimes GONE, and
            // false swaps them, so exactly one of the two shows. oneWayTrip true hides both the
            // return title and the return value.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsFixedTime) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read data.oneWayTrip ? View.GONE : View.VISIBLE
                retourTitleDataIsOneWayTripViewGONEViewVISIBLE = ((dataIsOneWayTrip) ? (View.GONE) : (View.VISIBLE));
                // read data.oneWayTrip ? View.GONE : View.VISIBLE
                retourValueDataIsOneWayTripViewGONEViewVISIBLE = ((dataIsOneWayTrip) ? (View.GONE) : (View.VISIBLE));
                // read data.fixedTime ? View.VISIBLE : View.GONE
                schedulesLayoutDataIsFixedTimeViewVISIBLEViewGONE = ((dataIsFixedTime) ? (View.VISIBLE) : (View.GONE));
                // read data.fixedTime ? View.GONE : View.VISIBLE
                differentTimeDataIsFixedTimeViewGONEViewVISIBLE = ((dataIsFixedTime) ? (View.GONE) : (View.VISIBLE));
        }
        // Same 0x3 test as above, so the views are written only when a data bit or an invalidate
        // bit was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrival, dataAddressTo);
            // The three HomeDataBindingAdapters calls receive the whole ad, possibly null, rather
            // than one property, so what they show comes from their own reading of it.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureTime(this.arrivalValue, data);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departure, dataAddressFrom);
            this.differentTimes.setVisibility(differentTimeDataIsFixedTimeViewGONEViewVISIBLE);
            this.retourTitle.setVisibility(retourTitleDataIsOneWayTripViewGONEViewVISIBLE);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.arrivalTime(this.retourValue, data);
            // Runs after the arrivalTime adapter has filled retourValue. If that adapter also
            // changes visibility, this later call sets the visibility the view ends with.
            this.retourValue.setVisibility(retourValueDataIsOneWayTripViewGONEViewVISIBLE);
            this.schedulesLayout.setVisibility(schedulesLayoutDataIsFixedTimeViewVISIBLEViewGONE);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.bindTripDays(this.tripDays, data);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): data.oneWayTrip ? View.GONE : View.VISIBLE
        flag 3 (0x8L): data.oneWayTrip ? View.GONE : View.VISIBLE
        flag 4 (0x10L): data.fixedTime ? View.VISIBLE : View.GONE
        flag 5 (0x20L): data.fixedTime ? View.VISIBLE : View.GONE
        flag 6 (0x40L): data.fixedTime ? View.GONE : View.VISIBLE
        flag 7 (0x80L): data.fixedTime ? View.GONE : View.VISIBLE
    flag mapping end*/
}
