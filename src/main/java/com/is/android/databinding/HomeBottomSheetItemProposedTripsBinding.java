/*
 * Declares the views of the proposed trips section: a ViewPager2 with a TabLayout, a
 * MaterialCardView, a label and a BorderedButtonView, plus the HomeItem.ProposedTrip data slot and
 * the static factories. Overloads without a component forward to twins that use DataBindingUtil's
 * default component and the proposed-trips layout id. A concrete subclass passes the six views to
 * the constructor and implements setData, which is how mData changes.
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

public abstract class HomeBottomSheetItemProposedTripsBinding extends ViewDataBinding {
    @NonNull
    public final com.is.android.components.view.BorderedButtonView ButtonProposeTrip;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final com.google.android.material.card.MaterialCardView noAdsView;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    @Bindable
    protected com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip mData;

    protected HomeBottomSheetItemProposedTripsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.is.android.components.view.BorderedButtonView ButtonProposeTrip
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , android.widget.TextView label
        , com.google.android.material.card.MaterialCardView noAdsView
        , com.google.android.material.tabs.TabLayout tabLayout
        , androidx.viewpager2.widget.ViewPager2 viewPager
        ) {
        // The local field count tells ViewDataBinding how many observable fields the subclass
        // listens to.
        super(_bindingComponent, _root, _localFieldCount);
        this.ButtonProposeTrip = ButtonProposeTrip;
        this.itemContainer = itemContainer;
        this.label = label;
        this.noAdsView = noAdsView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
    public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip Data);
    @Nullable
    public com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip getData() {
        return mData;
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_proposed_trips, root, attachToRoot, component);
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the section is inflated detached and
        // without parent layout parameters.
        return ViewDataBinding.<HomeBottomSheetItemProposedTripsBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_proposed_trips, null, false, component);
    }
    @NonNull
    public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemProposedTripsBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the proposed-trips layout id, so the view should be the root of
        // that layout.
        return (HomeBottomSheetItemProposedTripsBinding)bind(component, view, com.is.android.R.layout.home_bottom_sheet_item_proposed_trips);
    }
}
