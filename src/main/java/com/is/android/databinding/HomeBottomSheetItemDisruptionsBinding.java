/*
 * Holds the views of a disruption row in the home bottom sheet, a card wrapping a line disruption
 * view, together with the item shown in it. inflate builds the views from this layout and binds
 * them; bind attaches to views already inflated. Both routes end in the library's inflateInternal
 * or bind with this layout's id. The subclass implements setData and fills the views, and getData
 * hands back the last item set.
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
 * The views and variables of the layout home_bottom_sheet_item_disruptions; HomeBottomSheetItemDisruptionsBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemDisruptionsBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView itemContainer;

  @NonNull
  public final com.is.android.views.disruptions.LineDisruptionLayout lineDisruptionView;

  /**
   * Last item given to setData, null before the first call. The annotation supplies the BR.data id
   * used for change notices and by setVariable.
   */
  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.Disruption mData;

  /**
   * The subclass looks up and casts both views before calling here. The local field count says how
   * many observable fields it tracks.
   */
  protected HomeBottomSheetItemDisruptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView itemContainer,
      com.is.android.views.disruptions.LineDisruptionLayout lineDisruptionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Disruption data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.Disruption getData() {
    return mData;
  }

  /**
   * Falls back to the default component, which is null if none was registered.
   */
  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemDisruptionsBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_disruptions, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching: the caller places the returned root view itself.
   */
  @NonNull
  public static HomeBottomSheetItemDisruptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemDisruptionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemDisruptionsBinding) bind(component, view, R.layout.home_bottom_sheet_item_disruptions);
  }
}
