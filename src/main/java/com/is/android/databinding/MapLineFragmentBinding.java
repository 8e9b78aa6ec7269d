package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.list.BottomSheetListView;

/**
 * A view binding class for the layout R.layout.map_line_fragment.
 */
public final class MapLineFragmentBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.map_line_fragment.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.bottomPanel.
     */
    @NonNull
    public final RelativeLayout bottomPanel;

    /**
     * A view of type TextView inside the inflated layout with ID R.id.error_message.
     */
    @NonNull
    public final TextView errorMessage;

    /**
     * A view of type BottomSheetListView inside the inflated layout with ID R.id.listTimetableFragment.
     */
    @NonNull
    public final BottomSheetListView listTimetableFragment;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.map.
     */
    @NonNull
    public final RelativeLayout map;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.mapContainer.
     */
    @NonNull
    public final RelativeLayout mapContainer;

    /**
     * A view of type ImageView inside the inflated layout with ID R.id.mlf_arrow.
     */
    @NonNull
    public final ImageView mlfArrow;

    /**
     * A view of type LineIconViewV2 inside the inflated layout with ID R.id.mlf_line_icon_view.
     */
    @NonNull
    public final LineIconViewV2 mlfLineIconView;

    /**
     * A view of type TextView inside the inflated layout with ID R.id.mlf_line_name.
     */
    @NonNull
    public final TextView mlfLineName;

    /**
     * A view of type ConstraintLayout inside the inflated layout with ID R.id.mlf_map_line_selector_container.
     */
    @NonNull
    public final ConstraintLayout mlfMapLineSelectorContainer;

    /**
     * A view of type LinearLayout inside the inflated layout with ID R.id.nextDepartures.
     */
    @NonNull
    public final LinearLayout nextDepartures;

    /**
     * A view of type ImageButton inside the inflated layout with ID R.id.recenterButton.
     */
    @NonNull
    public final ImageButton recenterButton;

    /**
     * A view of type RecyclerView inside the inflated layout with ID R.id.results_list.
     */
    @NonNull
    public final RecyclerView resultsList;

    /**
     * Only bind calls this, after every view has been found, so each field is non-null from
     * construction on.
     */
    private MapLineFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout bottomPanel,
            @NonNull TextView errorMessage, @NonNull BottomSheetListView listTimetableFragment,
            @NonNull RelativeLayout map, @NonNull RelativeLayout mapContainer, @NonNull ImageView mlfArrow,
            @NonNull LineIconViewV2 mlfLineIconView, @NonNull TextView mlfLineName,
            @NonNull ConstraintLayout mlfMapLineSelectorContainer, @NonNull LinearLayout nextDepartures,
            @NonNull ImageButton recenterButton, @NonNull RecyclerView resultsList) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.errorMessage = errorMessage;
        this.listTimetableFragment = listTimetableFragment;
        this.map = map;
        this.mapContainer = mapContainer;
        this.mlfArrow = mlfArrow;
        this.mlfLineIconView = mlfLineIconView;
        this.mlfLineName = mlfLineName;
        this.mlfMapLineSelectorContainer = mlfMapLineSelectorContainer;
        this.nextDepartures = nextDepartures;
        this.recenterButton = recenterButton;
        this.resultsList = resultsList;
    }

    /**
     * Returns the same root view that was passed to bind, with no copy or re-inflation.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets the parent supply layout params. The root
        // view is returned itself rather than the parent, so bind receives the layout's root.
        View root = inflater.inflate(R.layout.map_line_fragment, parent, false);
        if (attachToParent) {
            // This path requires a non-null parent. Passing null with attachToParent true throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required view in a fixed order and fails on the first one that is absent. The
     * view passed in must be this layout's CoordinatorLayout root, or the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static MapLineFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so the error after the block can name the view
        // that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error.
        // Reaching the return means all twelve views were found.
        missingId: {
            id = R.id.bottomPanel;
            RelativeLayout bottomPanel = rootView.findViewById(id);
            if (bottomPanel == null) {
                break missingId;
            }

            id = R.id.error_message;
            TextView errorMessage = rootView.findViewById(id);
            if (errorMessage == null) {
                break missingId;
            }

            id = R.id.listTimetableFragment;
            BottomSheetListView listTimetableFragment = rootView.findViewById(id);
            if (listTimetableFragment == null) {
                break missingId;
            }

            id = R.id.map;
            RelativeLayout map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.mapContainer;
            RelativeLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.mlf_arrow;
            ImageView mlfArrow = rootView.findViewById(id);
            if (mlfArrow == null) {
                break missingId;
            }

            id = R.id.mlf_line_icon_view;
            LineIconViewV2 mlfLineIconView = rootView.findViewById(id);
            if (mlfLineIconView == null) {
                break missingId;
            }

            id = R.id.mlf_line_name;
            TextView mlfLineName = rootView.findViewById(id);
            if (mlfLineName == null) {
                break missingId;
            }

            id = R.id.mlf_map_line_selector_container;
            ConstraintLayout mlfMapLineSelectorContainer = rootView.findViewById(id);
            if (mlfMapLineSelectorContainer == null) {
                break missingId;
            }

            id = R.id.nextDepartures;
            LinearLayout nextDepartures = rootView.findViewById(id);
            if (nextDepartures == null) {
                break missingId;
            }

            id = R.id.recenterButton;
            ImageButton recenterButton = rootView.findViewById(id);
            if (recenterButton == null) {
                break missingId;
            }

            id = R.id.results_list;
            RecyclerView resultsList = rootView.findViewById(id);
            if (resultsList == null) {
                break missingId;
            }

            // The cast is unchecked until run time. Binding a view whose root is not a
            // CoordinatorLayout fails here, after all lookups have succeeded.
            return new MapLineFragmentBinding((CoordinatorLayout) rootView, bottomPanel, errorMessage,
                    listTimetableFragment, map, mapContainer, mlfArrow, mlfLineIconView, mlfLineName,
                    mlfMapLineSelectorContainer, nextDepartures, recenterButton, resultsList);
        }
        // Runs only after a break, when id still names the failed lookup. An ID absent from the
        // resources makes getResourceName throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
