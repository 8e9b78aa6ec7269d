/*
 * Holds typed references to the views of one vehicle list item: four images and four text fields
 * under a ConstraintLayout root. The two inflate overloads end in bind, which fetches each view by
 * id in a fixed order. It constructs the holder only when every lookup succeeds; otherwise it
 * throws with the name of the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * Instances come only from bind, through the private constructor, so every public field is
 * non-null once a holder exists.
 */
public final class UserVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imagePlaces;

  @NonNull
  public final ImageView imageVehicle;

  @NonNull
  public final ImageView ivVehicleColor;

  @NonNull
  public final ImageView selectedCar;

  @NonNull
  public final TextView textAvailablePlaces;

  @NonNull
  public final TextView textVehicleBrand;

  @NonNull
  public final TextView textVehicleModel;

  @NonNull
  public final TextView tvVehicleColor;

  private UserVehicleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imagePlaces, @NonNull ImageView imageVehicle,
      @NonNull ImageView ivVehicleColor, @NonNull ImageView selectedCar,
      @NonNull TextView textAvailablePlaces, @NonNull TextView textVehicleBrand,
      @NonNull TextView textVehicleModel, @NonNull TextView tvVehicleColor) {
    this.rootView = rootView;
    this.imagePlaces = imagePlaces;
    this.imageVehicle = imageVehicle;
    this.ivVehicleColor = ivVehicleColor;
    this.selectedCar = selectedCar;
    this.textAvailablePlaces = textAvailablePlaces;
    this.textVehicleBrand = textVehicleBrand;
    this.textVehicleModel = textVehicleModel;
    this.tvVehicleColor = tvVehicleColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root rather than the parent, which
    // bind needs for its cast.
    View root = inflater.inflate(R.layout.user_vehicle_item, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVehicleItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups run in field order. For example, if image_places is found but image_vehicle is not,
    // the block exits with id equal to R.id.image_vehicle and the later ids are never checked.
    missingId: {
      id = R.id.image_places;
      ImageView imagePlaces = rootView.findViewById(id);
      if (imagePlaces == null) {
        break missingId;
      }

      id = R.id.image_vehicle;
      ImageView imageVehicle = rootView.findViewById(id);
      if (imageVehicle == null) {
        break missingId;
      }

      id = R.id.iv_vehicle_color;
      ImageView ivVehicleColor = rootView.findViewById(id);
      if (ivVehicleColor == null) {
        break missingId;
      }

      id = R.id.selected_car;
      ImageView selectedCar = rootView.findViewById(id);
      if (selectedCar == null) {
        break missingId;
      }

      id = R.id.text_available_places;
      TextView textAvailablePlaces = rootView.findViewById(id);
      if (textAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.text_vehicle_brand;
      TextView textVehicleBrand = rootView.findViewById(id);
      if (textVehicleBrand == null) {
        break missingId;
      }

      id = R.id.text_vehicle_model;
      TextView textVehicleModel = rootView.findViewById(id);
      if (textVehicleModel == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_color;
      TextView tvVehicleColor = rootView.findViewById(id);
      if (tvVehicleColor == null) {
        break missingId;
      }

      return new UserVehicleItemBinding((ConstraintLayout) rootView, imagePlaces, imageVehicle,
          ivVehicleColor, selectedCar, textAvailablePlaces, textVehicleBrand, textVehicleModel,
          tvVehicleColor);
    }
    // getResourceName turns the numeric id into its resource name for the message; an id unknown
    // to the resources would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
