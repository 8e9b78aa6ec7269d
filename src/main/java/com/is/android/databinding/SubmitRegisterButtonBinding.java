/*
 * Binds the submit_register_button layout, a RelativeLayout root containing a BorderedButtonView
 * with id ButtonSubmit. inflate creates the root detached, adds it to parent when attachToParent
 * is true, and hands it to bind. bind looks up the button and either returns the binding or throws
 * with the id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class SubmitRegisterButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitRegisterButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitRegisterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind searches and
    // casts; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.submit_register_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitRegisterButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.ButtonSubmit;
      BorderedButtonView ButtonSubmit = rootView.findViewById(id);
      if (ButtonSubmit == null) {
        break missingId;
      }

      // Unlike SubmitButtonBinding, the root here is a separate RelativeLayout from the button,
      // and a root of any other type throws ClassCastException at this cast.
      return new SubmitRegisterButtonBinding((RelativeLayout) rootView, ButtonSubmit);
    }
    // The only id that can reach this point is ButtonSubmit, so the message always names that one
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
