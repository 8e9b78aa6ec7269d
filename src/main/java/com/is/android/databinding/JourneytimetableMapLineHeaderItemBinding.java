/*
 * Binds the journeytimetable_map_line_header_item layout: its RelativeLayout root plus two
 * children, a RelativeLayout and an ImageView named mode. inflate always creates the view
 * unattached, adds it to the parent when asked, and hands it to bind. bind looks up both children
 * by ID and throws on the first one that is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class JourneytimetableMapLineHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final ImageView mode;

  private JourneytimetableMapLineHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerDepartureNow, @NonNull ImageView mode) {
    this.rootView = rootView;
    this.containerDepartureNow = containerDepartureNow;
    this.mode = mode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own view, which bind needs,
    // while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.journeytimetable_map_line_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableMapLineHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, container first, so when both views are absent the error names only
    // container_departure_now.
    missingId: {
      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = rootView.findViewById(id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.mode;
      ImageView mode = rootView.findViewById(id);
      if (mode == null) {
        break missingId;
      }

      // Casting the given view to RelativeLayout assumes bind received the layout root and not
      // some other view.
      return new JourneytimetableMapLineHeaderItemBinding((RelativeLayout) rootView,
          containerDepartureNow, mode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
