/*
 * Declares the data-binding type for the charging_station_dock_item layout: six view references
 * plus a bindable DockItem that a subclass turns into view text and colours. Callers create it
 * through the inflate or bind overloads, which all pass this layout id to ViewDataBinding, and
 * then call setData. getData returns whatever the subclass last stored in mData. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.chargingstationdetail.DockItem;

public abstract class ChargingStationDockItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView capabilitiesTitle;

  @NonNull
  public final TextView capabilitiesValues;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout sockets;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  @Bindable
  protected DockItem mData;

  protected ChargingStationDockItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView capabilitiesTitle, TextView capabilitiesValues,
      ConstraintLayout root, LinearLayout sockets, TextView status, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capabilitiesTitle = capabilitiesTitle;
    this.capabilitiesValues = capabilitiesValues;
    this.root = root;
    this.sockets = sockets;
    this.status = status;
    this.title = title;
  }

  /**
   * An implementation has to store the value in mData, because getData reads only that field, and
   * it has to schedule a rebind so the views pick up the change.
   */
  public abstract void setData(@Nullable DockItem data);

  @Nullable
  public DockItem getData() {
    return mData;
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root allows its layout params to apply, and attachToRoot decides whether the
    // inflater adds the view to it.
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChargingStationDockItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChargingStationDockItemBinding>inflateInternal(inflater, R.layout.charging_station_dock_item, null, false, component);
  }

  public static ChargingStationDockItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChargingStationDockItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChargingStationDockItemBinding)bind(component, view, R.layout.charging_station_dock_item);
  }
}
