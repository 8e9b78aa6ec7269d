/*
 * Connects the views of the roadmap_v2_timeline_item_ride_sharing layout to typed public fields,
 * among them ConstraintLayout guidelines and a barrier, a FlowLayout and a booking button. The
 * inflate methods build the view tree and pass it to bind, which looks up twelve descendants by id
 * in a fixed order and then casts the root to LinearLayout. The first missing id aborts bind with
 * a NullPointerException that names it. Otherwise the private constructor stores each view, so a
 * returned binding has no null fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class RoadmapV2TimelineItemRideSharingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton buttonBook;

    /**
     * Guideline and Barrier are View subclasses, so findViewById returns them like any other view.
     */
    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final Barrier firstGroupBarrier;

    /**
     * FlowLayout comes from an external library; the view under flowLayoutBlocks must be that
     * class, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final FlowLayout flowLayoutBlocks;

    @NonNull
    public final ImageView imageOperator;

    @NonNull
    public final ConstraintLayout layoutRidesharing;

    @NonNull
    public final ImageView moreInfoButton;

    /**
     * Declared as plain View, so the lookup accepts any view class under moreInfoClickZone.
     */
    @NonNull
    public final View moreInfoClickZone;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView stepHeaderTitle;

    @NonNull
    public final TextView textOperator;

    @NonNull
    public final TextView textRideSharing;

    /**
     * Private; bind passes the root as rootView and then the twelve found views in field order.
     */
    private RoadmapV2TimelineItemRideSharingBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton buttonBook, @NonNull Guideline endGuideline,
            @NonNull Barrier firstGroupBarrier, @NonNull FlowLayout flowLayoutBlocks,
            @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutRidesharing,
            @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
            @NonNull Guideline startGuideline, @NonNull TextView stepHeaderTitle,
            @NonNull TextView textOperator, @NonNull TextView textRideSharing) {
        this.rootView = rootView;
        this.buttonBook = buttonBook;
        this.endGuideline = endGuideline;
        this.firstGroupBarrier = firstGroupBarrier;
        this.flowLayoutBlocks = flowLayoutBlocks;
        this.imageOperator = imageOperator;
        this.layoutRidesharing = layoutRidesharing;
        this.moreInfoButton = moreInfoButton;
        this.moreInfoClickZone = moreInfoClickZone;
        this.startGuideline = startGuideline;
        this.stepHeaderTitle = stepHeaderTitle;
        this.textOperator = textOperator;
        this.textRideSharing = textRideSharing;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): the root stays detached and gets no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemRideSharingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root instead of parent, and
        // bind then casts that root; here parent only supplies layout params.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_ride_sharing, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails on this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemRideSharingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // The order matters for reporting: when several ids are missing, the one earliest in
            // this sequence is named.
            id = R.id.button_book;
            MaterialButton buttonBook = rootView.findViewById(id);
            if (buttonBook == null) {
                break missingId;
            }

            id = R.id.endGuideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.first_group_barrier;
            Barrier firstGroupBarrier = rootView.findViewById(id);
            if (firstGroupBarrier == null) {
                break missingId;
            }

            id = R.id.flowLayoutBlocks;
            FlowLayout flowLayoutBlocks = rootView.findViewById(id);
            if (flowLayoutBlocks == null) {
                break missingId;
            }

            id = R.id.image_operator;
            ImageView imageOperator = rootView.findViewById(id);
            if (imageOperator == null) {
                break missingId;
            }

            id = R.id.layout_ridesharing;
            ConstraintLayout layoutRidesharing = rootView.findViewById(id);
            if (layoutRidesharing == null) {
                break missingId;
            }

            id = R.id.moreInfoButton;
            ImageView moreInfoButton = rootView.findViewById(id);
            if (moreInfoButton == null) {
                break missingId;
            }

            id = R.id.moreInfoClickZone;
            // With a View target no type cast can fail, so only a missing id stops the block at
            // this step.
            View moreInfoClickZone = rootView.findViewById(id);
            if (moreInfoClickZone == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.step_header_title;
            TextView stepHeaderTitle = rootView.findViewById(id);
            if (stepHeaderTitle == null) {
                break missingId;
            }

            id = R.id.text_operator;
            TextView textOperator = rootView.findViewById(id);
            if (textOperator == null) {
                break missingId;
            }

            id = R.id.text_ride_sharing;
            TextView textRideSharing = rootView.findViewById(id);
            if (textRideSharing == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated top view is not a LinearLayout; the cast
            // comes after the lookups, so a missing view is reported first.
            return new RoadmapV2TimelineItemRideSharingBinding((LinearLayout) rootView, buttonBook, endGuideline,
                    firstGroupBarrier, flowLayoutBlocks, imageOperator, layoutRidesharing, moreInfoButton,
                    moreInfoClickZone, startGuideline, stepHeaderTitle, textOperator, textRideSharing);
        }
        // For example, if only text_ride_sharing is absent, eleven lookups pass, id keeps
        // R.id.text_ride_sharing, and the exception message ends in id/text_ride_sharing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
