/*
 * Binds the journeytimetable_fragment layout: a LinearLayout root holding a map container and an
 * included stop list. bind looks up both by id. The stops view is not kept as a plain view; it is
 * handed to GenericListFragmentBinding.bind and kept as that nested binding. The inflate overloads
 * inflate detached, optionally attach to the parent, and end in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding implementation for R.layout.journeytimetable_fragment
 */
public final class JourneytimetableFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout mapContainer;

  /**
   * A nested binding for the included layout, so its views are reached through stops rather than
   * directly on this class.
   */
  @NonNull
  public final GenericListFragmentBinding stops;

  private JourneytimetableFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout mapContainer, @NonNull GenericListFragmentBinding stops) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.stops = stops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.journeytimetable_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.stops;
      View stops = rootView.findViewById(id);
      if (stops == null) {
        break missingId;
      }
      // The found view becomes the root passed to the nested binding's bind. mapContainer has
      // already been resolved by this point.
      GenericListFragmentBinding binding_stops = GenericListFragmentBinding.bind(stops);

      return new JourneytimetableFragmentBinding((LinearLayout) rootView, mapContainer,
          binding_stops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
