/*
 * Abstract data-binding base for the user_preferences_view layout. It holds the edit icon, the
 * title and three UserPreferencesSwitchView rows, while UserPreferencesViewBindingImpl fills them
 * in from the mapped views. The static inflate and bind helpers all route through ViewDataBinding,
 * either with the default DataBindingComponent or with one passed in.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesSwitchView;

public abstract class UserPreferencesViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPreferencesEdit;

  @NonNull
  public final TextView titlePreferences;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceEmail;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSmoking;

  @NonNull
  public final UserPreferencesSwitchView userPreferenceSms;

  /**
   * Called only by the generated subclass, which passes the views in this parameter order; the
   * local field count says how many observables it tracks.
   */
  protected UserPreferencesViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPreferencesEdit, TextView titlePreferences,
      UserPreferencesSwitchView userPreferenceEmail,
      UserPreferencesSwitchView userPreferenceSmoking,
      UserPreferencesSwitchView userPreferenceSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPreferencesEdit = ivPreferencesEdit;
    this.titlePreferences = titlePreferences;
    this.userPreferenceEmail = userPreferenceEmail;
    this.userPreferenceSmoking = userPreferenceSmoking;
    this.userPreferenceSms = userPreferenceSms;
  }

  @NonNull
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_preferences_view and returns the binding created for
    // it, cast to this type.
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static UserPreferencesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<UserPreferencesViewBinding>inflateInternal(inflater, R.layout.user_preferences_view, null, false, component);
  }

  @NonNull
  public static UserPreferencesViewBinding bind(@NonNull View view) {
    // Shortcut that passes the default component to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static UserPreferencesViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the generated implementation for the view.
    return (UserPreferencesViewBinding)bind(component, view, R.layout.user_preferences_view);
  }
}
