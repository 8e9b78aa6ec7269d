/*
 * Declares the public type of a line step row: the line and mode icon fields, the Step.Line data
 * property, and factories that inflate or bind the result_item_line_layout layout into a binding
 * of this type.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public abstract class ResultItemLineLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

  @NonNull
  public final AppCompatImageView modeIcon;

  /**
   * Set through the subclass's setData and returned unchanged by getData.
   */
  @Bindable
  protected JourneyItem.Result.Route.Step.Line mData;

  /**
   * lineIcon comes first, then modeIcon, matching the order in which the subclass passes them.
   */
  protected ResultItemLineLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView lineIcon, AppCompatImageView modeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Line data);

  @Nullable
  public JourneyItem.Result.Route.Step.Line getData() {
    return mData;
  }

  @NonNull
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<ResultItemLineLayoutBinding>inflateInternal(inflater, R.layout.result_item_line_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root view.
    return ViewDataBinding.<ResultItemLineLayoutBinding>inflateInternal(inflater, R.layout.result_item_line_layout, null, false, component);
  }

  public static ResultItemLineLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemLineLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view is the root of a result_item_line_layout layout.
    return (ResultItemLineLayoutBinding)bind(component, view, R.layout.result_item_line_layout);
  }
}
