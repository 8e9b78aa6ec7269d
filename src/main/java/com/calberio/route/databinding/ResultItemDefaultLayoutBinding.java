/*
 * Declares the public type of a default route step row: four view fields, the data property, and
 * static inflate and bind factories. Every factory resolves to the result_item_default_layout
 * layout, and the concrete binding class does the actual binding.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemDefaultLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView criterion;

  @NonNull
  public final TextView distance;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final TextView modeName;

  /**
   * Written by the concrete class's setData and read back by getData; it is this layout's only
   * bindable variable.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Default mData;

  /**
   * The subclass passes the views already located and cast, in this parameter order.
   */
  protected ResultItemDefaultLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView criterion, TextView distance, AppCompatImageView modeIcon, TextView modeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.criterion = criterion;
    this.distance = distance;
    this.modeIcon = modeIcon;
    this.modeName = modeName;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Default data);

  @Nullable
  public JourneyItem.Result.Route.Step.Default getData() {
    return mData;
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ResultItemDefaultLayoutBinding>inflateInternal(inflater, R.layout.result_item_default_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<ResultItemDefaultLayoutBinding>inflateInternal(inflater, R.layout.result_item_default_layout, null, false, component);
  }

  public static ResultItemDefaultLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemDefaultLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of a result_item_default_layout layout.
    return (ResultItemDefaultLayoutBinding)bind(component, view, R.layout.result_item_default_layout);
  }
}
