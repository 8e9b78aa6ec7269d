/*
 * Holds the six views of the via_fragment layout and the ViaViewModel they show, and creates the
 * binding either by inflating that layout or by attaching to a view already inflated from it. Each
 * inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with the
 * via_fragment layout id, and passes the default binding component when none is given.
 * ViaFragmentBindingImpl implements setViewModel and fills the views from the model.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.route.R;

/**
 * Views and variables of the layout via_fragment; ViaFragmentBindingImpl binds them.
 */
public abstract class ViaFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton removeVia;

  @NonNull
  public final com.google.android.material.button.MaterialButton validateVia;

  @NonNull
  public final android.widget.TextView viaDuration;

  @NonNull
  public final android.widget.SeekBar viaDurationSeekBar;

  @NonNull
  public final android.widget.TextView viaPlace;

  @NonNull
  public final android.widget.LinearLayout viaRoot;

  /**
   * Stays null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected com.calberio.route.ui.via.ViaViewModel mViewModel;

  protected ViaFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.button.MaterialButton removeVia, com.google.android.material.button.MaterialButton validateVia, android.widget.TextView viaDuration, android.widget.SeekBar viaDurationSeekBar, android.widget.TextView viaPlace, android.widget.LinearLayout viaRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.removeVia = removeVia;
    this.validateVia = validateVia;
    this.viaDuration = viaDuration;
    this.viaDurationSeekBar = viaDurationSeekBar;
    this.viaPlace = viaPlace;
    this.viaRoot = viaRoot;
  }

  public abstract void setViewModel(@Nullable com.calberio.route.ui.via.ViaViewModel viewModel);

  @Nullable
  public com.calberio.route.ui.via.ViaViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the returned binding to via_fragment. With attachToRoot false, the parent
    // only supplies layout parameters, and the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ViaFragmentBinding>inflateInternal(inflater, R.layout.via_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ViaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ViaFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ViaFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a via_fragment layout. bind looks up the binding for that
    // layout id, and the cast narrows the result to this type.
    return (ViaFragmentBinding) bind(component, view, R.layout.via_fragment);
  }
}
