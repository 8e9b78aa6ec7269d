/*
 * Holds direct references to the seventeen child views of one car-rental timeline row whose root
 * is a LinearLayout, so callers read public final fields instead of searching the tree each time.
 * Both inflate overloads funnel into bind. bind resolves every child by id in declaration order
 * and calls the private constructor only after all seventeen lookups succeed, so no instance ever
 * has a null view field. The first absent id aborts bind with a NullPointerException naming that
 * resource.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;

import org.apmem.tools.layouts.FlowLayout;

/** Root modifier: public */
public final class RoadmapV2TimelineItemCarRentalBinding implements ViewBinding {
    // View type: LinearLayout

    private final LinearLayout rootView;

    // Node type: View
    public final    View                                   divider;

    // Node type: Guideline
    public final    Guideline                              endGuideline;

    // Node type: FlowLayout
    public final    FlowLayout                             flowLayoutBlocks;

    // Node type: ImageView
    public final    ImageView                              imageOperator;

    // Node type: ConstraintLayout
    public final    ConstraintLayout                       layoutCarRental;

    // Node type: LinearLayout
    public final    LinearLayout                           linearLayout;

    // Node type: ImageView
    public final    ImageView                              moreInfoButton;

    // Node type: View
    public final    View                                   moreInfoClickZone;

    // Node type: MaterialButton
    public final    MaterialButton                         primaryButton;

    // Node type: Guideline
    public final    Guideline                              startGuideline;

    // Node type: TextView
    public final    TextView                               stepDuration;

    // Node type: TextView
    public final    TextView                               stepHeaderTitle;

    // Node type: TimelineIntermediateStepsLayoutStops
    public final    TimelineIntermediateStepsLayoutStops   stepIntermediateStepsLayout;

    // Node type: ImageView
    public final    ImageView                              stepOverflow;

    // Node type: TextView
    public final    TextView                               textMode;

    // Node type: TextView
    public final    TextView                               textOperator;

    // Node type: LinearLayout
    public final    LinearLayout                           timelineStepStopsAndDurationLayout;

    /**
     * Private, so bind is the only way to build an instance; it stores references as given and
     * checks nothing. Several parameters share a type (four TextViews, three ImageViews, two
     * Guidelines, two Views), so swapped arguments in the call would still compile and bind the
     * wrong views.
     */
    private RoadmapV2TimelineItemCarRentalBinding(
        LinearLayout rootView,
                View divider,
                Guideline endGuideline,
                FlowLayout flowLayoutBlocks,
                ImageView imageOperator,
                ConstraintLayout layoutCarRental,
                LinearLayout linearLayout,
                ImageView moreInfoButton,
                View moreInfoClickZone,
                MaterialButton primaryButton,
                Guideline startGuideline,
                TextView stepDuration,
                TextView stepHeaderTitle,
                TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
                ImageView stepOverflow,
                TextView textMode,
                TextView textOperator,
                LinearLayout timelineStepStopsAndDurationLayout
    ) {
        this.rootView = rootView;
        this.divider = divider;
        this.endGuideline = endGuideline;
        this.flowLayoutBlocks = flowLayoutBlocks;
        this.imageOperator = imageOperator;
        this.layoutCarRental = layoutCarRental;
        this.linearLayout = linearLayout;
        this.moreInfoButton = moreInfoButton;
        this.moreInfoClickZone = moreInfoClickZone;
        this.primaryButton = primaryButton;
        this.startGuideline = startGuideline;
        this.stepDuration = stepDuration;
        this.stepHeaderTitle = stepHeaderTitle;
        this.stepIntermediateStepsLayout = stepIntermediateStepsLayout;
        this.stepOverflow = stepOverflow;
        this.textMode = textMode;
        this.textOperator = textOperator;
        this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
     * on the root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent: the row comes back detached, and with no parent to
     * build layout params from, the inflater drops the root's layout attributes from XML.
     */
    @NonNull
    public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static RoadmapV2TimelineItemCarRentalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here, even when the caller asked for it. The parent still lets
        // the inflater build layout params of the right type, and inflate then returns the row's
        // own root instead of parent, which bind needs; the explicit addView below does the
        // attaching.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_car_rental, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the row
        // already attached to parent.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so lookups succeed for any view
     * whose subtree carries these ids. The LinearLayout cast happens only at the end and throws
     * ClassCastException if rootView is another type. Lookups run in declaration order, so if both
     * divider and textMode are absent the error names divider.
     */
    @NonNull
    public static RoadmapV2TimelineItemCarRentalBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            // Each id is assigned before its lookup, so after a failed lookup id names that view;
            // assigning after the findViewById call would report the previous view instead.
            id = R.id.divider;
            // The generic findViewById result is cast to the variable's type on assignment, so a
            // view with the right id but the wrong class throws ClassCastException rather than
            // being reported missing.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.flowLayoutBlocks;
            FlowLayout flowLayoutBlocks = rootView.findViewById(id);
            if (flowLayoutBlocks == null) {
                break missingId;
            }

            // Resource ids mix snake_case and camelCase, while variables and fields are camelCase
            // throughout, for example image_operator becomes imageOperator.
            id = R.id.image_operator;
            ImageView imageOperator = rootView.findViewById(id);
            if (imageOperator == null) {
                break missingId;
            }

            id = R.id.layout_car_rental;
            ConstraintLayout layoutCarRental = rootView.findViewById(id);
            if (layoutCarRental == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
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

            id = R.id.primary_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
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

            id = R.id.text_mode;
            TextView textMode = rootView.findViewById(id);
            if (textMode == null) {
                break missingId;
            }

            id = R.id.text_operator;
            TextView textOperator = rootView.findViewById(id);
            if (textOperator == null) {
                break missingId;
            }

            id = R.id.timelineStepStopsAndDurationLayout;
            LinearLayout timelineStepStopsAndDurationLayout = rootView.findViewById(id);
            if (timelineStepStopsAndDurationLayout == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; the cast of rootView to
            // LinearLayout is the last check before construction.
            return new RoadmapV2TimelineItemCarRentalBinding((LinearLayout) rootView, divider, endGuideline,
                    flowLayoutBlocks, imageOperator, layoutCarRental, linearLayout, moreInfoButton,
                    moreInfoClickZone, primaryButton, startGuideline, stepDuration, stepHeaderTitle,
                    stepIntermediateStepsLayout, stepOverflow, textMode, textOperator,
                    timelineStepStopsAndDurationLayout);
        }
        // Converts the numeric id into its full resource name (package, type and entry) for the
        // message; getResourceName throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so bind keeps its @NonNull promise on every path that
        // returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
