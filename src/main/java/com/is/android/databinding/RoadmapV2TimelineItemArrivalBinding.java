/*
 * Inflates the arrival step layout and binds its two text views by id under a LinearLayout root.
 * The inflate overloads inflate detached, add the root to the parent only on request, then hand it
 * to bind, which checks step_header_arrival_label before step_header_title and throws at the first
 * one missing.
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

public final class RoadmapV2TimelineItemArrivalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepHeaderArrivalLabel;

  @NonNull
  public final TextView stepHeaderTitle;

  private RoadmapV2TimelineItemArrivalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepHeaderArrivalLabel, @NonNull TextView stepHeaderTitle) {
    this.rootView = rootView;
    this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    this.stepHeaderTitle = stepHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing attaches the view and its layout parameters are not derived from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_arrival, parent, false);
    if (attachToParent) {
      // Runs only when requested; a null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemArrivalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.step_header_arrival_label;
      TextView stepHeaderArrivalLabel = rootView.findViewById(id);
      if (stepHeaderArrivalLabel == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = rootView.findViewById(id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups succeed.
      return new RoadmapV2TimelineItemArrivalBinding((LinearLayout) rootView,
          stepHeaderArrivalLabel, stepHeaderTitle);
    }
    // If both views are missing, only step_header_arrival_label is reported, because the block
    // exits at the first failure and id is never advanced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
