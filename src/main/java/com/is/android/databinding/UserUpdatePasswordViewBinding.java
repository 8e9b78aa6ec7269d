/*
 * Holds the typed views of the user_update_password_view layout: a card with old, new and
 * confirm-new password inputs, each wrapped in a TextInputLayout, plus a title. It provides static
 * factories to inflate that layout or bind an existing view to it. It declares no bindable
 * variables, so callers read and write the EditText fields directly. When the activity layout
 * includes it, the activity's concrete binding gets an instance through its include mapping and
 * drives its rebinding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public abstract class UserUpdatePasswordViewBinding extends ViewDataBinding {
  /**
   * The nine view fields are final and non-null, set once by the constructor from the mapped
   * views.
   */
  @NonNull
  public final LinearLayout LayoutCredentials;

  @NonNull
  public final TextInputLayout confirmNewPassCodeWrapper;

  @NonNull
  public final EditText confirmNewPasswordText;

  @NonNull
  public final CardView item;

  @NonNull
  public final TextInputLayout newPassCodeWrapper;

  @NonNull
  public final EditText newPasswordText;

  @NonNull
  public final TextInputLayout oldPassCodeWrapper;

  @NonNull
  public final EditText oldPasswordText;

  @NonNull
  public final TextView titleChangePassword;

  /**
   * The local field count is supplied by the concrete subclass and passed straight to
   * ViewDataBinding.
   */
  protected UserUpdatePasswordViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayoutCredentials,
      TextInputLayout confirmNewPassCodeWrapper, EditText confirmNewPasswordText, CardView item,
      TextInputLayout newPassCodeWrapper, EditText newPasswordText,
      TextInputLayout oldPassCodeWrapper, EditText oldPasswordText,
      TextView titleChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutCredentials = LayoutCredentials;
    this.confirmNewPassCodeWrapper = confirmNewPassCodeWrapper;
    this.confirmNewPasswordText = confirmNewPasswordText;
    this.item = item;
    this.newPassCodeWrapper = newPassCodeWrapper;
    this.newPasswordText = newPasswordText;
    this.oldPassCodeWrapper = oldPassCodeWrapper;
    this.oldPasswordText = oldPasswordText;
    this.titleChangePassword = titleChangePassword;
  }

  @NonNull
  public static UserUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_password_view, root,
   * attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static UserUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.user_update_password_view and returns the binding typed to
    // this class.
    return ViewDataBinding.<UserUpdatePasswordViewBinding>inflateInternal(inflater, R.layout.user_update_password_view, root, attachToRoot, component);
  }

  @NonNull
  public static UserUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.user_update_password_view, null,
   * false, component)
   */
  @NonNull
  @Deprecated
  public static UserUpdatePasswordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the new hierarchy detached from any container.
    return ViewDataBinding.<UserUpdatePasswordViewBinding>inflateInternal(inflater, R.layout.user_update_password_view, null, false, component);
  }

  public static UserUpdatePasswordViewBinding bind(@NonNull View view) {
    // Falls back to the default component when the caller supplies none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static UserUpdatePasswordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the superclass bind which binding to create for this view, or which one
    // already attached to it to return.
    return (UserUpdatePasswordViewBinding)bind(component, view, R.layout.user_update_password_view);
  }
}
