/*
 * Gives typed access to the airpark_fragment layout: a LinearLayout root holding an included list
 * layout and a map container. bind resolves the included part by id and then wraps it in its own
 * GenericRecyclerviewFragmentBinding, so the included layout's children are reachable through that
 * nested binding. Both inflate overloads inflate the layout and end in bind.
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

public final class AirparkFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GenericRecyclerviewFragmentBinding airportParkList;

  @NonNull
  public final LinearLayout airportParkMapContainer;

  private AirparkFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull GenericRecyclerviewFragmentBinding airportParkList,
      @NonNull LinearLayout airportParkMapContainer) {
    this.rootView = rootView;
    this.airportParkList = airportParkList;
    this.airportParkMapContainer = airportParkMapContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AirparkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then adding the view manually, keeps the layout root as the
    // argument to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.airpark_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AirparkFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.airport_park_list;
      View airportParkList = rootView.findViewById(id);
      if (airportParkList == null) {
        break missingId;
      }
      // The nested bind runs its own lookups, so if a child of the included layout is missing, its
      // exception names that inner id and this method's message is never reached.
      GenericRecyclerviewFragmentBinding binding_airportParkList = GenericRecyclerviewFragmentBinding.bind(airportParkList);

      id = R.id.airport_park_map_container;
      LinearLayout airportParkMapContainer = rootView.findViewById(id);
      if (airportParkMapContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new AirparkFragmentBinding((LinearLayout) rootView, binding_airportParkList,
          airportParkMapContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
