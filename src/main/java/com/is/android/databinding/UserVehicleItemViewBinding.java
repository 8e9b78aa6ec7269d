/*
 * Wraps a layout whose LinearLayout root holds a single UserVehicleView and exposes both as typed
 * fields. inflate delegates to bind, which resolves that one child by id and throws if it is
 * absent.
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
import com.is.android.views.user.profile.UserVehicleView;

public final class UserVehicleItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserVehicleView vehicleView;

  private UserVehicleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull UserVehicleView vehicleView) {
    this.rootView = rootView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attaching, so the LinearLayout root itself is what bind receives
    // and casts.
    View root = inflater.inflate(R.layout.user_vehicle_item_view, parent, false);
    // Callers asking to attach must supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleItemViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // With one required view, the failure message can only ever name vehicleView.
      id = R.id.vehicleView;
      UserVehicleView vehicleView = rootView.findViewById(id);
      if (vehicleView == null) {
        break missingId;
      }

      // Casting to LinearLayout means a root of any other type throws ClassCastException here.
      return new UserVehicleItemViewBinding((LinearLayout) rootView, vehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
