/*
 * Abstract binding for the layout available_driver_item_layout. It exposes the layout's views as
 * final fields and holds a TaxiDriver as its bindable item. The static inflate and bind overloads
 * pass the default component when none is given and end in inflateInternal or bind with this
 * layout's id. The subclass implements setItem, which decides when the views are refreshed.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;

/**
 * The views and variables of the layout available_driver_item_layout; AvailableDriverItemLayoutBindingImpl binds them.
 */
public abstract class AvailableDriverItemLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is set once by the constructor and is never null afterwards.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton callButton;

  @NonNull
  public final android.view.View dividerBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView driverName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icLocation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView taxiCompanyName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView taxiIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView taxiLocation;

  @Bindable
  protected com.calberio.route.data.taxi.model.TaxiDriver mItem;

  /**
   * The subclass passes its count of observed fields and the views it found in the inflated
   * layout, in this parameter order.
   */
  protected AvailableDriverItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageButton callButton,
      android.view.View dividerBottom,
      androidx.appcompat.widget.AppCompatTextView driverName,
      androidx.appcompat.widget.AppCompatImageView icLocation,
      androidx.appcompat.widget.AppCompatTextView taxiCompanyName,
      androidx.appcompat.widget.AppCompatTextView taxiIcon,
      androidx.appcompat.widget.AppCompatTextView taxiLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callButton = callButton;
    this.dividerBottom = dividerBottom;
    this.driverName = driverName;
    this.icLocation = icLocation;
    this.taxiCompanyName = taxiCompanyName;
    this.taxiIcon = taxiIcon;
    this.taxiLocation = taxiLocation;
  }

  /**
   * Implementations store the driver and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable com.calberio.route.data.taxi.model.TaxiDriver item);

  @Nullable
  public com.calberio.route.data.taxi.model.TaxiDriver getItem() {
    // Null until setItem is first called.
    return mItem;
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true, the inflated view is added to root.
    return ViewDataBinding.<AvailableDriverItemLayoutBinding>inflateInternal(inflater, R.layout.available_driver_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableDriverItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters of the layout's root element are not applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AvailableDriverItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AvailableDriverItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated available_driver_item_layout.
    return (AvailableDriverItemLayoutBinding) bind(component, view, R.layout.available_driver_item_layout);
  }
}
