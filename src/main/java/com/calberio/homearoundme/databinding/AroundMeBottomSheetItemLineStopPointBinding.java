/*
 * Declares the data-binding holder for a stop-point card. It keeps typed references to the card,
 * distance and title texts, icon, divider, barrier and a nested recycler, plus the bound
 * ClusteredLineStopPoint. Callers get an instance from the inflate or bind factories. These pass
 * the card's layout resource to ViewDataBinding, which creates the concrete subclass. That
 * subclass's setData then schedules the views to be refreshed from the item.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint;

public abstract class AroundMeBottomSheetItemLineStopPointBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final Barrier dividerBarrier;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * No binding expression writes to this recycler, so its adapter and items are set outside this
   * binding.
   */
  @NonNull
  public final RecyclerView linesRecycler;

  @NonNull
  public final TextView title;

  /**
   * Backing field for the bindable data variable. It is written only by the subclass's setData and
   * read by getData and the binding pass, and it may be null.
   */
  @Bindable
  protected ClusteredLineStopPoint mData;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the concrete class
   * passes 0. The view arguments are stored as given.
   */
  protected AroundMeBottomSheetItemLineStopPointBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialCardView cardView, TextView distance, View divider,
      Barrier dividerBarrier, AppCompatImageView icon, RecyclerView linesRecycler, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.distance = distance;
    this.divider = divider;
    this.dividerBarrier = dividerBarrier;
    this.icon = icon;
    this.linesRecycler = linesRecycler;
    this.title = title;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind. Null is accepted, and the
   * views are then bound with zero and null defaults.
   */
  public abstract void setData(@Nullable ClusteredLineStopPoint data);

  @Nullable
  public ClusteredLineStopPoint getData() {
    return mData;
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the card layout and returns the binding registered for it. When
    // attachToRoot is true, root receives the new view.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, no parent is used, so no parent layout params are applied to the
    // inflated card.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point, null, false, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast depends on the layout resolving to
    // this binding type.
    return (AroundMeBottomSheetItemLineStopPointBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_point);
  }
}
