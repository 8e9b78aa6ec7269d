/*
 * Fills one flight-schedule arrival row from a FlightSchedule.Arrival. setData, or setVariable
 * with BR.data, stores the value, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit
 * 0x2 instead. executeBindings takes and clears the flags under the lock. It then reads company,
 * flight id, origin label, boarding-status name and arrival time through null checks and pushes
 * them into the five TextViews, passing null wherever a link in the chain is null.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.is.android.BR;
import com.is.android.data.schedules.model.FlightSchedule;
import com.is.android.views.schedules.airports.flights.FlightsBindingAdapters;

public class FlightScheduleArrivalItemBindingImpl extends FlightScheduleArrivalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings finds every view through the binding tags in the layout. The
        // constructor clears those tags once the views are mapped.
        sViewsWithIds = null;
    }


    /**
     * Bit 0x1 marks a data change and bit 0x2 a full invalidation. The starting -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FlightScheduleArrivalItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FlightScheduleArrivalItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots in bindings: 0 is the ConstraintLayout, 1 time, 2 label, 3 id, 4 boardingStatus, 5
        // airline. The 6 passed above is the slot count.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.airline.setTag(null);
        this.boardingStatus.setTag(null);
        this.id.setTag(null);
        this.label.setTag(null);
        this.rootView.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 test in executeBindings and refreshes every view.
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
        // Only BR.data is accepted, and any other id returns false. A value that is not an Arrival
        // fails the cast.
        if (BR.data == variableId) {
            setData((FlightSchedule.Arrival) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FlightSchedule.Arrival Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            // Because the flags are copied and zeroed under the lock, a setData that arrives
            // during this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlightSchedule.Arrival data = mData;
        String dataFlightId = null;
        String dataCompany = null;
        String dataBoardingStatusName = null;
        FlightSchedule.Flight dataFlight = null;
        FlightSchedule.Label dataOrigin = null;
        String dataOriginLabel = null;
        FlightSchedule.BoardingStatus dataBoardingStatus = null;
        String dataArrivalDateTime = null;

        // 0x3 covers both bits. For example, flags 0x1 after setData give 0x1 & 0x3 = 1, so the
        // row is recomputed; either bit leads to the same work.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Arrival leaves every string null, so null is handed to all five views.
                if (data != null) {
                    // read data.origin
                    dataOrigin = data.getOrigin();
                    // read data.arrivalDateTime
                    dataArrivalDateTime = data.getArrivalDateTime();
                    // read data.company
                    dataCompany = data.getCompany();
                    // read data.flight
                    dataFlight = data.getFlight();
                    // read data.boardingStatus
                    dataBoardingStatus = data.getBoardingStatus();
                }


                if (dataOrigin != null) {
                    // read data.origin.label
                    dataOriginLabel = dataOrigin.getLabel();
                }


                if (dataFlight != null) {
                    // read data.flight.id
                    dataFlightId = dataFlight.getId();
                }


                // The status is shown as the string its name() returns, and the adapter below
                // receives that string rather than the object.
                if (dataBoardingStatus != null) {
                    // read data.boardingStatus.name
                    dataBoardingStatusName = dataBoardingStatus.name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.airline, dataCompany);
            FlightsBindingAdapters.setBoardingStatus(this.boardingStatus, dataBoardingStatusName);
            TextViewBindingAdapter.setText(this.id, dataFlightId);
            TextViewBindingAdapter.setText(this.label, dataOriginLabel);
            FlightsBindingAdapters.setFlightDateTime(this.time, dataArrivalDateTime);
        }
    }
}
