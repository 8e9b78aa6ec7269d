/*
 * Wraps a layout made of a single TextView with no id'd children, so the binding holds only its
 * root. inflate goes through bind, which checks for null and casts; there are no child lookups
 * that could fail.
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

public final class CreateAdSpinnerStyleTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private CreateAdSpinnerStyleTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAdSpinnerStyleTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAdSpinnerStyleTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_ad_spinner_style_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAdSpinnerStyleTextviewBinding bind(@NonNull View rootView) {
    // This is the only check, since there are no children to look up. A null argument fails at
    // once, with the parameter's name as the message, instead of failing later at the cast or in a
    // caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreateAdSpinnerStyleTextviewBinding((TextView) rootView);
  }
}
