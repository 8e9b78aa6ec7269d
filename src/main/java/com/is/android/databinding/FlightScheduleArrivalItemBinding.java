/*
 * Declares the data-binding contract for one arrival row of a flight schedule list: six view
 * fields from flight_schedule_arrival_item and a bindable FlightSchedule.Arrival held in mData.
 * Callers get an instance from inflate or bind and then call setData. The concrete subclass stores
 * the value and fills the views on its next binding pass. getData returns whatever was last set,
 * which may be null.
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

public abstract class FlightScheduleArrivalItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView airline;

  @NonNull
  public final TextView boardingStatus;

  /**
   * This field holds a TextView, not a numeric view id.
   */
  @NonNull
  public final TextView id;

  @NonNull
  public final TextView label;

  /**
   * A public field for the layout's ConstraintLayout. The root View itself also comes from getRoot
   * in the base class.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView time;

  @Bindable
  protected FlightSchedule.Arrival mData;

  protected FlightScheduleArrivalItemBinding(Object _bindingComponent, View _root,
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
   * Implemented by the subclass, which must also mark the binding dirty so the views get
   * refreshed.
   */
  public abstract void setData(@Nullable FlightSchedule.Arrival data);

  @Nullable
  public FlightSchedule.Arrival getData() {
    return mData;
  }

  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and does not attach the root.
    return ViewDataBinding.<FlightScheduleArrivalItemBinding>inflateInternal(inflater, R.layout.flight_schedule_arrival_item, null, false, component);
  }

  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FlightScheduleArrivalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FlightScheduleArrivalItemBinding>inflateInternal(inflater, R.layout.flight_schedule_arrival_item, parent, attachToParent, component);
  }

  public static FlightScheduleArrivalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FlightScheduleArrivalItemBinding bind(@NonNull View view, Object component) {
    return (FlightScheduleArrivalItemBinding)bind(component, view, R.layout.flight_schedule_arrival_item);
  }
}
