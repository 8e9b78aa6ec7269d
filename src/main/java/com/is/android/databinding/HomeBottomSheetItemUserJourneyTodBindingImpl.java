/*
 * Binds a HomeItem.UserJourneyTod to a trip row and forwards the item's live-service value into
 * the included live-vehicle card. Four dirty bits drive executeBindings: 0x4 for a new item, 0x8
 * for a full invalidate, 0x2 when the item's MediatorLiveData of LiveService changes, and 0x1 when
 * the child binding reports a change. Text and formatting adapters run on 0x4 or 0x8. The
 * LiveService value is reread and pushed to the child on 0x2, 0x4 or 0x8, and every pass ends by
 * running the child's own bindings. Invalidation, pending checks and the lifecycle owner are all
 * passed down to the child.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemUserJourneyTodBindingImpl extends HomeBottomSheetItemUserJourneyTodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots in total. The include sits inside the root view, which is slot 0, and its
        // binding goes into slot 10 with the live-card layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"home_bottom_sheet_item_user_journey_live_tod"}
            , new int[] {10}
            , new int[] { R.layout.home_bottom_sheet_item_user_journey_live_tod});
        sViewsWithIds = new SparseIntArray();
        // Five id-only views with no binding expressions take slots 11 to 15, after the bound
        // views in slots 0 to 9 and the include in slot 10.
        sViewsWithIds.put(R.id.journeyIcon, 11);
        sViewsWithIds.put(R.id.journeyEndIcon, 12);
        sViewsWithIds.put(R.id.departureLabel, 13);
        sViewsWithIds.put(R.id.arrivalLabel, 14);
        sViewsWithIds.put(R.id.divider, 15);
    }

    public HomeBottomSheetItemUserJourneyTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed: field 0 is liveLayout and field 1 is the item's
        // live-service LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the lookup tags on the ten views bound by expressions; the id-only views and the
        // include are left untouched.
        this.arrival.setTag(null);
        this.arrivalTimeValue.setTag(null);
        this.date.setTag(null);
        this.departure.setTag(null);
        this.departureTimeValue.setTag(null);
        this.itemContainer.setTag(null);
        this.requestedTime.setTag(null);
        this.requestedTimeLabel.setTag(null);
        this.textView6.setTag(null);
        this.tripStatusLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone satisfies both masks used in executeBindings, 0xc and 0xe, so every
                // view and the child's live service are rebound.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, because its dirty flags are kept separately from this
        // binding's.
        liveLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller waiting for bindings to settle waits
        // for the card too.
        if (liveLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.UserJourneyTod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.UserJourneyTod Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x4 makes the next pass reload every item field and register the observer on the
            // item's LiveData again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the child observe with the same lifecycle as this binding.
        liveLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the field was registered under: 0 for the contained
        // liveLayout, and 1 for the LiveData passed to updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveLayout((com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBinding) object, fieldId);
            case 1 :
                return onChangeDataLiveService((androidx.lifecycle.MediatorLiveData<com.is.android.data.userjourney.model.LiveService>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveLayout(HomeBottomSheetItemUserJourneyLiveTodBinding LiveLayout, int fieldId) {
        // Only a fieldId of BR._all marks 0x1; any other fieldId returns false and causes no
        // rebind here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLiveService(androidx.lifecycle.MediatorLiveData<com.is.android.data.userjourney.model.LiveService> DataLiveService, int fieldId) {
        // Marking 0x2 makes the next pass reread the LiveData value without touching the text
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataArrivalAddress = null;
        com.is.android.data.userjourney.model.LiveService dataLiveServiceValue = null;
        java.lang.String dataArrivalLatestArrivalTime = null;
        com.is.android.views.home.bottomsheet.adapter.HomeItem.UserJourneyTod data = mData;
        java.lang.String dataDepartureAddress = null;
        java.lang.String dataDepartureEarliestDepartureTime = null;
        java.lang.String dataArrivalTimesDate = null;
        java.lang.String dataDepartureLatestDepartureTime = null;
        com.is.android.data.userjourney.model.TripStatus dataStatus = null;
        com.is.android.data.userjourney.model.TripKind dataTripKind = null;
        java.lang.String dataDepartureTime = null;
        androidx.lifecycle.MediatorLiveData<com.is.android.data.userjourney.model.LiveService> dataLiveService = null;
        java.lang.String dataArrivalTime = null;
        java.lang.String dataAccessibilityDescription = null;

        // 0xe is 0x2 | 0x4 | 0x8: a live-service change, a new item, or a full invalidate.
        // Example: flags of 0x2 pass this test but fail the 0xc test below, so only the child's
        // live service is refreshed.
        if ((dirtyFlags & 0xeL) != 0) {



                // Item fields are read only when the item itself changed (0x4) or everything was
                // invalidated (0x8).
                if ((dirtyFlags & 0xcL) != 0 && data != null) {
                    // read data.toAddress
                    dataArrivalAddress = data.getToAddress();
                    // read data.latestArrival
                    dataArrivalLatestArrivalTime = data.getLatestArrival();
                    // read data.fromAddress
                    dataDepartureAddress = data.getFromAddress();
                    // read data.earliestDeparture
                    dataDepartureEarliestDepartureTime = data.getEarliestDeparture();
                    // read data.date
                    dataArrivalTimesDate = data.getDate();
                    // read data.latestDeparture
                    dataDepartureLatestDepartureTime = data.getLatestDeparture();
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.tripKind
                    dataTripKind = data.getTripKind();
                    // read data.departure
                    dataDepartureTime = data.getDeparture();
                    // read data.arrival
                    dataArrivalTime = data.getArrival();
                    // read data.accessibilityDescription
                    dataAccessibilityDescription = data.getAccessibilityDescription();
                }
            if (data != null) {
                // read data.liveService
                dataLiveService = data.getLiveService();
            }
            // Observes the current LiveData under local field 1 and drops any earlier one, so
            // replacing the item moves the observer; a null item or null LiveData only
            // unregisters.
            updateLiveDataRegistration(1, dataLiveService);


            if (dataLiveService != null) {
                // read data.liveService.getValue()
                dataLiveServiceValue = dataLiveService.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrival, dataArrivalAddress);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.formatTodHour(this.arrivalTimeValue, dataArrivalLatestArrivalTime);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyTodDate(this.date, dataArrivalTimesDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.departure, dataDepartureAddress);
            // The departure adapter receives both the earliest and the latest departure, while the
            // arrival value above uses only the latest arrival.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyTime(this.departureTimeValue, dataDepartureEarliestDepartureTime, dataDepartureLatestDepartureTime);

            // Both requested-time views receive the same pair of requested departure and arrival
            // values.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.formatRequestedTime(this.requestedTime, dataDepartureTime, dataArrivalTime);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.formatRequestedTimeLabel(this.requestedTimeLabel, dataDepartureTime, dataArrivalTime);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.userJourneyType(this.textView6, dataTripKind);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.tripStatus(this.tripStatusLabel, dataStatus);
            // The content description is set only on API level 4 and above.
            if (getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataAccessibilityDescription);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The child's setter records its own dirty bit and requests a rebind, which the next
            // call carries out.
            liveLayout.setLiveService(dataLiveServiceValue);
        }
        // Runs the child's pending bindings in this same pass, including after a change that sets
        // only 0x1, when none of the blocks above ran.
        executeBindingsOn(liveLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveLayout
        flag 1 (0x2L): data.liveService
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
