/*
 * Declares the views of the unset-favorite layout: an add button, an image, a container and a text
 * view. It also holds the nullable UnsetFavorite item a subclass binds. Static factories reach
 * ViewDataBinding with this layout's id, using DataBindingUtil's default component unless one is
 * given. getData returns whatever the last setData stored.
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
 * The views and variables of the layout home_bottom_sheet_item_unset_favorite; HomeBottomSheetItemUnsetFavoriteBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemUnsetFavoriteBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton add;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView appCompatImageView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.TextView itemHomeFavoriteFrom;

  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite mData;

  /**
   * The four views arrive already found, in the order of the parameters, and _localFieldCount
   * tells the parent how many observable fields the subclass tracks.
   */
  protected HomeBottomSheetItemUnsetFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton add,
      androidx.appcompat.widget.AppCompatImageView appCompatImageView,
      androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      android.widget.TextView itemHomeFavoriteFrom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appCompatImageView = appCompatImageView;
    this.itemContainer = itemContainer;
    this.itemHomeFavoriteFrom = itemHomeFavoriteFrom;
  }

  /**
   * A subclass must store the item in mData and schedule the bind.
   */
  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.UnsetFavorite getData() {
    // Null before any setData call.
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates home_bottom_sheet_item_unset_favorite and returns its binding as
    // this type.
    return ViewDataBinding.<HomeBottomSheetItemUnsetFavoriteBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_unset_favorite, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemUnsetFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller places the root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemUnsetFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be from this layout or the cast fails.
    return (HomeBottomSheetItemUnsetFavoriteBinding) bind(component, view, R.layout.home_bottom_sheet_item_unset_favorite);
  }
}
