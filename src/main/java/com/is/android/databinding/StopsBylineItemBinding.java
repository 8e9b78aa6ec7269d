/*
 * Binds the stops_byline_item layout: a LinearLayout root holding a name text, a modes container
 * and a horizontal scroll view. inflate optionally attaches the inflated root to a parent and
 * passes it to bind. bind looks up the three children by id and returns the binding, or throws
 * naming the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class StopsBylineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  /**
   * The scroll view and the modes LinearLayout are found under separate ids and kept as separate
   * fields.
   */
  @NonNull
  public final HorizontalScrollView scrollContainerModes;

  private StopsBylineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerModes, @NonNull TextView name,
      @NonNull HorizontalScrollView scrollContainerModes) {
    this.rootView = rootView;
    this.containerModes = containerModes;
    this.name = name;
    this.scrollContainerModes = scrollContainerModes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopsBylineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root itself; addView then attaches
    // it only when asked, and needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.stops_byline_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopsBylineItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is container_modes, name, scroll_container_modes; with several views missing, the
    // earliest in this order is the one reported.
    missingId: {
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

      id = R.id.scroll_container_modes;
      HorizontalScrollView scrollContainerModes = rootView.findViewById(id);
      if (scrollContainerModes == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new StopsBylineItemBinding((LinearLayout) rootView, containerModes, name,
          scrollContainerModes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
