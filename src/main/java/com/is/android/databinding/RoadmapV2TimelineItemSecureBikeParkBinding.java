/*
 * Connects the roadmap_v2_timeline_item_secure_bike_park layout to typed public fields:
 * guidelines, a barrier, a FlowLayout, operator image and text, a search image and a primary
 * button. Both inflate methods pass the inflated root to bind. bind looks up thirteen descendants
 * by id, casts the root to LinearLayout and passes them all to the private constructor. A missing
 * descendant makes bind throw a NullPointerException naming the first absent id, so a returned
 * binding never has a null field.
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

public final class RoadmapV2TimelineItemSecureBikeParkBinding implements ViewBinding {
    /**
     * Same object that was given to bind; getRoot returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final FlowLayout flowLayoutBlocks;

    @NonNull
    public final ImageView imageOperator;

    @NonNull
    public final ConstraintLayout layoutSecureBikePark;

    @NonNull
    public final ImageView moreInfoButton;

    /**
     * Plain View type, so any view class under moreInfoClickZone is accepted.
     */
    @NonNull
    public final View moreInfoClickZone;

    /**
     * Barrier and Guideline extend View, so findViewById resolves them in bind the same way as
     * visible widgets.
     */
    @NonNull
    public final Barrier operatorBarrier;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * The view under searchView must be an ImageView or a subclass of it, or the assignment in
     * bind throws ClassCastException.
     */
    @NonNull
    public final ImageView searchView;

    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final TextView stepHeaderTitle;

    @NonNull
    public final TextView textMode;

    @NonNull
    public final TextView textOperator;

    /**
     * Private; only bind constructs it, after checking every argument for null.
     */
    private RoadmapV2TimelineItemSecureBikeParkBinding(@NonNull LinearLayout rootView,
            @NonNull Guideline endGuideline, @NonNull FlowLayout flowLayoutBlocks,
            @NonNull ImageView imageOperator, @NonNull ConstraintLayout layoutSecureBikePark,
            @NonNull ImageView moreInfoButton, @NonNull View moreInfoClickZone,
            @NonNull Barrier operatorBarrier, @NonNull MaterialButton primaryButton,
            @NonNull ImageView searchView, @NonNull Guideline startGuideline,
            @NonNull TextView stepHeaderTitle, @NonNull TextView textMode,
            @NonNull TextView textOperator) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.flowLayoutBlocks = flowLayoutBlocks;
        this.imageOperator = imageOperator;
        this.layoutSecureBikePark = layoutSecureBikePark;
        this.moreInfoButton = moreInfoButton;
        this.moreInfoClickZone = moreInfoClickZone;
        this.operatorBarrier = operatorBarrier;
        this.primaryButton = primaryButton;
        this.searchView = searchView;
        this.startGuideline = startGuideline;
        this.stepHeaderTitle = stepHeaderTitle;
        this.textMode = textMode;
        this.textOperator = textOperator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemSecureBikeParkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemSecureBikeParkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns this layout's root, which is what bind
        // expects; the parent only shapes the layout params.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_secure_bike_park, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing from the layout, the exception is
        // thrown with the root already in parent.
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemSecureBikeParkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups follow this fixed order; if several ids are missing, only the earliest is
            // named in the exception.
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

            id = R.id.image_operator;
            ImageView imageOperator = rootView.findViewById(id);
            if (imageOperator == null) {
                break missingId;
            }

            id = R.id.layout_secure_bike_park;
            ConstraintLayout layoutSecureBikePark = rootView.findViewById(id);
            if (layoutSecureBikePark == null) {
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

            id = R.id.operatorBarrier;
            Barrier operatorBarrier = rootView.findViewById(id);
            if (operatorBarrier == null) {
                break missingId;
            }

            // The target is MaterialButton, so a plain Button under primary_button would fail the
            // cast in this assignment.
            id = R.id.primary_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.searchView;
            ImageView searchView = rootView.findViewById(id);
            if (searchView == null) {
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

            // The root is cast only after every lookup has succeeded; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new RoadmapV2TimelineItemSecureBikeParkBinding((LinearLayout) rootView, endGuideline,
                    flowLayoutBlocks, imageOperator, layoutSecureBikePark, moreInfoButton, moreInfoClickZone,
                    operatorBarrier, primaryButton, searchView, startGuideline, stepHeaderTitle, textMode,
                    textOperator);
        }
        // For example, if text_mode is absent, the eleven lookups before it succeed, id holds
        // R.id.text_mode, and the message ends in id/text_mode; text_operator is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
