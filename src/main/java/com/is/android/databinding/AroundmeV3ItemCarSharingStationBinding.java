/*
 * Binds the aroundme_v3_item_car_sharing_station layout: a LinearLayout root that must contain a
 * LinearLayout under cars_layout. The inflate overloads build the view and pass it to bind. bind
 * looks up that one child and throws a NullPointerException naming cars_layout if it is absent, so
 * both references in a returned binding are non-null.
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

public final class AroundmeV3ItemCarSharingStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout carsLayout;

  private AroundmeV3ItemCarSharingStationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout carsLayout) {
    this.rootView = rootView;
    this.carsLayout = carsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemCarSharingStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemCarSharingStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is added explicitly below when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.aroundme_v3_item_car_sharing_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemCarSharingStationBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here always reports R.id.cars_layout.
    missingId: {
      id = R.id.cars_layout;
      LinearLayout carsLayout = (LinearLayout) rootView.findViewById(id);
      if (carsLayout == null) {
        break missingId;
      }

      // Both the root cast and the child cast assume LinearLayout. A different type throws
      // ClassCastException.
      return new AroundmeV3ItemCarSharingStationBinding((LinearLayout) rootView, carsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
