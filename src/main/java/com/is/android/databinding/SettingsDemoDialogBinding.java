/*
 * Binds the demo-settings dialog layout: a LinearLayout root with two TextInputEditText fields,
 * each in a TextInputLayout. inflate creates the tree detached, attaches it on request and hands
 * it to bind. bind resolves name, nameContainer, password and passwordContainer in that order, and
 * builds the holder only when all four exist. Otherwise it throws a NullPointerException with the
 * missing id's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class SettingsDemoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameContainer;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordContainer;

  private SettingsDemoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameContainer,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordContainer) {
    this.rootView = rootView;
    this.name = name;
    this.nameContainer = nameContainer;
    this.password = password;
    this.passwordContainer = passwordContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDemoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDemoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because the inflater never attaches; attachToParent
    // true with a null parent cannot be honoured by addView.
    View root = inflater.inflate(R.layout.settings_demo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDemoDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // With four lookups in fixed order, a layout missing both nameContainer and password reports
    // nameContainer, the earlier one.
    missingId: {
      id = R.id.name;
      // R.id.name is an app-wide id that other layouts also use, but the search is confined to
      // rootView's subtree, so only this dialog's field can match. A non-TextInputEditText view
      // here throws ClassCastException on assignment.
      TextInputEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      TextInputLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordContainer;
      TextInputLayout passwordContainer = rootView.findViewById(id);
      if (passwordContainer == null) {
        break missingId;
      }

      // name and password share a type, as do the two containers, so positional swaps would
      // compile and bind the wrong fields. The root must be a LinearLayout for the cast.
      return new SettingsDemoDialogBinding((LinearLayout) rootView, name, nameContainer, password,
          passwordContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
