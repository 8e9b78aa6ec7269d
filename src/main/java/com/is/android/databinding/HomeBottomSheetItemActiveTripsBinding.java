/*
 * Declares the layout's three views and its one bindable variable, data, which is an ActiveWeek
 * home item. HomeBottomSheetItemActiveTripsBindingImpl passes in the views it finds and implements
 * setData. Every inflate overload ends in inflateInternal with this layout, and every bind
 * overload ends in ViewDataBinding.bind with it. Both use DataBindingUtil's default component when
 * none is given.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

/**
 * The views and variables of the layout home_bottom_sheet_item_active_trips; HomeBottomSheetItemActiveTripsBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemActiveTripsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView date;

  @NonNull
  public final androidx.viewpager.widget.ViewPager pager;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * Only the subclass's setData writes this field. getData returns it as it is, which is null
   * until it is set.
   */
  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.ActiveWeek mData;

  /**
   * The views arrive already looked up, so these fields are final and non-null from construction
   * on. _localFieldCount is the number of observed fields the subclass tracks.
   */
  protected HomeBottomSheetItemActiveTripsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView date,
      androidx.viewpager.widget.ViewPager pager,
      com.google.android.material.tabs.TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  /**
   * setData is abstract here; the subclass stores the item and schedules a rebind.
   */
  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.ActiveWeek data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.ActiveWeek getData() {
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemActiveTripsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_active_trips, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemActiveTripsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root to a
    // container itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemActiveTripsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemActiveTripsBinding) bind(component, view, R.layout.home_bottom_sheet_item_active_trips);
  }
}
