/*
 * Declares the four views of the recent-item layout and the nullable Recent item they display,
 * with static factories for the binding. Every inflate and bind overload ends in ViewDataBinding
 * with this layout's id and the default component when none is given. A subclass writes the item
 * into the views from its setData.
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
 * The views and variables of the layout home_bottom_sheet_item_recent; HomeBottomSheetItemRecentBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemRecentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final com.google.android.material.card.MaterialCardView itemContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton more;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.Recent mData;

  /**
   * The views are passed in already found; _localFieldCount counts the observable fields the
   * subclass follows.
   */
  protected HomeBottomSheetItemRecentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView description,
      com.google.android.material.card.MaterialCardView itemContainer,
      androidx.appcompat.widget.AppCompatImageButton more,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.itemContainer = itemContainer;
    this.more = more;
    this.title = title;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Recent data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.Recent getData() {
    // Null until setData is called with an item.
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which the four-argument overload passes on.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates home_bottom_sheet_item_recent and returns its binding as this type.
    return ViewDataBinding.<HomeBottomSheetItemRecentBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_recent, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places the returned root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemRecentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs a view inflated from this layout.
    return (HomeBottomSheetItemRecentBinding) bind(component, view, R.layout.home_bottom_sheet_item_recent);
  }
}
