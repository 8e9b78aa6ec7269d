/*
 * Binds the crowdsourcing_elevator_error_view layout, whose root is itself the one TextView the
 * holder exposes. bind does no child lookups and so has no missing-id path; it only checks for
 * null and casts.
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

public final class CrowdsourcingElevatorErrorViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textElevatorApiStatus;

  private CrowdsourcingElevatorErrorViewBinding(@NonNull TextView rootView,
      @NonNull TextView textElevatorApiStatus) {
    this.rootView = rootView;
    this.textElevatorApiStatus = textElevatorApiStatus;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingElevatorErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingElevatorErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.crowdsourcing_elevator_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingElevatorErrorViewBinding bind(@NonNull View rootView) {
    // Null is rejected up front, since the cast below would let a null root through without
    // failing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's only view is its root, so this field and rootView refer to the same TextView. A
    // root of another type throws ClassCastException here.
    TextView textElevatorApiStatus = (TextView) rootView;

    return new CrowdsourcingElevatorErrorViewBinding((TextView) rootView, textElevatorApiStatus);
  }
}
