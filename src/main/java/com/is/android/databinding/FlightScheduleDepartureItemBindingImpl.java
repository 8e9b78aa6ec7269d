/*
 * Fills one flight-schedule departure row from a FlightSchedule.Departure. Storing data through
 * setData or setVariable(BR.data, ...) sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll sets bit 0x2. executeBindings swaps the flags out under the lock. It then reads
 * company, flight id, destination label, boarding-status name and departure time, each guarded by
 * a null check, and writes them into the five TextViews, with null for any link that is missing.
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

public class FlightScheduleDepartureItemBindingImpl extends FlightScheduleDepartureItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No id map is given, so mapBindings locates the six views by their binding tags. Those
        // tags are cleared right after mapping in the constructor.
        sViewsWithIds = null;
    }


    /**
     * 0x1 means the data changed and 0x2 means everything was invalidated. The initial -1 becomes
     * 0x2 once the constructor runs invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FlightScheduleDepartureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FlightScheduleDepartureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is ordered 0 ConstraintLayout, 1 time, 2 label, 3 id, 4
        // boardingStatus, 5 airline, matching the 6 slots requested above.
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
                // Overwrites instead of ORing, which drops a pending 0x1, but 0x2 & 0x3 is
                // non-zero, so all views are still rebound.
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
        // Returns false for any id other than BR.data. Passing a non-Departure object for BR.data
        // throws at the cast.
        if (BR.data == variableId) {
            setData((FlightSchedule.Departure) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable FlightSchedule.Departure Data) {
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
            // The flags are read and zeroed together under the lock, so a setData during this pass
            // sets a new bit and causes one more pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataDestinationLabel = null;
        FlightSchedule.Departure data = mData;
        String dataFlightId = null;
        FlightSchedule.Label dataDestination = null;
        String dataCompany = null;
        String dataBoardingStatusName = null;
        FlightSchedule.Flight dataFlight = null;
        FlightSchedule.BoardingStatus dataBoardingStatus = null;
        String dataDepartureDateTime = null;

        // Either bit passes this test. For example, invalidateAll leaves 0x2, and 0x2 & 0x3 = 2,
        // so every field is read again; the second check uses the same mask.
        if ((dirtyFlags & 0x3L) != 0) {



                // If no Departure is set, all strings stay null, and the views receive null.
                if (data != null) {
                    // read data.destination
                    dataDestination = data.getDestination();
                    // read data.company
                    dataCompany = data.getCompany();
                    // read data.flight
                    dataFlight = data.getFlight();
                    // read data.departureDateTime
                    dataDepartureDateTime = data.getDepartureDateTime();
                    // read data.boardingStatus
                    dataBoardingStatus = data.getBoardingStatus();
                }


                if (dataDestination != null) {
                    // read data.destination.label
                    dataDestinationLabel = dataDestination.getLabel();
                }


                if (dataFlight != null) {
                    // read data.flight.id
                    dataFlightId = dataFlight.getId();
                }


                // The status is converted with its name() method, so the adapter below gets a
                // String and not the status object.
                if (dataBoardingStatus != null) {
                    // read data.boardingStatus.name
                    dataBoardingStatusName = dataBoardingStatus.name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.airline, dataCompany);
            FlightsBindingAdapters.setBoardingStatus(this.boardingStatus, dataBoardingStatusName);
            TextViewBindingAdapter.setText(this.id, dataFlightId);
            TextViewBindingAdapter.setText(this.label, dataDestinationLabel);
            FlightsBindingAdapters.setFlightDateTime(this.time, dataDepartureDateTime);
        }
    }
}
