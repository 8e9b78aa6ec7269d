/*
 * Binds a layout whose root is a single Space view with no children, so bind makes no ID lookups:
 * it only checks the view for null and casts it. inflate creates the layout and sends it through
 * bind, like the other bindings.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RegisterVianavigoFooterSpaceLayoutBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private RegisterVianavigoFooterSpaceLayoutBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterVianavigoFooterSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterVianavigoFooterSpaceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_vianavigo_footer_space_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterVianavigoFooterSpaceLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup would fail to catch a null root. The exception
    // message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an androidx.legacy Space.
    return new RegisterVianavigoFooterSpaceLayoutBinding((Space) rootView);
  }
}
