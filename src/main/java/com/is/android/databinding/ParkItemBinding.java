/*
 * Gives typed access to the nine views of a park list row: text views for name, city, information
 * and available places, three containers, a places title and a realtime image, all under a
 * LinearLayout root. inflate creates the row and hands it to bind, and bind can also wrap a row
 * inflated elsewhere. Lookups run in a fixed order and the first missing id stops the search, so
 * later views are not checked once one is absent.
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

public final class ParkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final RelativeLayout containerPlacesAvailable;

  @NonNull
  public final TextView informations;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placesAvailable;

  @NonNull
  public final AppCompatImageView realtime;

  @NonNull
  public final TextView titlePlaces;

  private ParkItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
      @NonNull RelativeLayout containerPlacesAvailable, @NonNull TextView informations,
      @NonNull TextView name, @NonNull TextView placesAvailable,
      @NonNull AppCompatImageView realtime, @NonNull TextView titlePlaces) {
    this.rootView = rootView;
    this.city = city;
    this.containerId = containerId;
    this.containerModes = containerModes;
    this.containerPlacesAvailable = containerPlacesAvailable;
    this.informations = informations;
    this.name = name;
    this.placesAvailable = placesAvailable;
    this.realtime = realtime;
    this.titlePlaces = titlePlaces;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand overload: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. Attaching is a separate step so that bind receives
    // the row itself, and a true attachToParent with a null parent ends in a NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.park_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Each break leaves this block with id set to the view that was not found, which skips the
    // constructor call.
    missingId: {
      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container_id;
      LinearLayout containerId = rootView.findViewById(id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = rootView.findViewById(id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.container_places_available;
      RelativeLayout containerPlacesAvailable = rootView.findViewById(id);
      if (containerPlacesAvailable == null) {
        break missingId;
      }

      id = R.id.informations;
      TextView informations = rootView.findViewById(id);
      if (informations == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.places_available;
      TextView placesAvailable = rootView.findViewById(id);
      if (placesAvailable == null) {
        break missingId;
      }

      id = R.id.realtime;
      AppCompatImageView realtime = rootView.findViewById(id);
      if (realtime == null) {
        break missingId;
      }

      // This id is camel case, unlike the snake-case ids above, and it must match the layout's
      // spelling exactly.
      id = R.id.titlePlaces;
      TextView titlePlaces = rootView.findViewById(id);
      if (titlePlaces == null) {
        break missingId;
      }

      return new ParkItemBinding((LinearLayout) rootView, city, containerId, containerModes,
          containerPlacesAvailable, informations, name, placesAvailable, realtime, titlePlaces);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for a row missing the
    // realtime image, the message ends in id/realtime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
