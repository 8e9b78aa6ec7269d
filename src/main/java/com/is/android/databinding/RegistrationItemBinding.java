/*
 * Inflates registration_item straight into a required parent, then binds that parent, so the
 * label, edit text and TextInputLayout are looked up under the parent. The parent itself becomes
 * the binding's root. There is no one-argument inflate, because a parent must always be given.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class RegistrationItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView label;

  /**
   * Filled from the view with ID layout; the field name differs from that ID.
   */
  @NonNull
  public final TextInputLayout layout_2;

  private RegistrationItemBinding(@NonNull View rootView, @NonNull EditText editText,
      @NonNull TextView label, @NonNull TextInputLayout layout_2) {
    this.rootView = rootView;
    this.editText = editText;
    this.label = label;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here, since it becomes both the inflate target and the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated content is attached to parent, so
    // bind(parent) finds the children under it and getRoot() returns parent rather than a new
    // view.
    inflater.inflate(R.layout.registration_item, parent);
    return bind(parent);
  }

  @NonNull
  public static RegistrationItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order editText, label, layout, and the first one that is missing is the
      // one reported.
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.layout;
      TextInputLayout layout_2 = rootView.findViewById(id);
      if (layout_2 == null) {
        break missingId;
      }

      return new RegistrationItemBinding(rootView, editText, label, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
