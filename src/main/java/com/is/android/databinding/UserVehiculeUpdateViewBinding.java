/*
 * Gives typed access to the vehicle-editing form: a chip group, a color label and three text-input
 * layouts for brand, make and seats inside a RelativeLayout root. bind looks up five children by
 * id in a fixed order and stops at the first one absent, throwing with its resource name. The
 * fields member is not looked up but reuses the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.is.android.R;

public final class UserVehiculeUpdateViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout fields;

  @NonNull
  public final TextView textVehicleColor;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleBrand;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleMake;

  @NonNull
  public final TextInputLayout textinputlayoutVehicleSeats;

  private UserVehiculeUpdateViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull RelativeLayout fields,
      @NonNull TextView textVehicleColor, @NonNull TextInputLayout textinputlayoutVehicleBrand,
      @NonNull TextInputLayout textinputlayoutVehicleMake,
      @NonNull TextInputLayout textinputlayoutVehicleSeats) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.fields = fields;
    this.textVehicleColor = textVehicleColor;
    this.textinputlayoutVehicleBrand = textinputlayoutVehicleBrand;
    this.textinputlayoutVehicleMake = textinputlayoutVehicleMake;
    this.textinputlayoutVehicleSeats = textinputlayoutVehicleSeats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.user_vehicule_update_view, parent, false);
    // A non-null parent is required whenever attachToParent is true, because addView is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehiculeUpdateViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The order of lookups decides the message. With chipGroup and text_vehicle_color present but
    // textinputlayout_vehicle_brand missing, id is R.id.textinputlayout_vehicle_brand when the
    // block exits.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = rootView.findViewById(id);
      if (chipGroup == null) {
        break missingId;
      }

      // Assigned from the root rather than found by id, so it never triggers the missing-view
      // path. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining lookups.
      RelativeLayout fields = (RelativeLayout) rootView;

      id = R.id.text_vehicle_color;
      TextView textVehicleColor = rootView.findViewById(id);
      if (textVehicleColor == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_brand;
      TextInputLayout textinputlayoutVehicleBrand = rootView.findViewById(id);
      if (textinputlayoutVehicleBrand == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_make;
      TextInputLayout textinputlayoutVehicleMake = rootView.findViewById(id);
      if (textinputlayoutVehicleMake == null) {
        break missingId;
      }

      id = R.id.textinputlayout_vehicle_seats;
      TextInputLayout textinputlayoutVehicleSeats = rootView.findViewById(id);
      if (textinputlayoutVehicleSeats == null) {
        break missingId;
      }

      return new UserVehiculeUpdateViewBinding((RelativeLayout) rootView, chipGroup, fields,
          textVehicleColor, textinputlayoutVehicleBrand, textinputlayoutVehicleMake,
          textinputlayoutVehicleSeats);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as a NullPointerException rather than a null return, so callers see
    // the failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
