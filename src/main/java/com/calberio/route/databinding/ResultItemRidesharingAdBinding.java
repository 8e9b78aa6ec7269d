/*
 * Declares the view handles and the RidesharingAd variable for the result_item_ridesharing_ad
 * layout, plus the static entry points that create a binding from it. Every inflate overload ends
 * in inflateInternal with that layout's id. The bind overloads wrap a view that is already
 * inflated. Both use the default DataBindingUtil component when none is passed. A subclass
 * supplies setData, which stores into mData and schedules a rebind, and getData reads that same
 * field back.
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
 * Views and variables of the layout result_item_ridesharing_ad; ResultItemRidesharingAdBindingImpl binds them.
 */
public abstract class ResultItemRidesharingAdBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.LinearLayout ridesharingAdLayout;

  /**
   * Current step data, which stays null until setData is called; the view fields, by contrast, are
   * filled once in the constructor and never change.
   */
  @Bindable
  protected com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd mData;

  /**
   * Views are assigned in the order the subclass passes them; _localFieldCount tells the base
   * class how many observable slots it must track.
   */
  protected ResultItemRidesharingAdBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView name, android.widget.LinearLayout ridesharingAdLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.ridesharingAdLayout = ridesharingAdLayout;
  }

  public abstract void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd data);

  @Nullable
  public com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.RidesharingAd getData() {
    return mData;
  }

  @NonNull
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ResultItemRidesharingAdBinding>inflateInternal(inflater, R.layout.result_item_ridesharing_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemRidesharingAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemRidesharingAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ResultItemRidesharingAdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ResultItemRidesharingAdBinding) bind(component, view, R.layout.result_item_ridesharing_ad);
  }
}
