/*
 * Abstract binding for the bike_station_detail_fragment layout that exposes its RecyclerView. The
 * static inflate and bind overloads all route through ViewDataBinding.inflateInternal or bind with
 * a component, and they return a concrete subclass such as BikeStationDetailFragmentBindingImpl.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public abstract class BikeStationDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected BikeStationDetailFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the inflated view is added to root.
    return ViewDataBinding.<BikeStationDetailFragmentBinding>inflateInternal(inflater, R.layout.bike_station_detail_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view.
    return ViewDataBinding.<BikeStationDetailFragmentBinding>inflateInternal(inflater, R.layout.bike_station_detail_fragment, null, false, component);
  }

  public static BikeStationDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeStationDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a bike_station_detail_fragment layout for the lookup by layout
    // id to produce this type.
    return (BikeStationDetailFragmentBinding)bind(component, view, R.layout.bike_station_detail_fragment);
  }
}
