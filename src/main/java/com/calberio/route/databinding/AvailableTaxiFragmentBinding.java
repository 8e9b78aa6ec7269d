/*
 * Abstract binding for available_taxi_fragment. It holds the root LinearLayout, the drivers
 * RecyclerView and two TextViews, plus a bindable TaxiItem. The inflate and bind overloads fall
 * back to the default component and resolve through this layout's id, and the subclass decides how
 * setData refreshes the views.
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
 * Views and variables of the layout available_taxi_fragment; AvailableTaxiFragmentBindingImpl binds them.
 */
public abstract class AvailableTaxiFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout availableTaxiRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView driversRecyclerView;

  @NonNull
  public final android.widget.TextView taxiDuration;

  @NonNull
  public final android.widget.TextView taxiHours;

  /**
   * Read back by getData; its BR id is what the subclass sends when data changes.
   */
  @Bindable
  protected com.calberio.route.data.taxi.model.TaxiItem mData;

  /**
   * Views arrive in this order from the subclass, which finds them in the inflated layout.
   */
  protected AvailableTaxiFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout availableTaxiRoot, androidx.recyclerview.widget.RecyclerView driversRecyclerView, android.widget.TextView taxiDuration, android.widget.TextView taxiHours) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableTaxiRoot = availableTaxiRoot;
    this.driversRecyclerView = driversRecyclerView;
    this.taxiDuration = taxiDuration;
    this.taxiHours = taxiHours;
  }

  /**
   * Implementations store the trip and request a rebind; null clears what is shown.
   */
  public abstract void setData(@Nullable com.calberio.route.data.taxi.model.TaxiItem data);

  @Nullable
  public com.calberio.route.data.taxi.model.TaxiItem getData() {
    return mData;
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding whose views belong to the inflated available_taxi_fragment.
    return ViewDataBinding.<AvailableTaxiFragmentBinding>inflateInternal(inflater, R.layout.available_taxi_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AvailableTaxiFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent and not attached, so the root's XML layout parameters are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AvailableTaxiFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AvailableTaxiFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated available_taxi_fragment for the cast to hold.
    return (AvailableTaxiFragmentBinding) bind(component, view, R.layout.available_taxi_fragment);
  }
}
