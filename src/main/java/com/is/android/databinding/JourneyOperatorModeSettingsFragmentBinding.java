/*
 * Base binding for journey_operator_mode_settings_fragment, built on the data binding library's
 * ViewDataBinding rather than on plain view lookups. It exposes a main switch container, its title
 * and switch, and a list, all set by a subclass through the protected constructor. The static
 * inflate and bind methods only pick a layout id and a binding component and pass them to
 * ViewDataBinding, which creates the concrete subclass. The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.is.android.R;

public abstract class JourneyOperatorModeSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout mainSwitch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchMaterial switchValue;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
   * subclass shown passes zero.
   */
  protected JourneyOperatorModeSettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout mainSwitch, RecyclerView recyclerView,
      SwitchMaterial switchValue, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainSwitch = mainSwitch;
    this.recyclerView = recyclerView;
    this.switchValue = switchValue;
    this.title = title;
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyOperatorModeSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding that the data binding mapper
    // creates for this layout id, cast to this type.
    return ViewDataBinding.<JourneyOperatorModeSettingsFragmentBinding>inflateInternal(inflater, R.layout.journey_operator_mode_settings_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyOperatorModeSettingsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<JourneyOperatorModeSettingsFragmentBinding>inflateInternal(inflater, R.layout.journey_operator_mode_settings_fragment, null, false, component);
  }

  @NonNull
  public static JourneyOperatorModeSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneyOperatorModeSettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout id, because ViewDataBinding.bind
    // picks the binding class by that id.
    return (JourneyOperatorModeSettingsFragmentBinding)bind(component, view, R.layout.journey_operator_mode_settings_fragment);
  }
}
