/*
 * Inflates the avoid-disruption layout and binds its single MaterialButton under a
 * ConstraintLayout root. Both inflate overloads end in bind, which throws naming
 * avoid_disruption_button when that id is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RoadmapV2TimelineItemAvoidDisruptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton avoidDisruptionButton;

  private RoadmapV2TimelineItemAvoidDisruptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton avoidDisruptionButton) {
    this.rootView = rootView;
    this.avoidDisruptionButton = avoidDisruptionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the caller to place getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned rather than the parent; addView
    // below does any attaching.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_avoid_disruption, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemAvoidDisruptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avoid_disruption_button;
      MaterialButton avoidDisruptionButton = rootView.findViewById(id);
      if (avoidDisruptionButton == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows the lookup, so a root of another type fails with
      // ClassCastException, not the missing-view message.
      return new RoadmapV2TimelineItemAvoidDisruptionBinding((ConstraintLayout) rootView,
          avoidDisruptionButton);
    }
    // Only one lookup precedes this, so the message always names avoid_disruption_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
