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
 * The views and variables of the layout result_item_vtc_operator_layout; ResultItemVtcOperatorLayoutBindingImpl binds them.
 */
public abstract class ResultItemVtcOperatorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView mode;

  @NonNull
  public final android.widget.TextView nbSeats;

  @NonNull
  public final android.widget.TextView serviceName;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected JourneyItem.Result.Route.Step.Operator.Vtc mData;

  protected ResultItemVtcOperatorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.TextView mode,
      android.widget.TextView nbSeats,
      android.widget.TextView serviceName,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.mode = mode;
    this.nbSeats = nbSeats;
    this.serviceName = serviceName;
    this.title = title;
  }

  public abstract void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc data);

  @Nullable
  public JourneyItem.Result.Route.Step.Operator.Vtc getData() {
    return mData;
  }

  @NonNull
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ResultItemVtcOperatorLayoutBinding>inflateInternal(inflater, R.layout.result_item_vtc_operator_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemVtcOperatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemVtcOperatorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemVtcOperatorLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultItemVtcOperatorLayoutBinding) bind(component, view, R.layout.result_item_vtc_operator_layout);
  }
}
