/*
 * Exposes the icon, taxiLayout container and title views of result_item_taxi_layout, plus its Taxi
 * data variable. The static inflate and bind methods resolve that layout id through
 * inflateInternal or bind, supplying the default DataBindingUtil component when none is passed.
 * The concrete subclass implements setData, which stores into mData and triggers a rebind.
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
 * Views and variables of the layout result_item_taxi_layout; ResultItemTaxiLayoutBindingImpl binds them.
 */
public abstract class ResultItemTaxiLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.LinearLayout taxiLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Read back by getData; null until the first setData.
   */
  @Bindable
  protected com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi mData;

  /**
   * Argument order differs from the subclass's lookup indices: there, taxiLayout is index 0, icon
   * is 1 and title is 2.
   */
  protected ResultItemTaxiLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, android.widget.LinearLayout taxiLayout, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.taxiLayout = taxiLayout;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi data);

  @Nullable
  public com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Taxi getData() {
    return mData;
  }

  @NonNull
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here; component may be null.
   */
  @NonNull
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemTaxiLayoutBinding>inflateInternal(inflater, R.layout.result_item_taxi_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemTaxiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemTaxiLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemTaxiLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view is expected to come from result_item_taxi_layout.
    return (ResultItemTaxiLayoutBinding) bind(component, view, R.layout.result_item_taxi_layout);
  }
}
