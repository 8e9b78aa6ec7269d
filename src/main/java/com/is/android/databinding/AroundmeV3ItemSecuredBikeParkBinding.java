/*
 * Wraps the aroundme_v3_item_secured_bike_park layout, whose root must be a LinearLayout, and
 * exposes only that root. Both inflate overloads end in bind, which wraps a view that already
 * exists.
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

public final class AroundmeV3ItemSecuredBikeParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AroundmeV3ItemSecuredBikeParkBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemSecuredBikeParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemSecuredBikeParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // parent without adding the view. Attaching is then done by hand, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.aroundme_v3_item_secured_bike_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemSecuredBikeParkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AroundmeV3ItemSecuredBikeParkBinding((LinearLayout) rootView);
  }
}
