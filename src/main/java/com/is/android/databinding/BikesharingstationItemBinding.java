/*
 * Holds typed references to the views of the bikesharingstation_item layout under a LinearLayout
 * root. inflate creates the layout and passes it to bind. bind looks up each of the ten required
 * ids in a fixed order and builds the holder only if all of them are present. Otherwise it throws,
 * naming the first id that was missing.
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
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class BikesharingstationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bikesTxt;

  @NonNull
  public final RelativeLayout containerBikeAvailable;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final RelativeLayout containerPlacesAvailable;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView placesAvailable;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  private BikesharingstationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView bikesTxt, @NonNull RelativeLayout containerBikeAvailable,
      @NonNull LinearLayout containerInfo, @NonNull LinearLayout containerItem,
      @NonNull RelativeLayout containerPlacesAvailable, @NonNull TextView name,
      @NonNull TextView placesAvailable, @NonNull TextView text, @NonNull TextView text2) {
    this.rootView = rootView;
    this.address = address;
    this.bikesTxt = bikesTxt;
    this.containerBikeAvailable = containerBikeAvailable;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.containerPlacesAvailable = containerPlacesAvailable;
    this.name = name;
    this.placesAvailable = placesAvailable;
    this.text = text;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BikesharingstationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for LayoutParams, but attachment is done by hand below so that bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.bikesharingstation_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikesharingstationItemBinding bind(@NonNull View rootView) {
    // id always holds the id being checked, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping the constructor
    // and reaching the throw below.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bikes_txt;
      TextView bikesTxt = rootView.findViewById(id);
      if (bikesTxt == null) {
        break missingId;
      }

      id = R.id.container_bike_available;
      RelativeLayout containerBikeAvailable = rootView.findViewById(id);
      if (containerBikeAvailable == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_item;
      LinearLayout containerItem = rootView.findViewById(id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.container_places_available;
      RelativeLayout containerPlacesAvailable = rootView.findViewById(id);
      if (containerPlacesAvailable == null) {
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

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires the root view to be a LinearLayout, or it throws a ClassCastException.
      return new BikesharingstationItemBinding((LinearLayout) rootView, address, bikesTxt,
          containerBikeAvailable, containerInfo, containerItem, containerPlacesAvailable, name,
          placesAvailable, text, text2);
    }
    // The numeric id is turned into its resource name so the message names the view, for example
    // the address view when that lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
