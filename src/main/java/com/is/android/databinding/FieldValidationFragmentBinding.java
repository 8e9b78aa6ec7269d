/*
 * Binds the field_validation_fragment layout with plain view binding. inflate loads the layout,
 * and bind looks up six required child views by id and wraps them with the root. The lookups stop
 * at the first missing view and throw a NullPointerException that names its id, so a layout
 * without any of them fails at bind time. bind casts the root to RelativeLayout, so the layout's
 * root must be one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class FieldValidationFragmentBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it as a RelativeLayout rather than a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final TextView errorTextMessage;

  @NonNull
  public final TextInputLayout fieldWrapper;

  @NonNull
  public final TextView registerFormConfirmCodeHelpText;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText validateField;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FieldValidationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button checkButton, @NonNull TextView errorTextMessage,
      @NonNull TextInputLayout fieldWrapper, @NonNull TextView registerFormConfirmCodeHelpText,
      @NonNull TextView title, @NonNull EditText validateField) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.errorTextMessage = errorTextMessage;
    this.fieldWrapper = fieldWrapper;
    this.registerFormConfirmCodeHelpText = registerFormConfirmCodeHelpText;
    this.title = title;
    this.validateField = validateField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FieldValidationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; it is added afterwards, so bind gets the layout's own
    // root. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.field_validation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FieldValidationFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being sought. The
    // return inside runs only when all six views are found.
    missingId: {
      id = R.id.check_button;
      Button checkButton = (Button) rootView.findViewById(id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.errorTextMessage;
      TextView errorTextMessage = (TextView) rootView.findViewById(id);
      if (errorTextMessage == null) {
        break missingId;
      }

      id = R.id.fieldWrapper;
      TextInputLayout fieldWrapper = (TextInputLayout) rootView.findViewById(id);
      if (fieldWrapper == null) {
        break missingId;
      }

      id = R.id.register_form_confirm_code_help_text;
      TextView registerFormConfirmCodeHelpText = (TextView) rootView.findViewById(id);
      if (registerFormConfirmCodeHelpText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validateField;
      EditText validateField = (EditText) rootView.findViewById(id);
      if (validateField == null) {
        break missingId;
      }

      return new FieldValidationFragmentBinding((RelativeLayout) rootView, checkButton,
          errorTextMessage, fieldWrapper, registerFormConfirmCodeHelpText, title, validateField);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
