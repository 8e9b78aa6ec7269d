/*
 * Declares the data-binding contract for one departure row of a flight schedule list: six view
 * fields from flight_schedule_departure_item and a bindable FlightSchedule.Departure kept in
 * mData. An instance comes from inflate or bind, and setData is then called. The concrete subclass
 * stores the value and refreshes the views on its next binding pass. getData returns the value
 * last set, which may be null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.schedules.model.FlightSchedule;

public abstract class FlightScheduleDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airline;

  @NonNull
  public final TextView boardingStatus;

  /**
   * A TextView field, not a numeric resource id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView label;

  /**
   * The layout's ConstraintLayout as a public field. The same root is also reachable through
   * getRoot in the base class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @Bindable
  protected FlightSchedule.Departure mData;

  protected FlightScheduleDepartureItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView airline, TextView boardingStatus, TextView id, TextView label,
      ConstraintLayout rootView, TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airline = airline;
    this.boardingStatus = boardingStatus;
    this.id = id;
    this.label = label;
    this.rootView = rootView;
    this.time = time;
  }

  /**
   * The implementation must store the value and flag the binding dirty, or the views keep showing
   * the old departure.
   */
  public abstract void setData(@Nullable FlightSchedule.Departure data);

  @Nullable
  public FlightSchedule.Departure getData() {
    return mData;
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, null, false, component);
  }

  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FlightScheduleDepartureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    // With attachToParent true, the library adds the root to parent, so parent must be non-null in
    // that case.
    return ViewDataBinding.<FlightScheduleDepartureItemBinding>inflateInternal(inflater, R.layout.flight_schedule_departure_item, parent, attachToParent, component);
  }

  public static FlightScheduleDepartureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FlightScheduleDepartureItemBinding bind(@NonNull View view, Object component) {
    return (FlightScheduleDepartureItemBinding)bind(component, view, R.layout.flight_schedule_departure_item);
  }
}
