/*
 * Connects the roadmap_v2_timeline_item_ridesharing_checkinandout_step_view layout to a binding
 * that holds two RelativeLayout references to the root and one title TextView. bind, which both
 * inflate methods reach, casts the root, finds step_header_title, and throws a
 * NullPointerException naming that id if it is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView; bind assigns it from the root cast, not from an id lookup.
     */
    @NonNull
    public final RelativeLayout layoutTimelineStepRoot;

    @NonNull
    public final TextView stepHeaderTitle;

    private RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layoutTimelineStepRoot, @NonNull TextView stepHeaderTitle) {
        this.rootView = rootView;
        this.layoutTimelineStepRoot = layoutTimelineStepRoot;
        this.stepHeaderTitle = stepHeaderTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated root, not the parent, is returned and then bound.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ridesharing_checkinandout_step_view, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-view exception.
            RelativeLayout layoutTimelineStepRoot = (RelativeLayout) rootView;

            id = R.id.step_header_title;
            TextView stepHeaderTitle = rootView.findViewById(id);
            if (stepHeaderTitle == null) {
                break missingId;
            }

            return new RoadmapV2TimelineItemRidesharingCheckinandoutStepViewBinding((RelativeLayout) rootView,
                    layoutTimelineStepRoot, stepHeaderTitle);
        }
        // Reached only when step_header_title is missing, so the message always ends in
        // id/step_header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
