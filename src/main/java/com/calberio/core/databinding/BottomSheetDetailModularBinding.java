/*
 * Declares the data-binding contract for the bottom_sheet_detail_modular layout. It exposes each
 * view as a final field and holds one bindable variable, a DetailViewInfo in mData. Subclasses
 * supply setData, and the concrete class in this document stores the value and schedules the view
 * updates. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's id. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

import org.apmem.tools.layouts.FlowLayout;

public abstract class BottomSheetDetailModularBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final FlowLayout flowLayoutBlocks;

  @NonNull
  public final FlowLayout flowLayoutLines;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View secondaryButtonsDivider;

  @NonNull
  public final LinearLayout secondaryButtonsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  /**
   * Written only through setData in the subclass, and null until setData is first called. getData
   * returns whatever was last stored, including null.
   */
  @Bindable
  protected DetailViewInfo mData;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. It sets how many observable fields the
   * binding tracks, and the implementation in this document passes 0. The view arguments arrive in
   * the order the subclass pulls them from its mapped-bindings array.
   */
  protected BottomSheetDetailModularBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, MaterialCardView cardView,
      ConstraintLayout constraintLayout, TextView description, TextView distance,
      FlowLayout flowLayoutBlocks, FlowLayout flowLayoutLines, Guideline guidelineEnd,
      Guideline guidelineStart, HorizontalScrollView horizontalScrollView, AppCompatImageView icon,
      ImageView moreInfoButton, View moreInfoClickZone, ProgressBar progress,
      View secondaryButtonsDivider, LinearLayout secondaryButtonsLayout, TextView title,
      TextView type) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.cardView = cardView;
    this.constraintLayout = constraintLayout;
    this.description = description;
    this.distance = distance;
    this.flowLayoutBlocks = flowLayoutBlocks;
    this.flowLayoutLines = flowLayoutLines;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.horizontalScrollView = horizontalScrollView;
    this.icon = icon;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.progress = progress;
    this.secondaryButtonsDivider = secondaryButtonsDivider;
    this.secondaryButtonsLayout = secondaryButtonsLayout;
    this.title = title;
    this.type = type;
  }

  /**
   * The implementation records the value, marks the binding dirty and requests a rebind. The views
   * therefore change on the next binding pass, not during this call.
   */
  public abstract void setData(@Nullable DetailViewInfo data);

  /**
   * Returns the stored reference itself, not a copy, so changes made to it show only after the
   * next setData or another rebind.
   */
  @Nullable
  public DetailViewInfo getData() {
    return mData;
  }

  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default binding component so that callers who do not use a custom component can
    // skip that argument.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, attaching to the parent is left to inflateInternal together
    // with the attachToParent flag, and no view lookup happens in this class.
    return ViewDataBinding.<BottomSheetDetailModularBinding>inflateInternal(inflater, R.layout.bottom_sheet_detail_modular, parent, attachToParent, component);
  }

  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, delegating to the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDetailModularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToParent as false, so the caller must add the returned root
    // to a hierarchy.
    return ViewDataBinding.<BottomSheetDetailModularBinding>inflateInternal(inflater, R.layout.bottom_sheet_detail_modular, null, false, component);
  }

  @NonNull
  public static BottomSheetDetailModularBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BottomSheetDetailModularBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding.bind creates, and the cast relies
    // on that class being a subclass of this one.
    return (BottomSheetDetailModularBinding)bind(component, view, R.layout.bottom_sheet_detail_modular);
  }
}
