/*
 * Wraps a ConstraintLayout root that holds a submit button, a skip button, an "or" label, a
 * register button and a separator, and gives a typed final reference to each. Both inflate
 * overloads create the layout and pass it to bind. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find, throwing an exception with that view's resource name.
 * Once built, the binding holds no mutable state; callers read the public fields or getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class RegisterLoginButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final BorderedButtonView ButtonSubmit;

  @NonNull
  public final MaterialButton btnSkip;

  @NonNull
  public final TextView orLabel;

  @NonNull
  public final BorderedButtonView registerButton;

  /**
   * This is the same object as rootView_, because bind casts the root view twice, so this field
   * and getRoot() return the identical ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View separator;

  private RegisterLoginButtonLayoutBinding(@NonNull ConstraintLayout rootView_,
      @NonNull BorderedButtonView ButtonSubmit, @NonNull MaterialButton btnSkip,
      @NonNull TextView orLabel, @NonNull BorderedButtonView registerButton,
      @NonNull ConstraintLayout rootView, @NonNull View separator) {
    this.rootView_ = rootView_;
    this.ButtonSubmit = ButtonSubmit;
    this.btnSkip = btnSkip;
    this.orLabel = orLabel;
    this.registerButton = registerButton;
    this.rootView = rootView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static RegisterLoginButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLoginButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the view is added by
    // hand below; when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.register_login_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLoginButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, a failed lookup breaks out while id still holds the ID that was
    // searched, so the code after the block can name it in the error.
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = rootView.findViewById(id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.orLabel;
      TextView orLabel = rootView.findViewById(id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.registerButton;
      BorderedButtonView registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      // The cast expects the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, before the separator is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      return new RegisterLoginButtonLayoutBinding((ConstraintLayout) rootView, ButtonSubmit,
          btnSkip, orLabel, registerButton, rootView_, separator);
    }
    // Turns the numeric ID into its full resource name (package, type and entry) for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
