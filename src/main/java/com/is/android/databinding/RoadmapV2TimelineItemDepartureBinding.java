/*
 * Binds a LinearLayout row with a single TextView, stepHeaderArrivalLabel, resolved by id in bind
 * after either inflate overload. With only one lookup, bind tests it directly instead of using a
 * labeled block, and throws NullPointerException naming the id when the label is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/** Root modifier: public */
public final class RoadmapV2TimelineItemDepartureBinding implements ViewBinding {
    // View type: LinearLayout

    private final LinearLayout rootView;

    // Node type: TextView
    public final    TextView    stepHeaderArrivalLabel;

    private RoadmapV2TimelineItemDepartureBinding(
        LinearLayout rootView,
                TextView stepHeaderArrivalLabel
    ) {
        this.rootView = rootView;
        this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemDepartureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed for layout params only, so bind receives the row's root; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_departure, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemDepartureBinding bind(@NonNull View rootView) {
        // The resource name for the error is looked up only on failure, so a successful bind costs
        // one tree search.
        int id = R.id.step_header_arrival_label;
        TextView stepHeaderArrivalLabel = rootView.findViewById(id);

        if (stepHeaderArrivalLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(id)));
        }

        // The cast to LinearLayout runs after the label is found, so a wrong root type throws
        // ClassCastException instead of the missing-view error.
        return new RoadmapV2TimelineItemDepartureBinding((LinearLayout) rootView, stepHeaderArrivalLabel
        );
    }
}
