/*
 * Holds the views of a booking row in the home bottom sheet, together with the booking item shown
 * in it. There are two ways to get an instance: inflate creates the views from the layout and
 * binds them, and bind attaches to views that already exist. Every inflate and bind overload ends
 * in the library's inflateInternal or bind, called with this layout's resource id. The concrete
 * subclass does the binding work behind setData, and getData returns whatever was last set.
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

import com.is.android.R;

/**
 * The views and variables of the layout home_bottom_sheet_item_booking; HomeBottomSheetItemBookingBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemBookingBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView brandIcon;

  @NonNull
  public final com.google.android.material.card.MaterialCardView itemContainer;

  @NonNull
  public final android.widget.TextView startDate;

  @NonNull
  public final android.widget.TextView vehicle;

  /**
   * Last item passed to setData, and null until then. The annotation gives it the BR.data id,
   * which the subclass announces on change and matches in setVariable.
   */
  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem mData;

  /**
   * The views arrive already found and cast by the subclass. The local field count is the number
   * of observable fields the subclass watches.
   */
  protected HomeBottomSheetItemBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView brandIcon,
      com.google.android.material.card.MaterialCardView itemContainer,
      android.widget.TextView startDate,
      android.widget.TextView vehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brandIcon = brandIcon;
    this.itemContainer = itemContainer;
    this.startDate = startDate;
    this.vehicle = vehicle;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.BookingItem getData() {
    return mData;
  }

  /**
   * Uses the default component, which is null when none has been registered with DataBindingUtil.
   */
  @NonNull
  public static HomeBottomSheetItemBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemBookingBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_booking, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static HomeBottomSheetItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemBookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemBookingBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemBookingBinding) bind(component, view, R.layout.home_bottom_sheet_item_booking);
  }
}
