/*
 * Gives typed access to the views of a park-and-ride card and the ParkAndRide behind it. places is
 * a text view, while two barriers and a divider only shape the layout. inflate and bind route
 * through ViewDataBinding to the subclass for R.layout.around_me_bottom_sheet_item_park_and_ride.
 * Data then goes in through setData and comes back from getData.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;

/**
 * The views and variables of the layout around_me_bottom_sheet_item_park_and_ride; AroundMeBottomSheetItemParkAndRideBindingImpl binds them.
 */
public abstract class AroundMeBottomSheetItemParkAndRideBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView distance;

  /**
   * A Barrier that ConstraintLayout uses for positioning; nothing here sets anything on it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier distanceBarrier;

  /**
   * A plain View kept as a reference, with no content to bind.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier dividerBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView places;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide mData;

  /**
   * Parameters follow field-name order. places and title are both TextView, so a swap compiles but
   * shows data in the wrong view.
   */
  protected AroundMeBottomSheetItemParkAndRideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView description,
      android.widget.TextView distance,
      androidx.constraintlayout.widget.Barrier distanceBarrier,
      android.view.View divider,
      androidx.constraintlayout.widget.Barrier dividerBarrier,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.TextView places,
      android.widget.TextView title) {
    // The base class keeps _localFieldCount slots for watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.places = places;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide data);

  @Nullable
  public com.calberio.homearoundme.data.model.aroundme.list.proximity.ParkAndRide getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null until DataBindingUtil.setDefaultComponent is
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // A true attachToRoot adds the card to root immediately; false only borrows root's layout
    // params.
    return ViewDataBinding.<AroundMeBottomSheetItemParkAndRideBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_park_and_ride, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemParkAndRideBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are dropped.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemParkAndRideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemParkAndRideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of this layout.
    return (AroundMeBottomSheetItemParkAndRideBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_park_and_ride);
  }
}
