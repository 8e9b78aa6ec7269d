/*
 * Connects the views of the roadmap_v2_timeline_item_private_bike_arrival layout to typed fields,
 * so callers need no id lookups. Both inflate methods end in bind, and bind can also be called on
 * a view that is already inflated. bind finds five descendants by id, casts the root to
 * LinearLayout and passes everything to the private constructor. A missing descendant stops
 * construction with a NullPointerException that names its id, so a returned binding has every
 * field non-null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemPrivateBikeArrivalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bikeParkDetail;

    @NonNull
    public final TextView bikeParkInfo;

    @NonNull
    public final ConstraintLayout layoutArrivalBikeParks;

    @NonNull
    public final TextView stepHeaderArrivalLabel;

    @NonNull
    public final TextView stepHeaderTitle;

    private RoadmapV2TimelineItemPrivateBikeArrivalBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout bikeParkDetail, @NonNull TextView bikeParkInfo,
            @NonNull ConstraintLayout layoutArrivalBikeParks, @NonNull TextView stepHeaderArrivalLabel,
            @NonNull TextView stepHeaderTitle) {
        this.rootView = rootView;
        this.bikeParkDetail = bikeParkDetail;
        this.bikeParkInfo = bikeParkInfo;
        this.layoutArrivalBikeParks = layoutArrivalBikeParks;
        this.stepHeaderArrivalLabel = stepHeaderArrivalLabel;
        this.stepHeaderTitle = stepHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemPrivateBikeArrivalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root rather than the
        // parent, and bind needs that root; the parent is still passed so the root gets layout
        // params that suit it.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_private_bike_arrival, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemPrivateBikeArrivalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first null ends the block, so only that id is
            // reported even if later views are missing too.
            id = R.id.bikeParkDetail;
            LinearLayout bikeParkDetail = rootView.findViewById(id);
            if (bikeParkDetail == null) {
                break missingId;
            }

            id = R.id.bike_park_info;
            TextView bikeParkInfo = rootView.findViewById(id);
            if (bikeParkInfo == null) {
                break missingId;
            }

            id = R.id.layout_arrival_bike_parks;
            ConstraintLayout layoutArrivalBikeParks = rootView.findViewById(id);
            if (layoutArrivalBikeParks == null) {
                break missingId;
            }

            id = R.id.step_header_arrival_label;
            TextView stepHeaderArrivalLabel = rootView.findViewById(id);
            if (stepHeaderArrivalLabel == null) {
                break missingId;
            }

            id = R.id.step_header_title;
            TextView stepHeaderTitle = rootView.findViewById(id);
            if (stepHeaderTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
            return new RoadmapV2TimelineItemPrivateBikeArrivalBinding((LinearLayout) rootView, bikeParkDetail,
                    bikeParkInfo, layoutArrivalBikeParks, stepHeaderArrivalLabel, stepHeaderTitle);
        }
        // getResourceName gives the full package:type/entry name; if only bike_park_info were
        // absent, the message would end in id/bike_park_info.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
