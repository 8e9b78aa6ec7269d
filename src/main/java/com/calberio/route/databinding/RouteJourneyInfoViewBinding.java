/*
 * Holds the date label, date value and root container of route_journey_info_view, together with
 * the RouteViewModel that the subclass binds to them. The inflate and bind overloads resolve the
 * layout through ViewDataBinding, using the default DataBindingUtil component unless one is given.
 * setViewModel is implemented by the subclass, which writes mViewModel; getViewModel returns it.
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
 * Views and variables of the layout route_journey_info_view; RouteJourneyInfoViewBindingImpl binds them.
 */
public abstract class RouteJourneyInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dateLabel;

  @NonNull
  public final android.widget.TextView dateValue;

  @NonNull
  public final android.widget.LinearLayout journeyInfoRoot;

  /**
   * Null until setViewModel runs; the subclass reads it at the start of each bind pass.
   */
  @Bindable
  protected com.calberio.route.ui.RouteViewModel mViewModel;

  /**
   * The subclass passes 1 as the local field count: one slot for the observed selected date.
   */
  protected RouteJourneyInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView dateLabel, android.widget.TextView dateValue, android.widget.LinearLayout journeyInfoRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateLabel = dateLabel;
    this.dateValue = dateValue;
    this.journeyInfoRoot = journeyInfoRoot;
  }

  public abstract void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel viewModel);

  @Nullable
  public com.calberio.route.ui.RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here.
   */
  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteJourneyInfoViewBinding>inflateInternal(inflater, R.layout.route_journey_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static RouteJourneyInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RouteJourneyInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RouteJourneyInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (RouteJourneyInfoViewBinding) bind(component, view, R.layout.route_journey_info_view);
  }
}
