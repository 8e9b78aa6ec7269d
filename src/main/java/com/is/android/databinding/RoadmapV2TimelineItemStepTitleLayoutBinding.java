/*
 * Gives typed access to the step title and mobility-facilities text views of a small
 * LinearLayout-rooted layout. inflate builds the layout and hands its root to bind. bind finds
 * both views by id and throws a NullPointerException naming the first one it cannot find.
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

public final class RoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final TextView stepTitle;

  private RoadmapV2TimelineItemStepTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, then added to the parent only when asked, so bind
    // sees the layout's own root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // step_mobility_facilities is checked before step_title, so if both are absent the error names
    // step_mobility_facilities.
    missingId: {
      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = rootView.findViewById(id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new RoadmapV2TimelineItemStepTitleLayoutBinding((LinearLayout) rootView,
          stepMobilityFacilities, stepTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
