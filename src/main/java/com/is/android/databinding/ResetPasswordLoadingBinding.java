/*
 * Abstract data binding for the loading layout that exposes its progress bar. Every inflate and
 * bind overload resolves to R.layout.reset_password_loading. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class ResetPasswordLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks;
   * ResetPasswordLoadingBindingImpl passes 0.
   */
  protected ResetPasswordLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only helps shape
    // the layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.reset_password_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ResetPasswordLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<ResetPasswordLoadingBinding>inflateInternal(inflater, R.layout.reset_password_loading, null, false, component);
  }

  public static ResetPasswordLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the loading layout.
    return (ResetPasswordLoadingBinding)bind(component, view, R.layout.reset_password_loading);
  }
}
