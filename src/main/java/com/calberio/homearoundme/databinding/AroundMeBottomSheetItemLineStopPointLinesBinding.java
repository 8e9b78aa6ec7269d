/*
 * Declares the data-binding holder for one line entry inside a stop-point card's line list. It
 * holds the line icon, the root ConstraintLayout and the bound Transport.Line. The factories hand
 * the entry's layout resource to ViewDataBinding, which yields the concrete subclass. Its setLine
 * then refreshes the icon and the disruption image.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

public abstract class AroundMeBottomSheetItemLineStopPointLinesBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView lineIcon;

    /**
     * The layout's root view at slot 0, kept as a typed field.
     */
    @NonNull

    public final ConstraintLayout rootView;

  /**
   * Backing field for the bindable line variable. It is set only through setLine and may be null.
   */
  @Bindable
  protected Transport.Line mLine;

  protected AroundMeBottomSheetItemLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView lineIcon, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineIcon = lineIcon;
      this.rootView = rootView;
  }

  /**
   * Implementations store the line, mark it dirty and request a rebind. A null line binds all
   * views with defaults.
   */
  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is true, the inflated entry is added to root.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout params are applied.
    return ViewDataBinding.<AroundMeBottomSheetItemLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_item_line_stop_point_lines, null, false, component);
  }

  @NonNull
  public static AroundMeBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AroundMeBottomSheetItemLineStopPointLinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from the line-entry layout.
    return (AroundMeBottomSheetItemLineStopPointLinesBinding)bind(component, view, R.layout.around_me_bottom_sheet_item_line_stop_point_lines);
  }
}
