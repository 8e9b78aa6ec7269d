/*
 * Gives typed access to the views of a step title layout: seven descendant views plus a
 * ConstraintLayout root. Both inflate overloads end in bind, which finds each view by resource id
 * once and calls the private constructor only after every lookup has succeeded, so no field of a
 * returned object is null. The first absent view stops binding with a NullPointerException naming
 * its resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GuidingRoadmapV2TimelineItemStepTitleLayoutBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, while the child references below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final ImageView moreInfoButton;

  @NonNull
  public final View moreInfoClickZone;

  @NonNull
  public final TextView stepMobilityFacilities;

  @NonNull
  public final TextView stepMode;

  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepTitle;

  /**
   * Private so that bind is the only caller, and bind calls it only after checking each argument
   * for null.
   */
  private GuidingRoadmapV2TimelineItemStepTitleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lineIcon, @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
      @NonNull TextView stepMobilityFacilities, @NonNull TextView stepMode,
      @NonNull ImageView stepOverflow, @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.lineIcon = lineIcon;
    this.moreInfoButton = moreInfoButton;
    this.moreInfoClickZone = moreInfoClickZone;
    this.stepMobilityFacilities = stepMobilityFacilities;
    this.stepMode = stepMode;
    this.stepOverflow = stepOverflow;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to build params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root rather than
    // the parent; a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_title_layout, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block ends either in the return below or in a break at the first null lookup.
    // For example, if step_mode is absent, lookups stop there, id still holds R.id.step_mode, and
    // stepOverflow and stepTitle are never searched.
    missingId: {
      id = R.id.lineIcon;
      ImageView lineIcon = rootView.findViewById(id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.moreInfoButton;
      ImageView moreInfoButton = rootView.findViewById(id);
      if (moreInfoButton == null) {
        break missingId;
      }

      id = R.id.moreInfoClickZone;
      View moreInfoClickZone = rootView.findViewById(id);
      if (moreInfoClickZone == null) {
        break missingId;
      }

      id = R.id.step_mobility_facilities;
      TextView stepMobilityFacilities = rootView.findViewById(id);
      if (stepMobilityFacilities == null) {
        break missingId;
      }

      id = R.id.step_mode;
      TextView stepMode = rootView.findViewById(id);
      if (stepMode == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = rootView.findViewById(id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new GuidingRoadmapV2TimelineItemStepTitleLayoutBinding((ConstraintLayout) rootView,
          lineIcon, moreInfoButton, moreInfoClickZone, stepMobilityFacilities, stepMode,
          stepOverflow, stepTitle);
    }
    // Reached only through a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
