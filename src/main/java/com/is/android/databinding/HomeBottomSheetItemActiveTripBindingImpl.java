/*
 * Turns one HomeItem.UserJourneyRidesharing into the look of the active trip row. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind; when executeBindings later runs, it
 * snapshots and clears those bits under the object lock, reads ready, planned, driver,
 * requestsHaveOtherUsers and the ridesharing ad hour from the item, and derives tints, text
 * colors, a status string and visibilities. All view writes sit in one block at the end and run
 * only when bit 0 or bit 1 was dirty.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.data.userjourney.model.UserJourneyResponse;
import com.is.android.views.home.bottomsheet.adapter.HomeItem;

public class HomeBottomSheetItemActiveTripBindingImpl extends HomeBottomSheetItemActiveTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so only views carrying binding tags or listed by ID below
        // are collected.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // item_container_child is found by its ID and placed in slot 9 of the bindings array.
        sViewsWithIds.put(R.id.item_container_child, 9);
    }

    /**
     * Filled from slot 3; it has no public field in the base class and only receives a visibility
     * in executeBindings.
     */
    @NonNull
    private final ImageView boundImageView;
    /**
     * Bit 0 marks a data change and bit 1 a full invalidation; executeBindings updates views when
     * either is set. The initial value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public HomeBottomSheetItemActiveTripBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 10 views, slots 0 to 9, from the inflated tree before the private
        // constructor assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private HomeBottomSheetItemActiveTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers decide which view fills each base-class field, e.g. slot 0 becomes
        // itemContainer and slot 9 itemContainerChild.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[6],
                (MaterialCardView) bindings[0], (ConstraintLayout) bindings[9], (ImageView) bindings[7],
                (AppCompatImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8]);

        // Clears the binding tags that mapBindings read to find these views; itemContainerChild
        // was found by ID and has none to clear.
        this.guidingIcon.setTag(null);
        this.iconsArea.setTag(null);
        this.itemContainer.setTag(null);
        this.boundImageView = (ImageView) bindings[3];
        this.boundImageView.setTag(null);
        this.realTimeIcon.setTag(null);
        this.ripple.setTag(null);
        this.text.setTag(null);
        this.textTrip.setTag(null);
        this.timeLeftValue.setTag(null);

        // Tags the root with this binding so the binding can be recovered from the root view.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view even before data is set; with
        // null data all flags are false and the views get those defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, dropping a pending bit 0, which changes nothing because
            // bit 1 alone already triggers the full update.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including bit 1 from construction, means the views do not yet reflect the
        // current state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the data variable is handled; any other ID returns false so the caller knows the
        // variable was not taken.
        if (BR.data == variableId) {
            setData((HomeItem.UserJourneyRidesharing) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable HomeItem.UserJourneyRidesharing Data) {
        this.mData = Data;
        synchronized (this) {
            // ORs bit 0 so a pending invalidateAll bit is kept.
            mDirtyFlags |= 1;
        }
        // Reports the change of data to observers before the rebind is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, matching the local field count of 0, so there is never
        // a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData arriving while views are written sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataRidesharingadHour = null;
        // Read once into a local, so the whole pass works from one item even if mData is replaced
        // meanwhile.
        HomeItem.UserJourneyRidesharing data = mData;
        boolean dataRequestsHaveOtherUsers = false;
        boolean dataPlanned = false;
        int timeLeftValueVisibility = 0;
        int realTimeIconVisibility = 0;
        int textVisibility = 0;
        boolean dataDriver = false;
        int rippleTint = 0;
        int textTextColor = 0;
        int realTimeIconTint = 0;
        int textTripTextColor = 0;
        boolean dataReady = false;
        boolean booleanDataReady = false;
        int iconsAreaVisibility = 0;
        UserJourneyResponse.Ridesharingad dataRidesharingad = null;
        String textText = null;
        int guidingIconTint = 0;

        // 0x3 covers bits 0 and 1; either means the item may differ, so every derived value is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {


                // With null data every flag stays false and the hour stays null: not-ready colors,
                // time left hidden, real time icon shown, status text saying waiting for driver,
                // icons area and bound image hidden.
                if (data != null) {
                    // read data.ready
                    dataReady = data.isReady();
                    // read data.planned
                    dataPlanned = data.isPlanned();
                    // read data.ridesharingad
                    dataRidesharingad = data.getRidesharingad();
                    // read data.driver
                    dataDriver = data.isDriver();
                    // read data.requestsHaveOtherUsers
                    dataRequestsHaveOtherUsers = data.requestsHaveOtherUsers();
                }
            // ready decides the colors computed below: trip_accepted_color for the three icon
            // tints and both text colors when ready, otherwise guiding_around_me_color for the
            // tints and black for the text.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataReady) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            // planned makes exactly one of timeLeftValue and realTimeIcon visible; planned true
            // shows the ad hour and hides the real time icon.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataPlanned) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            // driver picks the status string: waiting for passenger when true, waiting for driver
            // when false.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDriver) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // requestsHaveOtherUsers true hides the status text with INVISIBLE, so it keeps its
            // space, and shows iconsArea; false makes iconsArea GONE and the text visible.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataRequestsHaveOtherUsers) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read data.ready ? @color/trip_accepted_color : @color/guiding_around_me_color
                rippleTint = ViewDataBinding.getColorFromResource(ripple, dataReady ? R.color.trip_accepted_color : R.color.guiding_around_me_color);
                // read data.ready ? @color/trip_accepted_color : @color/black
                textTextColor = ViewDataBinding.getColorFromResource(text, dataReady ? R.color.trip_accepted_color : R.color.black);
            // read !data.ready
            booleanDataReady = !dataReady;
                // read data.ready ? @color/trip_accepted_color : @color/guiding_around_me_color
                realTimeIconTint = ViewDataBinding.getColorFromResource(realTimeIcon, dataReady ? R.color.trip_accepted_color : R.color.guiding_around_me_color);
                // read data.ready ? @color/trip_accepted_color : @color/black
                textTripTextColor = dataReady ? ViewDataBinding.getColorFromResource(textTrip, R.color.trip_accepted_color) : ViewDataBinding.getColorFromResource(textTrip, R.color.black);
                // read data.ready ? @color/trip_accepted_color : @color/guiding_around_me_color
                guidingIconTint = ViewDataBinding.getColorFromResource(guidingIcon, dataReady ? R.color.trip_accepted_color : R.color.guiding_around_me_color);
                // read data.planned ? View.VISIBLE : View.GONE
                timeLeftValueVisibility = dataPlanned ? View.VISIBLE : View.GONE;
                // read data.planned ? View.GONE : View.VISIBLE
                realTimeIconVisibility = dataPlanned ? View.GONE : View.VISIBLE;
                // read data.driver ? @string/active_trips_waiting_for_passenger : @string/active_trips_waiting_for_driver
                textText = text.getResources().getString(dataDriver ? R.string.active_trips_waiting_for_passenger : R.string.active_trips_waiting_for_driver);
                // read data.requestsHaveOtherUsers ? View.INVISIBLE : View.VISIBLE
                textVisibility = dataRequestsHaveOtherUsers ? View.INVISIBLE : View.VISIBLE;
                // read data.requestsHaveOtherUsers ? View.VISIBLE : View.GONE
                iconsAreaVisibility = dataRequestsHaveOtherUsers ? View.VISIBLE : View.GONE;
            // Records the not-ready case in bit 0x2000 on the local copy, which gates the second
            // read of requestsHaveOtherUsers below.
            if ((dirtyFlags & 0x3L) != 0) {
                if (booleanDataReady) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


            // Without a ridesharing ad the hour stays null, so timeLeftValue is given null text.
            if (dataRidesharingad != null) {
                // read data.ridesharingad.hour
                dataRidesharingadHour = dataRidesharingad.getHour();
            }
        }
        boolean dataRequestsHaveOtherUsers1 = false;
        int boundImageViewVisibility = 0;

        // requestsHaveOtherUsers is read again only when the item is not ready; otherwise this
        // local stays false.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (data != null) {
                // read data.requestsHaveOtherUsers
                dataRequestsHaveOtherUsers1 = data.requestsHaveOtherUsers();
            }
        }

        // The result equals not ready and requestsHaveOtherUsers, since the local is already false
        // in the ready case.
        if ((dirtyFlags & 0x3L) != 0) {
            // read !data.ready ? data.requestsHaveOtherUsers : false
            dataRequestsHaveOtherUsers1 = booleanDataReady ? dataRequestsHaveOtherUsers1 : false;
            if (dataRequestsHaveOtherUsers1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        // dataDriver is overwritten with the combined condition not ready, other users and driver;
        // its plain value was already used for the status string above, so this must stay after
        // that read.
        if ((dirtyFlags & 0x3L) != 0) {
            // read (!data.ready ? data.requestsHaveOtherUsers : false) ? data.driver : false
            dataDriver = dataRequestsHaveOtherUsers1 ? dataDriver : false;
            if (dataDriver) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
            // Example: ready false, requestsHaveOtherUsers true, driver true gives VISIBLE; making
            // ready true or driver false gives GONE.
            boundImageViewVisibility = dataDriver ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The tint list setters need API 21, so on older builds the three icons are not
            // retinted while the other updates still run.
            if (getBuildSdkInt() >= 21) {

                this.guidingIcon.setBackgroundTintList(Converters.convertColorToColorStateList(guidingIconTint));
                this.realTimeIcon.setImageTintList(Converters.convertColorToColorStateList(realTimeIconTint));
                this.ripple.setImageTintList(Converters.convertColorToColorStateList(rippleTint));
            }

            this.iconsArea.setVisibility(iconsAreaVisibility);
            this.boundImageView.setVisibility(boundImageViewVisibility);
            this.realTimeIcon.setVisibility(realTimeIconVisibility);
            TextViewBindingAdapter.setText(this.text, textText);
            this.text.setTextColor(textTextColor);
            this.text.setVisibility(textVisibility);
            this.textTrip.setTextColor(textTripTextColor);
            // textTrip reuses iconsArea's visibility, so it shows only when requestsHaveOtherUsers
            // is true.
            this.textTrip.setVisibility(iconsAreaVisibility);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.timeLeftValue, dataRidesharingadHour);
            this.timeLeftValue.setVisibility(timeLeftValueVisibility);
        }
    }

}
