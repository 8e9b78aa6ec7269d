/*
 * Gives typed access to the seven required views of the profile_code_fragment layout, whose root
 * must be a ConstraintLayout. Callers reach bind either directly with an existing tree or through
 * inflate. bind checks the ids in a fixed order and throws a NullPointerException naming the first
 * absent one before any instance is made. The fields ButtonSubmit, TextResend and TextSent keep
 * the capitalised spelling of their ids, while snake_case ids such as close_dialog map to
 * camelCase fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class ProfileCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's BorderedButtonView, so the view under this id must be that class or a
   * subclass.
   */
  @NonNull
  public final BorderedButtonView ButtonSubmit;

  @NonNull
  public final TextView TextResend;

  @NonNull
  public final TextView TextSent;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final AppCompatTextView titleRegistrationSteps;

  @NonNull
  public final EditText verificationCode;

  /**
   * The wrapper and the verificationCode EditText are looked up separately, and both must exist.
   */
  @NonNull
  public final TextInputLayout verificationCodeWrapper;

  private ProfileCodeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderedButtonView ButtonSubmit, @NonNull TextView TextResend,
      @NonNull TextView TextSent, @NonNull ImageView closeDialog,
      @NonNull AppCompatTextView titleRegistrationSteps, @NonNull EditText verificationCode,
      @NonNull TextInputLayout verificationCodeWrapper) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
    this.TextResend = TextResend;
    this.TextSent = TextSent;
    this.closeDialog = closeDialog;
    this.titleRegistrationSteps = titleRegistrationSteps;
    this.verificationCode = verificationCode;
    this.verificationCodeWrapper = verificationCodeWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the inflated root and the parent only
    // supplies layout params. The addView that follows needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.profile_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCodeFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id in "id".
    int id;
    // Lookups run in this order: ButtonSubmit, TextResend, TextSent, close_dialog,
    // title_registration_steps, verification_code, verification_code_wrapper. If both close_dialog
    // and verification_code are missing, the error names close_dialog.
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = rootView.findViewById(id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.TextResend;
      TextView TextResend = rootView.findViewById(id);
      if (TextResend == null) {
        break missingId;
      }

      id = R.id.TextSent;
      TextView TextSent = rootView.findViewById(id);
      if (TextSent == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = rootView.findViewById(id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.title_registration_steps;
      AppCompatTextView titleRegistrationSteps = rootView.findViewById(id);
      if (titleRegistrationSteps == null) {
        break missingId;
      }

      id = R.id.verification_code;
      EditText verificationCode = rootView.findViewById(id);
      if (verificationCode == null) {
        break missingId;
      }

      id = R.id.verification_code_wrapper;
      TextInputLayout verificationCodeWrapper = rootView.findViewById(id);
      if (verificationCodeWrapper == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast fails with a ClassCastException
      // instead of the missing-view error.
      return new ProfileCodeFragmentBinding((ConstraintLayout) rootView, ButtonSubmit, TextResend,
          TextSent, closeDialog, titleRegistrationSteps, verificationCode, verificationCodeWrapper);
    }
    // The id becomes its full resource name first; a missing verification code field gives a
    // message ending in id/verification_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
