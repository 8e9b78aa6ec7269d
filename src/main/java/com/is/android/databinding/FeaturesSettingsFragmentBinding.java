/*
 * Gives typed access to the two views of the features_settings_fragment layout, an info TextView
 * and a RecyclerView, through the androidx ViewDataBinding base. Each inflate or bind overload
 * without a component fills in DataBindingUtil's default component and delegates to the overload
 * that takes one. That overload calls the library with this layout's id. A concrete subclass
 * supplies the view references through the protected constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.is.android.R;

public abstract class FeaturesSettingsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view arguments become final fields, so each binding keeps the same two views for its whole
   * lifetime.
   */
  protected FeaturesSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent and false mean the inflated root is attached nowhere, and the caller must add
    // it.
    return ViewDataBinding.<FeaturesSettingsFragmentBinding>inflateInternal(inflater, R.layout.features_settings_fragment, null, false, component);
  }

  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static FeaturesSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, Object component) {
    return ViewDataBinding.<FeaturesSettingsFragmentBinding>inflateInternal(inflater, R.layout.features_settings_fragment, parent, attachToParent, component);
  }

  public static FeaturesSettingsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FeaturesSettingsFragmentBinding bind(@NonNull View view, Object component) {
    // The layout id lets the library choose the matching binding class, and the cast expects a
    // view inflated from features_settings_fragment.
    return (FeaturesSettingsFragmentBinding)bind(component, view, R.layout.features_settings_fragment);
  }
}
