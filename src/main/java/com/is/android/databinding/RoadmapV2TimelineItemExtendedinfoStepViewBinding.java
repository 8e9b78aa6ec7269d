/*
 * Binds the extended-info timeline step, whose root is a RelativeLayout, to fifteen view fields
 * plus the root. Both inflate overloads end in bind, which looks up fourteen ids in a fixed order
 * and takes layoutTimelineStepRoot straight from the root view. It builds the binding only when
 * every lookup succeeded and otherwise throws NullPointerException naming the first missing id.
 * The root and layoutTimelineStepRoot are the same object, so either field reaches the same view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.TimelineIntermediateStepsLayoutStops;
import com.is.android.views.roadmapv2.timeline.view.steps.extendedinfo.ExtendedInfoThermometer;

/** Root modifier: public */
public final class RoadmapV2TimelineItemExtendedinfoStepViewBinding implements ViewBinding {
    // View type: RelativeLayout

    private final RelativeLayout rootView;

    // Node type: Group
    public final    Group                                  discouragedRoutesInfoGroup;

    // Node type: TextView
    public final    TextView                               discouragedRoutesInfoPercent;

    // Node type: TextView
    public final    TextView                               discouragedRoutesInfoText;

    // Node type: ConstraintLayout
    public final    ConstraintLayout                       extendedInfo;

    // Node type: TextView
    public final    TextView                               extendedInfoPercent;

    // Node type: TextView
    public final    TextView                               extendedInfoText;

    // Node type: ExtendedInfoThermometer
    public final    ExtendedInfoThermometer                extendedInfoThermo;

    // Node type: FrameLayout
    public final    FrameLayout                            layoutTimelineStepItem;

    // Node type: RelativeLayout
    public final    RelativeLayout                         layoutTimelineStepRoot;

    // Node type: TextView
    public final    TextView                               stepDuration;

    // Node type: TextView
    public final    TextView                               stepHeaderTitle;

    // Node type: TimelineIntermediateStepsLayoutStops
    public final    TimelineIntermediateStepsLayoutStops   stepIntermediateStepsLayout;

    // Node type: ImageView
    public final    ImageView                              stepOverflow;

    // Node type: TextView
    public final    TextView                               stepSubtitle;

    // Node type: LinearLayout
    public final    LinearLayout                           timelineStepStopsAndDurationLayout;

    /**
     * Private and fed only by bind, in the same argument order as the field list. Six parameters
     * are TextViews, so swapped arguments would compile and silently bind the wrong text views.
     */
    private RoadmapV2TimelineItemExtendedinfoStepViewBinding(
        RelativeLayout rootView,
                Group discouragedRoutesInfoGroup,
                TextView discouragedRoutesInfoPercent,
                TextView discouragedRoutesInfoText,
                ConstraintLayout extendedInfo,
                TextView extendedInfoPercent,
                TextView extendedInfoText,
                ExtendedInfoThermometer extendedInfoThermo,
                FrameLayout layoutTimelineStepItem,
                RelativeLayout layoutTimelineStepRoot,
                TextView stepDuration,
                TextView stepHeaderTitle,
                TimelineIntermediateStepsLayoutStops stepIntermediateStepsLayout,
                ImageView stepOverflow,
                TextView stepSubtitle,
                LinearLayout timelineStepStopsAndDurationLayout
    ) {
        this.rootView = rootView;
        this.discouragedRoutesInfoGroup = discouragedRoutesInfoGroup;
        this.discouragedRoutesInfoPercent = discouragedRoutesInfoPercent;
        this.discouragedRoutesInfoText = discouragedRoutesInfoText;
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
        this.timelineStepStopsAndDurationLayout = timelineStepStopsAndDurationLayout;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so the root needs no cast at call
     * sites.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shortcut with no parent: the view comes back detached, and the root's layout attributes
        // from XML are dropped because the inflater has no parent to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemExtendedinfoStepViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching stays false so inflate returns the step's own root rather than parent; parent
        // only shapes layout params, and addView below needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_extendedinfo_step_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout, but that cast happens mid-way through the lookups rather
     * than at the end, so the order of failure depends on where the missing view sits.
     */
    @NonNull
    public static RoadmapV2TimelineItemExtendedinfoStepViewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            // A ConstraintLayout Group is a helper view placed in the hierarchy, so findViewById
            // finds it like any other child.
            id = R.id.discouragedRoutesInfoGroup;
            Group discouragedRoutesInfoGroup = rootView.findViewById(id);
            if (discouragedRoutesInfoGroup == null) {
                break missingId;
            }

            id = R.id.discouragedRoutesInfoPercent;
            TextView discouragedRoutesInfoPercent = rootView.findViewById(id);
            if (discouragedRoutesInfoPercent == null) {
                break missingId;
            }

            id = R.id.discouragedRoutesInfoText;
            TextView discouragedRoutesInfoText = rootView.findViewById(id);
            if (discouragedRoutesInfoText == null) {
                break missingId;
            }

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
            // The custom ExtendedInfoThermometer type is checked only by the cast on assignment; a
            // view with this id but another class throws ClassCastException.
            ExtendedInfoThermometer extendedInfoThermo = rootView.findViewById(id);
            if (extendedInfoThermo == null) {
                break missingId;
            }

            id = R.id.layout_timeline_step_item;
            FrameLayout layoutTimelineStepItem = rootView.findViewById(id);
            if (layoutTimelineStepItem == null) {
                break missingId;
            }

            // No lookup and no id update here. A non-RelativeLayout root throws ClassCastException
            // at this cast only after the first eight views were found; if one of those is
            // missing, the NullPointerException comes first.
            RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

            // id still held layout_timeline_step_item before this, which is harmless because the
            // cast above cannot break out of the block and id is reassigned before the next
            // lookup.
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

            id = R.id.timelineStepStopsAndDurationLayout;
            LinearLayout timelineStepStopsAndDurationLayout = rootView.findViewById(id);
            if (timelineStepStopsAndDurationLayout == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups succeeded; rootView is cast again and passed
            // both as the root and, through layoutTimelineStepRoot, as a field.
            return new RoadmapV2TimelineItemExtendedinfoStepViewBinding((RelativeLayout) rootView,
                    discouragedRoutesInfoGroup, discouragedRoutesInfoPercent, discouragedRoutesInfoText,
                    extendedInfo, extendedInfoPercent, extendedInfoText, extendedInfoThermo,
                    layoutTimelineStepItem, layoutTimelineStepRoot, stepDuration, stepHeaderTitle,
                    stepIntermediateStepsLayout, stepOverflow, stepSubtitle,
                    timelineStepStopsAndDurationLayout);
        }
        // Turns the numeric id into its full resource name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so every binding bind returns has all fifteen view
        // fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
