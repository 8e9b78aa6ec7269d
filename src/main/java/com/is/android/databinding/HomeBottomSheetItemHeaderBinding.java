/*
 * Holds the views of a header row in the home bottom sheet, a decoration image and a title,
 * together with the header item shown. inflate builds the views from this layout and binds them,
 * and bind attaches to an existing view. Every overload ends in the library's inflateInternal or
 * bind with this layout's id. A concrete subclass implements setData to fill the views, and
 * getData returns the last header set.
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
 * The views and variables of the layout home_bottom_sheet_item_header; HomeBottomSheetItemHeaderBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imageDecoration;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Header last given to setData, or null before that. The annotation gives it the BR.data id used
   * for change notices and setVariable.
   */
  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.Header mData;

  /**
   * The views come already found and cast by the subclass. The local field count is the number of
   * observable fields the subclass tracks.
   */
  protected HomeBottomSheetItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imageDecoration,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDecoration = imageDecoration;
    this.title = title;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Header data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.Header getData() {
    return mData;
  }

  /**
   * Uses the default component, which is null when none has been registered with DataBindingUtil.
   */
  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemHeaderBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_header, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and detached, so the caller must add the root view itself.
   */
  @NonNull
  public static HomeBottomSheetItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemHeaderBinding) bind(component, view, R.layout.home_bottom_sheet_item_header);
  }
}
