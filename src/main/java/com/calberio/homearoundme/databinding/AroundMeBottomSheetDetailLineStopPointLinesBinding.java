/*
 * Declares the binding for the layout that shows one line's icon: it exposes the layout's image
 * button and holds the Transport.Line to render. Every static inflate and bind overload resolves
 * to the same layout resource. The overloads without a component argument pass the default binding
 * component. A concrete subclass implements setLine, which stores the line and schedules the
 * rebind that draws it onto the button.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

public abstract class AroundMeBottomSheetDetailLineStopPointLinesBinding extends ViewDataBinding {
  /**
   * Image button that receives the line's number, colours, id, operator id and image timestamp
   * when the binding runs.
   */
  @NonNull
  public final AppCompatImageButton lineCustomIcon;

  /**
   * Last line handed to setLine, which getLine returns; it is null until a line is set or after
   * null is passed.
   */
  @Bindable
  protected Transport.Line mLine;

  protected AroundMeBottomSheetDetailLineStopPointLinesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton lineCustomIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineCustomIcon = lineCustomIcon;
  }

  /**
   * Implementations must store the value in mLine and request a rebind, so the button changes on
   * the next binding pass rather than during this call.
   */
  public abstract void setLine(@Nullable Transport.Line line);

  @Nullable
  public Transport.Line getLine() {
    return mLine;
  }

  @NonNull
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AroundMeBottomSheetDetailLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, root, attachToRoot, component);
  }

  @NonNull
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<AroundMeBottomSheetDetailLineStopPointLinesBinding>inflateInternal(inflater, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, null, false, component);
  }

  @NonNull
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AroundMeBottomSheetDetailLineStopPointLinesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout.
    return (AroundMeBottomSheetDetailLineStopPointLinesBinding)bind(component, view, R.layout.around_me_bottom_sheet_detail_line_stop_point_lines);
  }
}
