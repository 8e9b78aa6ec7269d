/*
 * Declares the data-binding holder for a bike station item showing a BikeStationItem.Available. It
 * holds arrow and battery icons, a battery value, title and description texts, a ConstraintLayout
 * and a Barrier. Every inflate and bind overload funnels into ViewDataBinding with the
 * bike_station_available_item layout, using the default component unless one is passed. The bound
 * item lives in mData, set through the abstract setData and read back by getData.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem;

public abstract class BikeStationAvailableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionArrow;

  @NonNull
  public final ImageView batteryIcon;

  @NonNull
  public final TextView batteryValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final Barrier endBarrier;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  @Bindable
  protected BikeStationItem.Available mData;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to track the observable values
   * the layout refers to.
   */
  protected BikeStationAvailableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionArrow, ImageView batteryIcon, TextView batteryValue, TextView description,
      Barrier endBarrier, ConstraintLayout root, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionArrow = actionArrow;
    this.batteryIcon = batteryIcon;
    this.batteryValue = batteryValue;
    this.description = description;
    this.endBarrier = endBarrier;
    this.root = root;
    this.title = title;
  }

  public abstract void setData(@Nullable BikeStationItem.Available data);

  @Nullable
  public BikeStationItem.Available getData() {
    return mData;
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent(). They behave like
    // the deprecated ones called with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return ViewDataBinding.<BikeStationAvailableItemBinding>inflateInternal(inflater, R.layout.bike_station_available_item, null, false, component);
  }

  @NonNull
  public static BikeStationAvailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationAvailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind. The cast assumes the view was inflated from
    // bike_station_available_item.
    return (BikeStationAvailableItemBinding)bind(component, view, R.layout.bike_station_available_item);
  }
}
