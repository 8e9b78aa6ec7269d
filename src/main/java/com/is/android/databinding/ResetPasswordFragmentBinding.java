/*
 * Declares the data-binding type for the password-reset layout: nine final view references plus a
 * bindable PasswordResetViewModel. setViewModel is abstract, so any instance comes back from
 * ViewDataBinding's inflateInternal or bind as a subclass that implements it. The overloads
 * without a component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads, which do the actual inflating or binding. Unlike the ViewBinding classes, the fields
 * carry no null annotations, and the views are handed in already resolved.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.passwordreset.PasswordResetViewModel;

public abstract class ResetPasswordFragmentBinding extends ViewDataBinding {

  public final ConstraintLayout clUpdatePasswordInput;

  public final EditText etUpdatePasswordField;

  public final ImageView ivUpdatePasswordVisibility;

  public final Button tvUpdatePasswordContactUs;

  public final TextView tvUpdatePasswordIssueDesc;

  public final TextView tvUpdatePasswordLengthAlert;

  public final TextView tvUpdatePasswordTitle;

  public final Button tvUpdatePasswordValidate;

  public final TextView tvUpdatePasswordWriteDesc;

  @Bindable
  protected PasswordResetViewModel mViewModel;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; this constructor
   * only stores the views it receives.
   */
  protected ResetPasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clUpdatePasswordInput, EditText etUpdatePasswordField,
      ImageView ivUpdatePasswordVisibility, Button tvUpdatePasswordContactUs,
      TextView tvUpdatePasswordIssueDesc, TextView tvUpdatePasswordLengthAlert,
      TextView tvUpdatePasswordTitle, Button tvUpdatePasswordValidate,
      TextView tvUpdatePasswordWriteDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clUpdatePasswordInput = clUpdatePasswordInput;
    this.etUpdatePasswordField = etUpdatePasswordField;
    this.ivUpdatePasswordVisibility = ivUpdatePasswordVisibility;
    this.tvUpdatePasswordContactUs = tvUpdatePasswordContactUs;
    this.tvUpdatePasswordIssueDesc = tvUpdatePasswordIssueDesc;
    this.tvUpdatePasswordLengthAlert = tvUpdatePasswordLengthAlert;
    this.tvUpdatePasswordTitle = tvUpdatePasswordTitle;
    this.tvUpdatePasswordValidate = tvUpdatePasswordValidate;
    this.tvUpdatePasswordWriteDesc = tvUpdatePasswordWriteDesc;
  }

  /**
   * Abstract, so this type cannot be built directly; inflate or bind returns an instance that
   * implements this method.
   */
  public abstract void setViewModel(PasswordResetViewModel viewModel);

  public PasswordResetViewModel getViewModel() {
    return mViewModel;
  }

  public static ResetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // This overload takes no component and passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal inflates reset_password_fragment under root, attaches it when attachToRoot
    // is true, and returns the binding typed to this class.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, root, attachToRoot, component);
  }

  public static ResetPasswordFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding inflate(LayoutInflater inflater, Object component) {
    // A null root and attach false create the view detached, with no parent layout params.
    return ViewDataBinding.<ResetPasswordFragmentBinding>inflateInternal(inflater, R.layout.reset_password_fragment, null, false, component);
  }

  public static ResetPasswordFragmentBinding bind(View view) {
    // The one-argument bind uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ResetPasswordFragmentBinding bind(View view, Object component) {
    // The cast depends on the view having been inflated from reset_password_fragment; the layout
    // ID is passed so ViewDataBinding can pick the binding that matches it.
    return (ResetPasswordFragmentBinding)bind(component, view, R.layout.reset_password_fragment);
  }
}
