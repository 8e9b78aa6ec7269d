/*
 * Binds a LinearLayout row holding two AppCompatButton children, goButton and laterButton, which
 * bind finds by id. Both inflate overloads inflate the layout and then call bind, and the private
 * constructor runs only once both buttons exist. A missing button ends bind with a
 * NullPointerException naming its resource id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/** Root modifier: public */
public final class RoadmapV2TimelineItemCreateAdBinding implements ViewBinding {
    // View type: LinearLayout

    private final LinearLayout rootView;

    // Node type: AppCompatButton
    public final    AppCompatButton    goButton;

    // Node type: AppCompatButton
    public final    AppCompatButton    laterButton;

    /**
     * Stores the references only; bind is its sole caller, and both buttons share a type, so
     * swapping them in the call would still compile.
     */
    private RoadmapV2TimelineItemCreateAdBinding(
        LinearLayout rootView,
                AppCompatButton goButton,
                AppCompatButton laterButton
    ) {
        this.rootView = rootView;
        this.goButton = goButton;
        this.laterButton = laterButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RoadmapV2TimelineItemCreateAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params but is never attached to here, so the returned view is the
        // row itself; addView below attaches when asked and needs a non-null parent then.
        View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_create_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RoadmapV2TimelineItemCreateAdBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it in the error below.
        int id;
        missingId: {
            // go_button is checked first, so if both ids are absent the error names go_button.
            id = R.id.go_button;
            AppCompatButton goButton = rootView.findViewById(id);
            if (goButton == null) {
                break missingId;
            }

            id = R.id.later_button;
            AppCompatButton laterButton = rootView.findViewById(id);
            if (laterButton == null) {
                break missingId;
            }

            // The LinearLayout cast comes after both lookups, so a root of another type throws
            // ClassCastException only once both buttons were found.
            return new RoadmapV2TimelineItemCreateAdBinding((LinearLayout) rootView, goButton, laterButton
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
