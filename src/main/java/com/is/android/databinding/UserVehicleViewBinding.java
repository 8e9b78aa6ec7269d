/*
 * Exposes typed references for a vehicles section whose LinearLayout root contains a title row, an
 * add button, a title text and a container for vehicle entries. bind looks up four children by id
 * in order and throws with the first missing id. It fills a fifth field with the root itself.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserVehicleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addVehicleTitleLayout;

  @NonNull
  public final AppCompatImageView buttonAddVehicle;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout itemUserOneVehicle;

  @NonNull
  public final TextView textviewTitleVehicles;

  @NonNull
  public final LinearLayout viewVehicles;

  private UserVehicleViewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addVehicleTitleLayout,
      @NonNull AppCompatImageView buttonAddVehicle,
      @NonNull LinearLayout itemUserOneVehicle, @NonNull TextView textviewTitleVehicles,
      @NonNull LinearLayout viewVehicles) {
    this.rootView = rootView;
    this.addVehicleTitleLayout = addVehicleTitleLayout;
    this.buttonAddVehicle = buttonAddVehicle;
    this.itemUserOneVehicle = itemUserOneVehicle;
    this.textviewTitleVehicles = textviewTitleVehicles;
    this.viewVehicles = viewVehicles;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind gets the LinearLayout root that both
    // itemUserOneVehicle and rootView reference.
    View root = inflater.inflate(R.layout.user_vehicle_view, parent, false);
    // A true attachToParent requires a non-null parent, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Suppose add_vehicle_title_layout and button_add_vehicle resolve but textview_title_vehicles
    // does not. The exception then names textview_title_vehicles, and view_vehicles is never
    // searched.
    missingId: {
      id = R.id.add_vehicle_title_layout;
      RelativeLayout addVehicleTitleLayout = rootView.findViewById(id);
      if (addVehicleTitleLayout == null) {
        break missingId;
      }

      id = R.id.button_add_vehicle;
      AppCompatImageView buttonAddVehicle = rootView.findViewById(id);
      if (buttonAddVehicle == null) {
        break missingId;
      }

      // No id lookup is done for this field because the root is reused, so it cannot cause a
      // missing-view error. The cast still throws ClassCastException for a root that is not a
      // LinearLayout.
      LinearLayout itemUserOneVehicle = (LinearLayout) rootView;

      id = R.id.textview_title_vehicles;
      TextView textviewTitleVehicles = rootView.findViewById(id);
      if (textviewTitleVehicles == null) {
        break missingId;
      }

      id = R.id.view_vehicles;
      LinearLayout viewVehicles = rootView.findViewById(id);
      if (viewVehicles == null) {
        break missingId;
      }

      return new UserVehicleViewBinding((LinearLayout) rootView, addVehicleTitleLayout,
          buttonAddVehicle, itemUserOneVehicle, textviewTitleVehicles, viewVehicles);
    }
    // id still holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
