/*
 * Declares the data-binding surface for the result_item layout and a bindable
 * JourneyItem.Result.Route. It holds typed references to the layout's views: text views named for
 * dates, durations, price and real-time values, ConstraintLayout helpers (barriers, guidelines and
 * groups), icons, and a FlowLayout named steps. Static factories inflate or bind result_item
 * through ViewDataBinding. Subclasses implement setData and decide how the route reaches the
 * views.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

import org.apmem.tools.layouts.FlowLayout;

public abstract class ResultItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier durationBarrier;

  @NonNull
  public final Barrier durationBottomBarrier;

  @NonNull
  public final TextView enDate;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView hourDurationDescription;

  @NonNull
  public final TextView hourDurationValue;

  @NonNull
  public final TextView minuteDurationDescription;

  @NonNull
  public final TextView minuteDurationValue;

  @NonNull
  public final TextView priceDescription;

  @NonNull
  public final TextView priceValue;

  @NonNull
  public final ImageView realTimeIcon;

  @NonNull
  public final TextView realTimePrefix;

  @NonNull
  public final TextView realTimeValue;

  @NonNull
  public final ConstraintLayout resultRoot;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Group startEnd;

  @NonNull
  public final Guideline startGuideline;

  /**
   * FlowLayout comes from the org.apmem library rather than the platform.
   */
  @NonNull
  public final FlowLayout steps;

  @NonNull
  public final TextView walkDuration;

  @NonNull
  public final Group walkDurationGroup;

  @NonNull
  public final ImageView walkIcon;

  @Bindable
  protected JourneyItem.Result.Route mData;

  /**
   * Arguments are stored as given, in this fixed order. _localFieldCount is the number of
   * observable slots a subclass tracks.
   */
  protected ResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, View divider, Barrier durationBarrier, Barrier durationBottomBarrier,
      TextView enDate, Guideline endGuideline, TextView hourDurationDescription,
      TextView hourDurationValue, TextView minuteDurationDescription, TextView minuteDurationValue,
      TextView priceDescription, TextView priceValue, ImageView realTimeIcon, TextView realTimePrefix,
      TextView realTimeValue, ConstraintLayout resultRoot, TextView startDate, Group startEnd,
      Guideline startGuideline, FlowLayout steps, TextView walkDuration, Group walkDurationGroup,
      ImageView walkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.divider = divider;
    this.durationBarrier = durationBarrier;
    this.durationBottomBarrier = durationBottomBarrier;
    this.enDate = enDate;
    this.endGuideline = endGuideline;
    this.hourDurationDescription = hourDurationDescription;
    this.hourDurationValue = hourDurationValue;
    this.minuteDurationDescription = minuteDurationDescription;
    this.minuteDurationValue = minuteDurationValue;
    this.priceDescription = priceDescription;
    this.priceValue = priceValue;
    this.realTimeIcon = realTimeIcon;
    this.realTimePrefix = realTimePrefix;
    this.realTimeValue = realTimeValue;
    this.resultRoot = resultRoot;
    this.startDate = startDate;
    this.startEnd = startEnd;
    this.startGuideline = startGuideline;
    this.steps = steps;
    this.walkDuration = walkDuration;
    this.walkDurationGroup = walkDurationGroup;
    this.walkIcon = walkIcon;
  }

  /**
   * The route may be null. getData only reads mData, so an implementation must store the route in
   * mData for getData to return it.
   */
  public abstract void setData(@Nullable JourneyItem.Result.Route data);

  @Nullable
  public JourneyItem.Result.Route getData() {
    return mData;
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates result_item into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ResultItemBinding>inflateInternal(inflater, R.layout.result_item, root, attachToRoot, component);
  }

  @NonNull
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the variant below, with the default component. The view is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from XML are not generated.
    return ViewDataBinding.<ResultItemBinding>inflateInternal(inflater, R.layout.result_item, null, false, component);
  }

  public static ResultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResultItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for an already inflated result_item view and casts it to this type.
    return (ResultItemBinding)bind(component, view, R.layout.result_item);
  }
}
