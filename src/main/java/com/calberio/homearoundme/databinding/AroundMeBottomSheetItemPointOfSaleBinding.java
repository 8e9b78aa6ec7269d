/*
 * Exposes the views of the point-of-sale list card as public fields, along with one nullable
 * PointOfSale value. A caller gets an instance in one of two ways: an inflate overload inflates
 * around_me_bottom_sheet_item_point_of_sale, or a bind overload wraps a view that was already
 * inflated from that layout. The caller then passes the item to setData, which the subclass
 * implements. getData returns whatever was stored last.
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
 * Views and variables of the layout around_me_bottom_sheet_item_point_of_sale; AroundMeBottomSheetItemPointOfSaleBindingImpl binds them.
 */
public abstract class AroundMeBottomSheetItemPointOfSaleBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView distance;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the last item passed to setData and may be null. getData returns it, and the subclass
   * reads it when it fills the views. It is marked bindable so that the data property id can be
   * used when notifying listeners of a change.
   */
  @Bindable
  protected com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale mData;

  /**
   * Only a subclass can call this, once it has found each view in the inflated layout. The
   * constructor just stores the six views. _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected AroundMeBottomSheetItemPointOfSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.card.MaterialCardView cardView, android.widget.TextView description, android.widget.TextView distance, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView info, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.distance = distance;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale data);

  @Nullable
  public com.calberio.homearoundme.data.model.aroundme.list.proximity.PointOfSale getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemPointOfSaleBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_point_of_sale, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemPointOfSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemPointOfSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a layout inflated from around_me_bottom_sheet_item_point_of_sale.
   * The base bind result is cast to this type.
   */
  public static AroundMeBottomSheetItemPointOfSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (AroundMeBottomSheetItemPointOfSaleBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_point_of_sale);
  }
}
