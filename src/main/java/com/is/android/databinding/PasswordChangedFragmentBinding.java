/*
 * Declares the data-binding type for the password-changed screen: a check image, a message, a
 * validate button and a bindable view model that a concrete subclass stores through setViewModel.
 * Each inflate and bind overload without a component looks up the default binding component. It
 * then forwards to its component-taking twin, which asks ViewDataBinding to inflate or bind the
 * password_changed_fragment layout and produce the concrete binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.passwordchanged.PasswordChangedViewModel;

public abstract class PasswordChangedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPasswordChangedCheck;

  @NonNull
  public final TextView tvPasswordChangedMessage;

  @NonNull
  public final Button tvUpdatePasswordValidate;

  /**
   * getViewModel returns null until setViewModel supplies a model.
   */
  @Bindable
  protected PasswordChangedViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks, and the
   * three views arrive already resolved from the layout.
   */
  protected PasswordChangedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPasswordChangedCheck, TextView tvPasswordChangedMessage,
      Button tvUpdatePasswordValidate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPasswordChangedCheck = ivPasswordChangedCheck;
    this.tvPasswordChangedMessage = tvPasswordChangedMessage;
    this.tvUpdatePasswordValidate = tvUpdatePasswordValidate;
  }

  public abstract void setViewModel(@Nullable PasswordChangedViewModel viewModel);

  @Nullable
  public PasswordChangedViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PasswordChangedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is not attached anywhere.
    return ViewDataBinding.<PasswordChangedFragmentBinding>inflateInternal(inflater, R.layout.password_changed_fragment, null, false, component);
  }

  public static PasswordChangedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PasswordChangedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind works against this layout id, and the cast narrows its result to this type.
    return (PasswordChangedFragmentBinding)bind(component, view, R.layout.password_changed_fragment);
  }
}
