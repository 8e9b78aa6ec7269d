/*
 * Binds the views of the waiting-step timeline item layout, whose root is a
 * GuidingStepCardScrollView. Both inflate overloads build the view tree from the layout resource
 * and hand it to bind, which looks up seven child views by ID and keeps them in public final
 * fields next to the root. Binding an existing tree goes straight to bind, so every path checks
 * the same IDs and fails the same way when one is absent.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;

public final class GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding implements ViewBinding {
    @NonNull
    private final GuidingStepCardScrollView rootView;
    @NonNull
    public final Guideline endGuideline;
    @NonNull
    public final ConstraintLayout layoutTod;
    @NonNull
    public final Guideline startGuideline;
    @NonNull
    public final ImageView stepHeaderImage;
    @NonNull
    public final TextView stepHeaderTitle;
    @NonNull
    public final TextView stepInfoDuration;
    @NonNull
    public final TextView stepInfoLabel;

    private GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding(
            @NonNull
            GuidingStepCardScrollView rootView,
            @NonNull
            Guideline endGuideline,
            @NonNull
            ConstraintLayout layoutTod,
            @NonNull
            Guideline startGuideline,
            @NonNull
            ImageView stepHeaderImage,
            @NonNull
            TextView stepHeaderTitle,
            @NonNull
            TextView stepInfoDuration,
            @NonNull
            TextView stepInfoLabel
    ) {
        this.rootView = rootView;
        this.endGuideline = endGuideline;
        this.layoutTod = layoutTod;
        this.startGuideline = startGuideline;
        this.stepHeaderImage = stepHeaderImage;
        this.stepHeaderTitle = stepHeaderTitle;
        this.stepInfoDuration = stepInfoDuration;
        this.stepInfoLabel = stepInfoLabel;
    }

    @Override
    @NonNull
    public GuidingStepCardScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view is left detached and no parent layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout's own root
        // rather than the parent; attaching is done by hand below.
        View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_waiting_layout, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, because addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each step stores its ID in id before searching, so breaking out on the
        // first null leaves id holding that view's ID. Lookups run in field order, so only the
        // first missing view is reported.
        missingId:
        {
            id = R.id.endGuideline;
            Guideline endGuideline = rootView.findViewById(id);
            if (endGuideline == null) {
                break missingId;
            }

            id = R.id.layout_tod;
            ConstraintLayout layoutTod = rootView.findViewById(id);
            if (layoutTod == null) {
                break missingId;
            }

            id = R.id.startGuideline;
            Guideline startGuideline = rootView.findViewById(id);
            if (startGuideline == null) {
                break missingId;
            }

            id = R.id.step_header_image;
            ImageView stepHeaderImage = rootView.findViewById(id);
            if (stepHeaderImage == null) {
                break missingId;
            }

            id = R.id.step_header_title;
            TextView stepHeaderTitle = rootView.findViewById(id);
            if (stepHeaderTitle == null) {
                break missingId;
            }

            id = R.id.step_info_duration;
            TextView stepInfoDuration = rootView.findViewById(id);
            if (stepInfoDuration == null) {
                break missingId;
            }

            id = R.id.step_info_label;
            TextView stepInfoLabel = rootView.findViewById(id);
            if (stepInfoLabel == null) {
                break missingId;
            }

            // The root is cast, so a tree whose root is not a GuidingStepCardScrollView throws
            // ClassCastException even when every ID is found.
            return new GuidingRoadmapV2TimelineItemStepWaitingLayoutBinding((GuidingStepCardScrollView) rootView,
                    endGuideline, layoutTod, startGuideline, stepHeaderImage, stepHeaderTitle, stepInfoDuration,
                    stepInfoLabel);
        }
        // Reached only through a break; the numeric ID is turned into its resource name so the
        // message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
