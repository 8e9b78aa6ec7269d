/*
 * Declares the data-binding form of the car_vehicle_detail_info_item layout: typed view fields, a
 * bindable DetailInfoItem and factory methods. The class is abstract, so its inflate and bind
 * methods pass the layout id to ViewDataBinding, which returns a concrete instance that is cast
 * back to this type. setData is left to the subclass, which stores the item and schedules a
 * rebind; getData just returns the stored value. The overloads without a component supply
 * DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.DetailInfoItem;

public abstract class CarVehicleDetailInfoItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier infoBarrier;

  /**
   * root is a named child ConstraintLayout; the subclass fills it from slot 0 of its mapped views.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData and read by getData and during binding; it stays null until
   * data is set.
   */
  @Bindable
  protected DetailInfoItem mData;

  /**
   * _localFieldCount is passed straight up; the subclass passes 0 because it observes no fields.
   */
  protected CarVehicleDetailInfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline centerGuideline, TextView description, View divider, Barrier infoBarrier,
      ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerGuideline = centerGuideline;
    this.description = description;
    this.divider = divider;
    this.infoBarrier = infoBarrier;
    this.root = root;
    this.title = title;
  }

  public abstract void setData(@Nullable DetailInfoItem data);

  @Nullable
  public DetailInfoItem getData() {
    return mData;
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides what inflateInternal builds, so it must name this class's
    // layout for the cast to hold.
    return ViewDataBinding.<CarVehicleDetailInfoItemBinding>inflateInternal(inflater, R.layout.car_vehicle_detail_info_item, root, attachToRoot, component);
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CarVehicleDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CarVehicleDetailInfoItemBinding>inflateInternal(inflater, R.layout.car_vehicle_detail_info_item, null, false, component);
  }

  @NonNull
  public static CarVehicleDetailInfoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CarVehicleDetailInfoItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view belonging to this class's layout; the layout id is passed so the
    // right binding type is resolved.
    return (CarVehicleDetailInfoItemBinding)bind(component, view, R.layout.car_vehicle_detail_info_item);
  }
}
