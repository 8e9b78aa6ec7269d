/*
 * Binds the stop-row layout, a LinearLayout root holding two TextViews and two nested
 * LinearLayouts, to final fields so callers avoid repeated lookups. inflate builds the view tree
 * and passes it to bind, and bind can also take a tree inflated elsewhere. bind fills the fields
 * only when every lookup succeeds. Otherwise it throws a NullPointerException that names the first
 * id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesStopsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  private SchedulesStopsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.city = city;
    this.containerId = containerId;
    this.containerModes = containerModes;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the row root, which bind then casts; the parent
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.schedules_stops_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in the order city, container_id, container_modes, name, and the first null
    // leaves the block at once. If both city and name are absent, only city is reported, because
    // id still holds R.id.city when the break happens.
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

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other root class
      // fails here with a ClassCastException instead of the missing-id error.
      return new SchedulesStopsItemBinding((LinearLayout) rootView, city, containerId,
          containerModes, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
