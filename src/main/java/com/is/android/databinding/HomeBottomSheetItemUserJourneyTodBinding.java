/*
 * Declares typed references to the views of the home_bottom_sheet_item_user_journey_tod layout,
 * plus the HomeItem.UserJourneyTod item shown there. The included live-vehicle card appears as a
 * nested HomeBottomSheetItemUserJourneyLiveTodBinding. The static inflate and bind overloads each
 * route to the base ViewDataBinding call for that single layout and cast the result. A subclass
 * implements setData, which stores the item in mData for getData and schedules a rebind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.is.android.views.home.bottomsheet.adapter.HomeItem;

public abstract class HomeBottomSheetItemUserJourneyTodBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.TextView arrival;

  @NonNull
  public final android.widget.TextView arrivalLabel;

  @NonNull
  public final android.widget.TextView arrivalTimeValue;

  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final android.widget.TextView departure;

  @NonNull
  public final android.widget.TextView departureLabel;

  @NonNull
  public final android.widget.TextView departureTimeValue;

  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView journeyEndIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView journeyIcon;

  /**
   * A child binding rather than a plain view, because the included card has its own variable and
   * its own binding pass, which this binding drives.
   */
  @NonNull
  public final HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout;

  @NonNull
  public final android.widget.TextView requestedTime;

  @NonNull
  public final android.widget.TextView requestedTimeLabel;

  /**
   * The subclass writes the trip kind into this view.
   */
  @NonNull
  public final android.widget.TextView textView6;

  @NonNull
  public final android.widget.TextView tripStatusLabel;

  @Bindable
  protected HomeItem.UserJourneyTod mData;

  protected HomeBottomSheetItemUserJourneyTodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.TextView arrival,
      android.widget.TextView arrivalLabel, android.widget.TextView arrivalTimeValue,
      android.widget.TextView date, android.widget.TextView departure,
      android.widget.TextView departureLabel, android.widget.TextView departureTimeValue,
      android.view.View divider,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      androidx.appcompat.widget.AppCompatImageView journeyEndIcon,
      androidx.appcompat.widget.AppCompatImageView journeyIcon,
      HomeBottomSheetItemUserJourneyLiveTodBinding liveLayout, android.widget.TextView requestedTime,
      android.widget.TextView requestedTimeLabel, android.widget.TextView textView6,
      android.widget.TextView tripStatusLabel) {
    // The view fields are final, so each reference stays fixed for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrival = arrival;
    this.arrivalLabel = arrivalLabel;
    this.arrivalTimeValue = arrivalTimeValue;
    this.date = date;
    this.departure = departure;
    this.departureLabel = departureLabel;
    this.departureTimeValue = departureTimeValue;
    this.divider = divider;
    this.itemContainer = itemContainer;
    this.journeyEndIcon = journeyEndIcon;
    this.journeyIcon = journeyIcon;
    this.liveLayout = liveLayout;
    // Registers the included binding as contained by this one, so its rebinds are coordinated from
    // this binding instead of running on their own.
    setContainedBinding(this.liveLayout);
    this.requestedTime = requestedTime;
    this.requestedTimeLabel = requestedTimeLabel;
    this.textView6 = textView6;
    this.tripStatusLabel = tripStatusLabel;
  }

  /**
   * Implementations must keep mData in step, because getData returns that field directly.
   */
  public abstract void setData(@Nullable HomeItem.UserJourneyTod data);

  @Nullable
  public HomeItem.UserJourneyTod getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, and the parent and attach flag follow LayoutInflater's
    // rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((HomeBottomSheetItemUserJourneyTodBinding)inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod, root, attachToRoot, component));
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root to a
    // hierarchy.
    return ((HomeBottomSheetItemUserJourneyTodBinding)inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod, null, false, component));
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyTodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; nothing is inflated here.
    return (HomeBottomSheetItemUserJourneyTodBinding)bind(component, view, com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod);
  }
}
