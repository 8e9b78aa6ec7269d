/*
 * Gives typed access to the views of a step card whose root is a GuidingStepCardScrollView,
 * holding thirteen descendant views and one nested binding for the exit direction layout. Both
 * inflate overloads end in bind, which resolves each id in a fixed order and wraps the exit
 * direction view in its own binding as soon as it is found. It builds this object through the
 * private constructor only when every lookup succeeds, and the first absent view aborts with a
 * NullPointerException naming its resource.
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
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

public final class GuidingRoadmapV2TimelineItemStepViewBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as the scroll view class.
   */
  @NonNull
  private final GuidingStepCardScrollView rootView;

  /**
   * Holds a binding rather than a view; callers reach the exit direction's inner views through
   * this object, which is built from the view found under exit_direction_layout.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout;

  @NonNull
  public final ConstraintLayout extendedInfo;

  @NonNull
  public final TextView extendedInfoPercent;

  @NonNull
  public final TextView extendedInfoText;

  /**
   * A custom view type; the view with this id must be an ExtendedInfoThermometer or a subclass.
   */
  @NonNull
  public final ExtendedInfoThermometer extendedInfoThermo;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final ConstraintLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepDuration;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

  /**
   * Bound as a MaterialButton here, while the step title binding binds its own step_overflow as an
   * ImageView; each type follows its own layout.
   */
  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final LinearLayout timelineStepStopsAndDurationLayout;

  /**
   * Private so instances come only from bind, with every argument already checked non-null.
   */
  private GuidingRoadmapV2TimelineItemStepViewBinding(@NonNull GuidingStepCardScrollView rootView,
      @NonNull RoadmapV2TimelineItemStepExitDirectionLayoutBinding exitDirectionLayout,
      @NonNull ConstraintLayout extendedInfo, @NonNull TextView extendedInfoPercent,
      @NonNull TextView extendedInfoText, @NonNull ExtendedInfoThermometer extendedInfoThermo,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull ConstraintLayout layoutTimelineStepRoot, @NonNull TextView stepDuration,
      @NonNull TextView stepHeaderTitle,
      @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
      @NonNull MaterialButton stepOverflow, @NonNull TextView stepSubtitle,
      @NonNull ImageView stepTitleIcon,
      @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
    this.rootView = rootView;
    this.exitDirectionLayout = exitDirectionLayout;
    this.extendedInfo = extendedInfo;
    this.extendedInfoPercent = extendedInfoPercent;
    this.extendedInfoText = extendedInfoText;
    this.extendedInfoThermo = extendedInfoThermo;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepDuration = stepDuration;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
    this.stepOverflow = stepOverflow;
    this.stepSubtitle = stepSubtitle;
    this.stepTitleIcon = stepTitleIcon;
    this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
  }

  /**
   * Narrows ViewBinding.getRoot's View return to the concrete root class so callers need no cast.
   */
  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is always this layout's root, never the
    // parent; a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_view, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every exit is either the return or a break at the first null lookup, which leaves id
    // pointing at that view.
    missingId: {
      id = R.id.exit_direction_layout;
      // Looked up as a plain View because only the binding built from it is stored.
      View exitDirectionLayout = rootView.findViewById(id);
      if (exitDirectionLayout == null) {
        break missingId;
      }
      // The nested binding is made right away, before the later lookups, so it is built even when
      // a later view is absent. For example, a missing step_duration still creates it, then breaks
      // with id set to R.id.step_duration.
      RoadmapV2TimelineItemStepExitDirectionLayoutBinding binding_exitDirectionLayout = RoadmapV2TimelineItemStepExitDirectionLayoutBinding.bind(exitDirectionLayout);

      id = R.id.extendedInfo;
      ConstraintLayout extendedInfo = rootView.findViewById(id);
      if (extendedInfo == null) {
        break missingId;
      }

      id = R.id.extendedInfoPercent;
      TextView extendedInfoPercent = rootView.findViewById(id);
      if (extendedInfoPercent == null) {
        break missingId;
      }

      id = R.id.extendedInfoText;
      TextView extendedInfoText = rootView.findViewById(id);
      if (extendedInfoText == null) {
        break missingId;
      }

      id = R.id.extendedInfoThermo;
      // findViewById is generic, so a view here that is not an ExtendedInfoThermometer throws
      // ClassCastException on assignment.
      ExtendedInfoThermometer extendedInfoThermo = rootView.findViewById(id);
      if (extendedInfoThermo == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = rootView.findViewById(id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.layout_timeline_step_root;
      ConstraintLayout layoutTimelineStepRoot = rootView.findViewById(id);
      if (layoutTimelineStepRoot == null) {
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
      MaterialButton stepOverflow = rootView.findViewById(id);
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

      id = R.id.timelineStepStopsAndDurationLayout;
      LinearLayout timelineStepStopsAndDurationLayout = rootView.findViewById(id);
      if (timelineStepStopsAndDurationLayout == null) {
        break missingId;
      }

      // The second argument is the nested binding, not the raw view found under
      // exit_direction_layout.
      return new GuidingRoadmapV2TimelineItemStepViewBinding((GuidingStepCardScrollView) rootView,
          binding_exitDirectionLayout, extendedInfo, extendedInfoPercent, extendedInfoText,
          extendedInfoThermo, layoutTimelineStepItem, layoutTimelineStepRoot, stepDuration,
          stepHeaderTitle, stepIntermediateStepsLayout, stepOverflow, stepSubtitle, stepTitleIcon,
          timelineStepStopsAndDurationLayout);
    }
    // Reached only by a break; getResourceName turns id into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
