/*
 * Wraps detail_secondary_button_layout, whose root view is itself the MaterialButton. getRoot
 * therefore returns the button, and the binding has no other view fields. inflate builds the view,
 * and bind checks it and casts it.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * View binding for detail_secondary_button_layout: a single button, the root.
 */
public final class DetailSecondaryButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private DetailSecondaryButtonLayoutBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailSecondaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailSecondaryButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout parameters. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.detail_secondary_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailSecondaryButtonLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A view that is not a MaterialButton fails this cast.
    return new DetailSecondaryButtonLayoutBinding((MaterialButton) rootView);
  }
}
