/*
 * Base data binding for journey_settings_fragment, whose only exposed view is a list. The inflate
 * and bind overloads differ only in whether a parent, an attach choice and a binding component are
 * given. The ones without a component fetch DataBindingUtil's default and call the deprecated
 * variants, which hand the layout id to ViewDataBinding to build the concrete subclass.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public abstract class JourneySettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected JourneySettingsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<JourneySettingsFragmentBinding>inflateInternal(inflater, R.layout.journey_settings_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the caller is responsible for adding the
    // returned root to a view tree.
    return ViewDataBinding.<JourneySettingsFragmentBinding>inflateInternal(inflater, R.layout.journey_settings_fragment, null, false, component);
  }

  @NonNull
  public static JourneySettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static JourneySettingsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding by layout id, so the view must have been inflated
    // from journey_settings_fragment for this cast to hold.
    return (JourneySettingsFragmentBinding)bind(component, view, R.layout.journey_settings_fragment);
  }
}
