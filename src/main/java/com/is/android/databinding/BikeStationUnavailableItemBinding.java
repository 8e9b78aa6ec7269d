/*
 * Abstract binding for the bike_station_unavailable_item layout, holding its description, error
 * and title TextViews and the @Bindable Unavailable item. Subclasses implement setData, which
 * stores mData and triggers a rebind. getData returns the last stored item, or null before one is
 * set. The static inflate and bind overloads resolve the layout by id with the default or a given
 * component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.bikestationdetail.BikeStationItem;

public abstract class BikeStationUnavailableItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView title;

  @Bindable
  protected BikeStationItem.Unavailable mData;

  protected BikeStationUnavailableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, TextView error, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.error = error;
    this.title = title;
  }

  /**
   * Implementations must store the item in mData and schedule a rebind so that the views follow.
   */
  public abstract void setData(@Nullable BikeStationItem.Unavailable data);

  @Nullable
  public BikeStationItem.Unavailable getData() {
    // Returns null until setData has been called, or after it was called with null.
    return mData;
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root.
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, root, attachToRoot, component);
  }

  @NonNull
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BikeStationUnavailableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<BikeStationUnavailableItemBinding>inflateInternal(inflater, R.layout.bike_station_unavailable_item, null, false, component);
  }

  public static BikeStationUnavailableItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BikeStationUnavailableItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a bike_station_unavailable_item layout, or the lookup cannot
    // yield this type.
    return (BikeStationUnavailableItemBinding)bind(component, view, R.layout.bike_station_unavailable_item);
  }
}
