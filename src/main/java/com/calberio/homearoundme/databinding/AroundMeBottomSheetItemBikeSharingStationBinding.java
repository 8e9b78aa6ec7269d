/*
 * Gives typed access to the views of a bike sharing station card and the BikeSharingStation behind
 * it. Besides the text views and icon, it holds two ConstraintLayout barriers and a divider, which
 * only shape the layout. The static inflate and bind calls go through ViewDataBinding, which
 * returns the subclass for R.layout.around_me_bottom_sheet_item_bike_sharing_station. Callers then
 * pass data with setData.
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
 * The views and variables of the layout around_me_bottom_sheet_item_bike_sharing_station; AroundMeBottomSheetItemBikeSharingStationBindingImpl binds them.
 */
public abstract class AroundMeBottomSheetItemBikeSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bikes;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView distance;

  /**
   * A Barrier only positions other views, and nothing in this class writes to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier distanceBarrier;

  /**
   * Typed as a plain View, with no text or image to set.
   */
  @NonNull
  public final android.view.View divider;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier dividerBarrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView stands;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation mData;

  /**
   * Ten views in alphabetical order by field name. A subclass must pass them in this order: bikes,
   * description, distance, stands and title are all TextView, so a swap would still compile.
   */
  protected AroundMeBottomSheetItemBikeSharingStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bikes,
      com.google.android.material.card.MaterialCardView cardView,
      android.widget.TextView description,
      android.widget.TextView distance,
      androidx.constraintlayout.widget.Barrier distanceBarrier,
      android.view.View divider,
      androidx.constraintlayout.widget.Barrier dividerBarrier,
      androidx.appcompat.widget.AppCompatImageView icon,
      android.widget.TextView stands,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bikes = bikes;
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.distanceBarrier = distanceBarrier;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.stands = stands;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation data);

  @Nullable
  public com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the card is added to root right away; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<AroundMeBottomSheetItemBikeSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_bike_sharing_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemBikeSharingStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a root, the card's layout_* attributes cannot be resolved, so prefer the overload
    // that takes a parent inside lists.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemBikeSharingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemBikeSharingStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout, and the result is cast to this type.
    return (AroundMeBottomSheetItemBikeSharingStationBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_bike_sharing_station);
  }
}
