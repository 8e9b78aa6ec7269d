/*
 * Binds the user_preferences_spinner_textview layout, whose root is itself the single TextView, so
 * there are no child lookups: bind only checks for null and casts.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserPreferencesSpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private UserPreferencesSpinnerTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added if asked; a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.user_preferences_spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSpinnerTextviewBinding bind(@NonNull View rootView) {
    // Explicit check, because no child lookup exists that would fail first on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new UserPreferencesSpinnerTextviewBinding((TextView) rootView);
  }
}
