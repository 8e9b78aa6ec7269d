/*
 * Inflates the timeline fragment layout and binds the one RecyclerView it needs, with a
 * FrameLayout as root. Both inflate overloads end in bind, which throws naming
 * road_map_fragment_recycler_view if that id is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView roadMapFragmentRecyclerView;

  private RoadmapV2TimelineFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView roadMapFragmentRecyclerView) {
    this.rootView = rootView;
    this.roadMapFragmentRecyclerView = roadMapFragmentRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens below.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.road_map_fragment_recycler_view;
      RecyclerView roadMapFragmentRecyclerView = rootView.findViewById(id);
      if (roadMapFragmentRecyclerView == null) {
        break missingId;
      }

      // The FrameLayout cast comes after the lookup, so a root of another type passes the id check
      // and then throws ClassCastException.
      return new RoadmapV2TimelineFragmentBinding((FrameLayout) rootView,
          roadMapFragmentRecyclerView);
    }
    // Only one lookup can fail, so id here is always R.id.road_map_fragment_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
