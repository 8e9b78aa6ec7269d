/*
 * Declares the data-binding base for the active trip bottom sheet item: nine child views exposed
 * as public fields plus one bindable HomeItem.UserJourneyRidesharing called data. Every inflate
 * and bind overload ends in ViewDataBinding, either through inflateInternal with this layout
 * resource or through ViewDataBinding.bind, passing DataBindingUtil's default component when the
 * caller gives none. setData is left abstract; HomeBottomSheetItemActiveTripBindingImpl implements
 * it by storing the item, marking it dirty and requesting a rebind, so view updates happen later
 * when bindings execute rather than at the call.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;
import com.is.android.views.home.bottomsheet.adapter.HomeItem;

public abstract class HomeBottomSheetItemActiveTripBinding extends ViewDataBinding {
    @NonNull
    public final ImageView guidingIcon;
    @NonNull
    public final LinearLayout iconsArea;
    @NonNull
    public final MaterialCardView itemContainer;
    @NonNull
    public final ConstraintLayout itemContainerChild;
    @NonNull
    public final ImageView realTimeIcon;
    @NonNull
    public final AppCompatImageView ripple;
    @NonNull
    public final TextView text;
    @NonNull
    public final TextView textTrip;
    @NonNull
    public final TextView timeLeftValue;
    @Bindable
    protected HomeItem.UserJourneyRidesharing mData;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass watches; the
     * subclass passes 0.
     */
    protected HomeBottomSheetItemActiveTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                   ImageView guidingIcon, LinearLayout iconsArea,
                                                   MaterialCardView itemContainer,
                                                   ConstraintLayout itemContainerChild, ImageView realTimeIcon,
                                                   AppCompatImageView ripple, TextView text, TextView textTrip,
                                                   TextView timeLeftValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidingIcon = guidingIcon;
        this.iconsArea = iconsArea;
        this.itemContainer = itemContainer;
        this.itemContainerChild = itemContainerChild;
        this.realTimeIcon = realTimeIcon;
        this.ripple = ripple;
        this.text = text;
        this.textTrip = textTrip;
        this.timeLeftValue = timeLeftValue;
    }

    @NonNull
    public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBottomSheetItemActiveTripBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component
    ) {
        // inflateInternal inflates the layout and returns the binding generated for it, attaching
        // to root only if attachToRoot is true.
        return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater,
                R.layout.home_bottom_sheet_item_active_trip, root, attachToRoot, component);
    }

    @NonNull
    public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBottomSheetItemActiveTripBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable Object component) {
        // Inflates with no parent and no attachment, giving a detached item view.
        return ViewDataBinding.<HomeBottomSheetItemActiveTripBinding>inflateInternal(inflater,
                R.layout.home_bottom_sheet_item_active_trip, null, false, component);
    }

    @NonNull
    public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeBottomSheetItemActiveTripBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from home_bottom_sheet_item_active_trip, the
        // layout passed here.
        return (HomeBottomSheetItemActiveTripBinding) ViewDataBinding.bind(component, view,
                R.layout.home_bottom_sheet_item_active_trip);
    }

    @Nullable
    public HomeItem.UserJourneyRidesharing getData() {
        return mData;
    }

    /**
     * Implemented by the subclass, which records the value and schedules a rebind instead of
     * updating views at once.
     */
    public abstract void setData(@Nullable HomeItem.UserJourneyRidesharing data);
}
