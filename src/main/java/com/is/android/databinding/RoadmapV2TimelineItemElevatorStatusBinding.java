/*
 * Binds a layout whose root is itself an AppCompatButton, so the binding exposes one object twice,
 * as getRoot and as seeElevatorButton. bind performs no id lookup; it only rejects a null root and
 * casts it, and both inflate overloads end in bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/** Root modifier: public */
public final class RoadmapV2TimelineItemElevatorStatusBinding implements ViewBinding {
    // View type: AppCompatButton

    private final AppCompatButton rootView;

    // Node type: AppCompatButton
    public final    AppCompatButton    seeElevatorButton;

    private RoadmapV2TimelineItemElevatorStatusBinding(
        AppCompatButton rootView,
                AppCompatButton seeElevatorButton
    ) {
        this.rootView = rootView;
        this.seeElevatorButton = seeElevatorButton;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemElevatorStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemElevatorStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_elevator_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemElevatorStatusBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so without this check a null root would be stored in both
        // fields and the binding would hold no view.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException when the view is not an AppCompatButton; any
        // AppCompatButton is accepted whatever its id.
        AppCompatButton seeElevatorButton = (AppCompatButton) rootView;

        return new RoadmapV2TimelineItemElevatorStatusBinding((AppCompatButton) rootView,
                seeElevatorButton);
    }
}
