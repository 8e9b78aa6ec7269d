/*
 * Declares the data-binding contract for the airport_item layout: a ConstraintLayout root and one
 * bindable Airport variable. The concrete subclass supplies setData and the work of pushing the
 * value into views. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or the base class bind with this layout id, and the data binding runtime chooses and builds the
 * concrete class from that layout id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.schedules.model.Airport;

public abstract class AirportItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Written only by the subclass's setData. getData returns whatever was last stored, which is
   * null before any call.
   */
  @Bindable
  protected Airport mData;

  protected AirportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
  }

  /**
   * Implementations store the value and schedule a rebind, so views change on the next binding
   * pass rather than immediately.
   */
  public abstract void setData(@Nullable Airport data);

  @Nullable
  public Airport getData() {
    return mData;
  }

  @NonNull
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component registered through DataBindingUtil, which is what
    // the deprecated overloads otherwise take as an explicit argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirportItemBinding>inflateInternal(inflater, R.layout.airport_item, root, attachToRoot, component);
  }

  @NonNull
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AirportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the view is created detached and the XML root's
    // layout parameters are not resolved against a parent.
    return ViewDataBinding.<AirportItemBinding>inflateInternal(inflater, R.layout.airport_item, null, false, component);
  }

  public static AirportItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AirportItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated airport_item. The cast assumes the runtime produced
    // an AirportItemBinding for that layout id.
    return (AirportItemBinding)bind(component, view, R.layout.airport_item);
  }
}
