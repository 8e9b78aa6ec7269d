/*
 * Wraps the views of the guiding_roadmap_v2_timeline_item_pt_step_combined_view layout in one
 * holder, so a timeline item can set its texts, icons and buttons without repeated lookups. Both
 * inflate overloads feed the new tree to bind. bind runs thirteen id lookups in a fixed order and
 * builds the holder only if every one returns non-null. layoutTimelineStepRoot is not looked up:
 * it is the ConstraintLayout root itself, the same object getRoot returns. Each found view is cast
 * to its declared field type, so the layout must use those exact classes, or subclasses, under
 * their ids.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

public final class GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding implements ViewBinding {
  /**
   * Private root; bind also publishes the same object as layoutTimelineStepRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout endStepHeaderLayout;

  @NonNull
  public final TextView endStepHeaderTitle;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Same instance as the private root returned by getRoot; bind assigns it from the cast root
   * rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final MaterialButton primaryButton;

  /**
   * Project view type. findViewById's result is cast to it, so an element of another class under
   * step_alert_traffic_layout makes bind throw ClassCastException.
   */
  @NonNull
  public final TimelineDisruptionsLayout stepAlertTrafficLayout;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * Also a project type with the same casting rule as the disruptions layout: the element under
   * step_intermediate_steps_layout must be this class or a subclass.
   */
  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  /**
   * Typed as ImageView here, while the stand-view binding types the same id name as
   * MaterialButton; each layout must match the type its own binding declares.
   */
  @NonNull
  public final ImageView stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepNextDepartureLayout;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  private GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout endStepHeaderLayout, @NonNull TextView endStepHeaderTitle,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull ConstraintLayout layoutTimelineStepRoot, @NonNull MaterialButton primaryButton,
      @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull ImageView stepTitleIcon, @NonNull LinearLayout timelineStepNextDepartureLayout,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.endStepHeaderLayout = endStepHeaderLayout;
    this.endStepHeaderTitle = endStepHeaderTitle;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.primaryButton = primaryButton;
    this.stepAlertTrafficLayout = stepAlertTrafficLayout;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater. The explicit addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_pt_step_combined_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.end_step_header_layout;
      LinearLayout endStepHeaderLayout = rootView.findViewById(id);
      if (endStepHeaderLayout == null) {
        break missingId;
      }

      id = R.id.end_step_header_title;
      TextView endStepHeaderTitle = rootView.findViewById(id);
      if (endStepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = rootView.findViewById(id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      // No findViewById or null check is done here, so this step can't break out. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutTimelineStepRoot = (ConstraintLayout) rootView;

      id = R.id.primary_button;
      MaterialButton primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_layout;
      TimelineDisruptionsLayout stepAlertTrafficLayout = rootView.findViewById(id);
      if (stepAlertTrafficLayout == null) {
        break missingId;
      }

      id = R.id.step_duration;
      TextView stepDuration = rootView.findViewById(id);
      if (stepDuration == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = rootView.findViewById(id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_intermediate_steps_layout;
      TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout = rootView.findViewById(id);
      if (stepIntermediateStepsLayout == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      ImageView stepOverflow = rootView.findViewById(id);
      if (stepOverflow == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = rootView.findViewById(id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = rootView.findViewById(id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.timelineStepNextDepartureLayout;
      LinearLayout timelineStepNextDepartureLayout = rootView.findViewById(id);
      if (timelineStepNextDepartureLayout == null) {
        break missingId;
      }

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = rootView.findViewById(id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null, so every @NonNull field of the
      // holder is filled.
      return new GuidingRoadmapV2TimelineItemPtStepCombinedViewBinding((ConstraintLayout) rootView,
          endStepHeaderLayout, endStepHeaderTitle, layoutTimelineStepItem, layoutTimelineStepRoot,
          primaryButton, stepAlertTrafficLayout, stepDuration, stepHeaderTitle,
          stepIntermediateStepsLayout, stepOverflow, stepSubtitle, stepTitleIcon,
          timelineStepNextDepartureLayout, timelineStepStopsAndDurationLayout);
    }
    // Example: if step_duration is absent, the five lookups before it succeeded, id holds
    // R.id.step_duration, and the seven later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
