/*
 * Declares the views of the proposed ridesharing trip card and its RidesharingAd data slot, plus
 * the static factories that create or attach it. Overloads without a component forward to twins
 * that use DataBindingUtil's default component and the proposed-trip layout id. A subclass hands
 * all thirteen views to the constructor and implements setData, the route by which mData changes
 * and the bound views are refreshed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class HomeBottomSheetItemProposedTripBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView arrival;
    @NonNull
    public final android.widget.TextView arrivalTitle;
    @NonNull
    public final android.widget.TextView arrivalValue;
    @NonNull
    public final android.widget.TextView departure;
    @NonNull
    public final android.widget.TextView differentTimes;
    /**
     * In the implementation, this card is the layout root at slot 0, while itemContainer is an
     * inner ConstraintLayout found by id only.
     */
    @NonNull
    public final com.google.android.material.card.MaterialCardView goToClickZone;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView journeyEndIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView journeyIcon;
    @NonNull
    public final android.widget.TextView retourTitle;
    @NonNull
    public final android.widget.TextView retourValue;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout schedulesLayout;
    @NonNull
    public final android.widget.TextView tripDays;
    /**
     * Stays null until setData runs. The implementation passes this whole ad, possibly null, to
     * its trip-days and time adapters.
     */
    @Bindable
    protected com.is.android.data.ridesharing.RidesharingAd mData;

    protected HomeBottomSheetItemProposedTripBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView arrival
        , android.widget.TextView arrivalTitle
        , android.widget.TextView arrivalValue
        , android.widget.TextView departure
        , android.widget.TextView differentTimes
        , com.google.android.material.card.MaterialCardView goToClickZone
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , androidx.appcompat.widget.AppCompatImageView journeyEndIcon
        , androidx.appcompat.widget.AppCompatImageView journeyIcon
        , android.widget.TextView retourTitle
        , android.widget.TextView retourValue
        , androidx.constraintlayout.widget.ConstraintLayout schedulesLayout
        , android.widget.TextView tripDays
        ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // listens to; the proposed-trip subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.arrival = arrival;
        this.arrivalTitle = arrivalTitle;
        this.arrivalValue = arrivalValue;
        this.departure = departure;
        this.differentTimes = differentTimes;
        this.goToClickZone = goToClickZone;
        this.itemContainer = itemContainer;
        this.journeyEndIcon = journeyEndIcon;
        this.journeyIcon = journeyIcon;
        this.retourTitle = retourTitle;
        this.retourValue = retourValue;
        this.schedulesLayout = schedulesLayout;
        this.tripDays = tripDays;
    }
    /**
     * The implementation keeps the ad and schedules a rebind. The views are written later, when
     * pending bindings run.
     */
    public abstract void setData(@Nullable com.is.android.data.ridesharing.RidesharingAd Data);
    @Nullable
    public com.is.android.data.ridesharing.RidesharingAd getData() {
        return mData;
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so any binding adapters resolved through a
        // component come from that default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view itself.
        return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_proposed_trip, root, attachToRoot, component);
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the card is inflated detached and
        // without parent layout parameters.
        return ViewDataBinding.<HomeBottomSheetItemProposedTripBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_proposed_trip, null, false, component);
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the proposed-trip layout id, so the view should be the root of
        // that layout.
        return (HomeBottomSheetItemProposedTripBinding)bind(component, view, com.is.android.R.layout.home_bottom_sheet_item_proposed_trip);
    }
}
