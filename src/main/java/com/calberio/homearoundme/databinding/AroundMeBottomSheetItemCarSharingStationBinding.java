/*
 * Declares the binding for a car-sharing station item card. It exposes the card, the title,
 * description and distance texts, the icon, and a divider with its barrier, and it holds the
 * station to show. Every inflate and bind overload resolves to the car-sharing item layout, and
 * those without a component argument pass the default binding component. A concrete subclass
 * implements setData, which stores the station in mData and schedules the rebind that fills the
 * views.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.CarSharingStation;

public abstract class AroundMeBottomSheetItemCarSharingStationBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * The divider and its barrier receive no bound values; the subclass only passes them through
   * from its id-mapped slots.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Station last passed to setData, which getData returns; it is null until one is set or after
   * null is passed.
   */
  @Bindable
  protected CarSharingStation mData;

  /**
   * Subclasses pass views in this parameter order, so any reordering must be matched where the
   * binding's slots are handed in.
   */
  protected AroundMeBottomSheetItemCarSharingStationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView description, TextView distance,
      View divider, Barrier dividerBarrier, AppCompatImageView icon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setData(@Nullable CarSharingStation data);

  @Nullable
  public CarSharingStation getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemCarSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_car_sharing_station, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attachment, the caller must add the returned root view itself.
    return ViewDataBinding.<AroundMeBottomSheetItemCarSharingStationBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_car_sharing_station, null, false, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemCarSharingStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemCarSharingStationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the car-sharing item layout.
    return (AroundMeBottomSheetItemCarSharingStationBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_car_sharing_station);
  }
}
