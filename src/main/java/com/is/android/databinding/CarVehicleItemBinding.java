/*
 * Holds typed references to the car_vehicle_item layout: title, description and distance TextViews
 * in a ConstraintLayout root. Both inflate overloads inflate the layout and then call bind. bind
 * finds each text view by id, in the order description, distance, title. It reuses the root view
 * as the root field and throws a NullPointerException naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CarVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  /**
   * Same object as getRoot: bind assigns the cast root view here rather than looking it up.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView title;

  private CarVehicleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView distance, @NonNull ConstraintLayout root,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.distance = distance;
    this.root = root;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so parent only supplies layout
    // params. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.car_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarVehicleItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id holding the missing view's id for the
    // message below.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      // No lookup, so id is unchanged. A root that is not a ConstraintLayout throws
      // ClassCastException here, before title is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CarVehicleItemBinding((ConstraintLayout) rootView, description, distance, root,
          title);
    }
    // For example, if distance is missing, title is never looked up and the message names
    // distance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
