/*
 * Exposes the views of the user_update_activity layout as typed fields and offers static factories
 * that inflate that layout or bind an existing view to it. Two fields hold the bindings of
 * included layouts, the contact fields view and the password view. The constructor registers both
 * with setContainedBinding, so this binding drives their rebinding and lifecycle. The factories
 * without a component argument fall back to DataBindingUtil.getDefaultComponent() and pass through
 * the deprecated overloads, which call inflateInternal or bind with R.layout.user_update_activity.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesView;

public abstract class UserUpdateActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final UserPreferencesView infoPrefUser;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserUpdateFieldsViewBinding updateItemContact;

  @NonNull
  public final UserUpdatePasswordViewBinding userUpdatePassword;

  protected UserUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, UserPreferencesView infoPrefUser, ScrollView scrollView,
      Toolbar toolbar, UserUpdateFieldsViewBinding updateItemContact,
      UserUpdatePasswordViewBinding userUpdatePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.infoPrefUser = infoPrefUser;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.updateItemContact = updateItemContact;
    // Registering the included binding as contained ties it to this parent; the concrete binding
    // then forwards invalidateAll, hasPendingBindings and setLifecycleOwner to it.
    setContainedBinding(this.updateItemContact);
    this.userUpdatePassword = userUpdatePassword;
    setContainedBinding(this.userUpdatePassword);
  }

  @NonNull
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; root and attachToRoot reach the
    // inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_activity, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_update_activity and returns its binding, so the type
    // parameter must match that layout.
    return ViewDataBinding.<UserUpdateActivityBinding>inflateInternal(inflater, R.layout.user_update_activity, root, attachToRoot, component);
  }

  @NonNull
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_activity, null, false,
   * component)
   */
  @NonNull
  @Deprecated
  public static UserUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached hierarchy, whose root the caller
    // gets from the returned binding.
    return ViewDataBinding.<UserUpdateActivityBinding>inflateInternal(inflater, R.layout.user_update_activity, null, false, component);
  }

  public static UserUpdateActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserUpdateActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a user_update_activity hierarchy, because the superclass bind
    // looks up the binding for that layout id.
    return (UserUpdateActivityBinding)bind(component, view, R.layout.user_update_activity);
  }
}
