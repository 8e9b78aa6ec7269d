/*
 * Declares the typed views and the one bindable TodZone of the layout
 * around_me_bottom_sheet_item_zone_tod. A subclass records the zone and writes it into the views.
 * The static inflate and bind methods pass this layout's resource id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. When no component is given, they use
 * DataBindingUtil's default one. setData is abstract so the subclass can store the value and
 * schedule a rebind, while getData only reads the stored field.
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
 * Views and variables of the layout around_me_bottom_sheet_item_zone_tod; AroundMeBottomSheetItemZoneTodBindingImpl binds them.
 */
public abstract class AroundMeBottomSheetItemZoneTodBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bookingDuration;

  @NonNull
  public final com.google.android.material.card.MaterialCardView cardView;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView icon;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone mData;

  /**
   * Receives views already resolved by the subclass and only stores them; _localFieldCount, the
   * number of observables the subclass watches, goes on to ViewDataBinding.
   */
  protected AroundMeBottomSheetItemZoneTodBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView bookingDuration, com.google.android.material.card.MaterialCardView cardView, android.widget.TextView description, androidx.appcompat.widget.AppCompatImageView icon, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDuration = bookingDuration;
    this.cardView = cardView;
    this.description = description;
    this.icon = icon;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone data);

  @Nullable
  public com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so both inflate paths share
    // one implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetItemZoneTodBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_zone_tod, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemZoneTodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is returned on its own and the caller adds it where
    // it needs it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemZoneTodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeBottomSheetItemZoneTodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this same layout, because ViewDataBinding.bind
    // looks the binding up by that layout id.
    return (AroundMeBottomSheetItemZoneTodBinding) bind(component, view, R.layout.around_me_bottom_sheet_item_zone_tod);
  }
}
