/*
 * Binds the submit_button layout, whose root is itself a BorderedButtonView. bind performs no id
 * lookup: it casts the given view and stores that same object both as the root and as
 * ButtonSubmit.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class SubmitButtonBinding implements ViewBinding {
  @NonNull
  private final BorderedButtonView rootView;

  @NonNull
  public final BorderedButtonView ButtonSubmit;

  private SubmitButtonBinding(@NonNull BorderedButtonView rootView,
      @NonNull BorderedButtonView ButtonSubmit) {
    this.rootView = rootView;
    this.ButtonSubmit = ButtonSubmit;
  }

  @Override
  @NonNull
  public BorderedButtonView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.submit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitButtonBinding bind(@NonNull View rootView) {
    // With no lookup to fail, the only checks are this explicit null test and the cast below,
    // which throws ClassCastException for a root of any other type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ButtonSubmit and rootView end up as the same object, so a change made through either field
    // affects the one view.
    BorderedButtonView ButtonSubmit = (BorderedButtonView) rootView;

    return new SubmitButtonBinding((BorderedButtonView) rootView, ButtonSubmit);
  }
}
