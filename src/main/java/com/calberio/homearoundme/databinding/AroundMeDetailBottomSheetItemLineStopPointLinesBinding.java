/*
 * Declares the line icon, the root ConstraintLayout and the bindable Transport.Line of the layout
 * around_me_detail_bottom_sheet_item_line_stop_point_lines. A subclass implements setLine and
 * binds the line into the views. Every inflate and bind entry point hands this layout's id to
 * ViewDataBinding and falls back to DataBindingUtil's default component when none is given.
 * getLine only reads the field that setLine fills.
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
 * The views and variables of the layout around_me_detail_bottom_sheet_item_line_stop_point_lines; AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl binds them.
 */
public abstract class AroundMeDetailBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView lineIcon;

  /**
   * A public field of this binding, separate from the getRoot() accessor that ViewDataBinding
   * provides for the layout root.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @Bindable
  protected com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line mLine;

  /**
   * The views arrive already resolved by the subclass, and this constructor only stores them.
   */
  protected AroundMeDetailBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView lineIcon,
      androidx.constraintlayout.widget.ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
    this.rootView = rootView;
  }

  public abstract void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line);

  @Nullable
  public com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeDetailBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AroundMeDetailBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, since the lookup goes by this
    // layout id.
    return (AroundMeDetailBottomSheetItemLineStopPointLinesBinding) bind(component, view, R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines);
  }
}
