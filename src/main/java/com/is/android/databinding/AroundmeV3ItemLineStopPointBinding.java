/*
 * Inflates the aroundme_v3_item_line_stop_point layout and wraps its LinearLayout root, with no
 * child lookups. Callers reach the view tree only through getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundmeV3ItemLineStopPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AroundmeV3ItemLineStopPointBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemLineStopPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemLineStopPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation rather than by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.aroundme_v3_item_line_stop_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemLineStopPointBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this explicit check is the only thing that keeps
    // getRoot from returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AroundmeV3ItemLineStopPointBinding((LinearLayout) rootView);
  }
}
