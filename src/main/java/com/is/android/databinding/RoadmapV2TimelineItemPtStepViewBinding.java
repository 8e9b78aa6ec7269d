/*
 * Connects the views of the roadmap_v2_timeline_item_pt_step_view layout to seventeen typed public
 * fields plus the private root. Both inflate methods lead into bind, which casts the root to
 * RelativeLayout, looks up sixteen descendants by id in a fixed order and hands them to the
 * private constructor. The first lookup that returns null stops bind with a NullPointerException
 * naming that id, so every field of a returned binding is non-null. layoutTimelineStepRoot and the
 * root are the same RelativeLayout, so changes made through either one reach the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.TimelineDisruptionsLayout;

public final class RoadmapV2TimelineItemPtStepViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout endStepHeaderLayout;

    @NonNull
    public final TextView endStepHeaderTitle;

    @NonNull
    public final FrameLayout layoutTimelineStepItem;

    /**
     * Not looked up by id: bind fills it with the root view itself.
     */
    @NonNull
    public final RelativeLayout layoutTimelineStepRoot;

    @NonNull
    public final ImageView lineIcon;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * The lookup's assignment casts to this app type, so a view of another class under
     * step_alert_traffic_layout fails with ClassCastException instead of the missing-view
     * exception.
     */
    @NonNull
    public final TimelineDisruptionsLayout stepAlertTrafficLayout;

    @NonNull
    public final TextView stepDuration;

    @NonNull
    public final TextView stepHeaderTitle;

    /**
     * The same cast rule applies to the view under step_intermediate_steps_layout.
     */
    @NonNull
    public final TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout;

    @NonNull
    public final TextView stepMobilityFacilities;

    @NonNull
    public final TextView stepMode;

    @NonNull
    public final ImageView stepOverflow;

    @NonNull
    public final TextView stepSubtitle;

    @NonNull
    public final TextView stepTitle;

    @NonNull
    public final LinearLayout timelineStepNextDepartureLayout;

    @NonNull
    public final LinearLayout timelineStepStopsAndDurationLayout;

    /**
     * Private; bind passes the root twice, once as rootView and once as layoutTimelineStepRoot,
     * followed by the sixteen found views.
     */
    private RoadmapV2TimelineItemPtStepViewBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout endStepHeaderLayout, @NonNull TextView endStepHeaderTitle,
            @NonNull FrameLayout layoutTimelineStepItem, @NonNull RelativeLayout layoutTimelineStepRoot,
            @NonNull ImageView lineIcon, @NonNull MaterialButton primaryButton,
            @NonNull TimelineDisruptionsLayout stepAlertTrafficLayout, @NonNull TextView stepDuration,
            @NonNull TextView stepHeaderTitle,
            @NonNull TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
            @NonNull TextView stepMobilityFacilities, @NonNull TextView stepMode,
            @NonNull ImageView stepOverflow, @NonNull TextView stepSubtitle, @NonNull TextView stepTitle,
            @NonNull LinearLayout timelineStepNextDepartureLayout,
            @NonNull LinearLayout timelineStepStopsAndDurationLayout) {
        this.rootView = rootView;
        this.endStepHeaderLayout = endStepHeaderLayout;
        this.endStepHeaderTitle = endStepHeaderTitle;
        this.layoutTimelineStepItem = layoutTimelineStepItem;
        this.layoutTimelineStepRoot = layoutTimelineStepRoot;
        this.lineIcon = lineIcon;
        this.primaryButton = primaryButton;
        this.stepAlertTrafficLayout = stepAlertTrafficLayout;
        this.stepDuration = stepDuration;
        this.stepHeaderTitle = stepHeaderTitle;
        this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
        this.stepMobilityFacilities = stepMobilityFacilities;
        this.stepMode = stepMode;
        this.stepOverflow = stepOverflow;
        this.stepSubtitle = stepSubtitle;
        this.stepTitle = stepTitle;
        this.timelineStepNextDepartureLayout = timelineStepNextDepartureLayout;
        this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemPtStepViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns the inflated RelativeLayout and not the
        // parent; passing the parent still lets the inflater build matching layout params.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_pt_step_view, parent, false);
        if (attachToParent) {
            // A non-null parent is required when attachToParent is true, because addView is called
            // on it without a check.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing from the layout, the exception is
        // thrown with the root already added to parent.
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemPtStepViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // findViewById checks the root and then its descendants, so an id anywhere in the
            // inflated tree satisfies these lookups.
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

            // A cast, not a lookup, so it cannot leave the block through break; a root that is not
            // a RelativeLayout throws ClassCastException here.
            RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

            id = R.id.lineIcon;
            ImageView lineIcon = rootView.findViewById(id);
            if (lineIcon == null) {
                break missingId;
            }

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

            // step_header_title is also looked up by the other timeline bindings in this package;
            // each binding resolves it only inside its own root.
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

            id = R.id.step_subtitle;
            TextView stepSubtitle = rootView.findViewById(id);
            if (stepSubtitle == null) {
                break missingId;
            }

            id = R.id.step_title;
            TextView stepTitle = rootView.findViewById(id);
            if (stepTitle == null) {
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

            // Reached only after all sixteen lookups have found a view.
            return new RoadmapV2TimelineItemPtStepViewBinding((RelativeLayout) rootView, endStepHeaderLayout,
                    endStepHeaderTitle, layoutTimelineStepItem, layoutTimelineStepRoot, lineIcon, primaryButton,
                    stepAlertTrafficLayout, stepDuration, stepHeaderTitle, stepIntermediateStepsLayout,
                    stepMobilityFacilities, stepMode, stepOverflow, stepSubtitle, stepTitle,
                    timelineStepNextDepartureLayout, timelineStepStopsAndDurationLayout);
        }
        // Runs only after a break. For example, if step_mode is missing, the ten lookups before it
        // succeed, id holds R.id.step_mode, and the message ends in id/step_mode; the lookups
        // after it are never tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
