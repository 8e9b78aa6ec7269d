/*
 * Binds three image buttons for map actions that are inflated directly into a caller-supplied
 * parent. There is only one inflate overload, and it needs a parent. After inflating into it, bind
 * searches the parent itself, so the parent becomes the binding's root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GenericMapBasicActionsLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton mapCenterToLocation;

  @NonNull
  public final ImageButton mapCenterToPoint;

  @NonNull
  public final ImageButton mapSatellite;

  private GenericMapBasicActionsLayoutBinding(@NonNull View rootView,
      @NonNull ImageButton mapCenterToLocation, @NonNull ImageButton mapCenterToPoint,
      @NonNull ImageButton mapSatellite) {
    this.rootView = rootView;
    this.mapCenterToLocation = mapCenterToLocation;
    this.mapCenterToPoint = mapCenterToPoint;
    this.mapSatellite = mapSatellite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapBasicActionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the parent is both the inflation target and the view returned by
    // getRoot.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflater adds the inflated content to the
    // parent.
    inflater.inflate(R.layout.generic_map_basic_actions_layout, parent);
    // Binding on the parent searches everything it contains, so views already in the parent with
    // the same ids could be matched first.
    return bind(parent);

  }

  @NonNull
  public static GenericMapBasicActionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched in order: center-to-location, center-to-point, satellite; the first missing id
      // stops the search.
      id = R.id.map_center_to_location;
      ImageButton mapCenterToLocation = rootView.findViewById(id);
      if (mapCenterToLocation == null) {
        break missingId;
      }

      id = R.id.map_center_to_point;
      ImageButton mapCenterToPoint = rootView.findViewById(id);
      if (mapCenterToPoint == null) {
        break missingId;
      }

      id = R.id.map_satellite;
      ImageButton mapSatellite = rootView.findViewById(id);
      if (mapSatellite == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new GenericMapBasicActionsLayoutBinding(rootView, mapCenterToLocation, mapCenterToPoint,
          mapSatellite);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
