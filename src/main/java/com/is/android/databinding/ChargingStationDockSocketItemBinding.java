/*
 * Declares the data-binding type for the charging_station_dock_socket_item layout. It holds a
 * title, a description, an icon and the root ConstraintLayout, plus a bindable DockItem.Socket. A
 * subclass implements setData and keeps the value in mData, which getData returns. Every inflate
 * and bind overload resolves to ViewDataBinding with this layout id, and the ones without a
 * component argument use DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.chargingstationdetail.DockItem;

public abstract class ChargingStationDockSocketItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  /**
   * Holds a single DockItem.Socket value rather than a whole DockItem. It is null until setData
   * stores one.
   */
  @Bindable
  protected DockItem.Socket mData;

  protected ChargingStationDockSocketItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView description, ImageView icon, ConstraintLayout root,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.root = root;
    this.title = title;
  }

  public abstract void setData(@Nullable DockItem.Socket data);

  @Nullable
  public DockItem.Socket getData() {
    return mData;
  }

  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both share
    // one inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockSocketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout attributes from the XML are not turned into layout
    // params until the view is added somewhere.
    return ViewDataBinding.<ChargingStationDockSocketItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_socket_item, null, false, component);
  }

  public static ChargingStationDockSocketItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDockSocketItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout; a view from any other layout does
    // not produce this type.
    return (ChargingStationDockSocketItemBinding)bind(component, view, R.layout.charging_station_dock_socket_item);
  }
}
