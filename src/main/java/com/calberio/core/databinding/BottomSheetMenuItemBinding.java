/*
 * Declares the data-binding contract for one bottom-sheet menu row, the bottom_sheet_menu_item
 * layout. It exposes the row's image and its card as final fields. Two independent bindable
 * variables drive the row: a BottomSheetMenuItem in mData and a String in mTitle. Subclasses
 * implement the setters. The static inflate and bind overloads funnel into ViewDataBinding with
 * this layout's id, substituting the default component when none is given.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;

public abstract class BottomSheetMenuItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  /**
   * The implementation fills this from slot 0 of its mapped bindings, the layout root.
   */
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Null until setData is called; the implementation reads its icon and color from here.
   */
  @Bindable
  protected BottomSheetMenuItem mData;

  /**
   * Kept apart from mData, so the row text can change without touching the item, and the reverse.
   */
  @Bindable
  protected String mTitle;

  protected BottomSheetMenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, MaterialCardView rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.rootView = rootView;
  }

  /**
   * The implementation stores the item, flags it dirty and requests a rebind, so the view updates
   * on a later pass.
   */
  public abstract void setData(@Nullable BottomSheetMenuItem data);

  @Nullable
  public BottomSheetMenuItem getData() {
    return mData;
  }

  /**
   * Works the same way as setData but sets a separate dirty bit, so only the text is rebound.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles attaching to the parent, and the layout id makes it build this row's
    // binding type.
    return ViewDataBinding.<BottomSheetMenuItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu_item, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent as false, leaving placement in a hierarchy to the
    // caller.
    return ViewDataBinding.<BottomSheetMenuItemBinding>inflateInternal(inflater, R.layout.bottom_sheet_menu_item, null, false, component);
  }

  @NonNull
  public static BottomSheetMenuItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetMenuItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that ViewDataBinding.bind, given this layout id, creates a subclass of this
    // type.
    return (BottomSheetMenuItemBinding)bind(component, view, R.layout.bottom_sheet_menu_item);
  }
}
