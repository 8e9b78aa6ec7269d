/*
 * Declares the view references and the data slot for the journey row layout, plus the static
 * factories that create or attach it. Each inflate and bind overload without a component argument
 * forwards to its twin using DataBindingUtil's default component. The twins inflate or bind the
 * journey layout through ViewDataBinding and return the typed binding. A subclass receives the
 * eight views through the constructor and implements setData, which is how mData is meant to
 * change.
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

public abstract class HomeBottomSheetItemJourneyBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView appCompatImageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivJourneyAlertDisruption;
    @NonNull
    public final android.widget.TextView journeyDepartureDate;
    @NonNull
    public final android.widget.TextView journeyFromField;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton journeyOptions;
    @NonNull
    public final android.widget.TextView journeyToField;
    @NonNull
    public final com.is.android.components.layouts.modeline.ModesLinesFlowLayout modesLinesFlowLayout;
    @Bindable
    protected com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey mData;

    protected HomeBottomSheetItemJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView appCompatImageView
        , androidx.constraintlayout.widget.ConstraintLayout itemContainer
        , androidx.appcompat.widget.AppCompatImageView ivJourneyAlertDisruption
        , android.widget.TextView journeyDepartureDate
        , android.widget.TextView journeyFromField
        , androidx.appcompat.widget.AppCompatImageButton journeyOptions
        , android.widget.TextView journeyToField
        , com.is.android.components.layouts.modeline.ModesLinesFlowLayout modesLinesFlowLayout
        ) {
        // The local field count is the number of observable fields the subclass tracks; the
        // journey subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatImageView = appCompatImageView;
        this.itemContainer = itemContainer;
        this.ivJourneyAlertDisruption = ivJourneyAlertDisruption;
        this.journeyDepartureDate = journeyDepartureDate;
        this.journeyFromField = journeyFromField;
        this.journeyOptions = journeyOptions;
        this.journeyToField = journeyToField;
        this.modesLinesFlowLayout = modesLinesFlowLayout;
    }
    /**
     * The implementation stores the item and schedules a rebind. The views change only when
     * pending bindings run, not inside this call.
     */
    public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey Data);
    @Nullable
    public com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey getData() {
        return mData;
    }
    @NonNull
    public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_journey, root, attachToRoot, component);
    }
    @NonNull
    public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent with attachToRoot false, so the view is inflated detached and
        // without parent layout parameters.
        return ViewDataBinding.<HomeBottomSheetItemJourneyBinding>inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_journey, null, false, component);
    }
    @NonNull
    public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeBottomSheetItemJourneyBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the journey layout id, so the view should be the root of that
        // layout.
        return (HomeBottomSheetItemJourneyBinding)bind(component, view, com.is.android.R.layout.home_bottom_sheet_item_journey);
    }
}
