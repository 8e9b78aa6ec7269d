/*
 * Holds typed references to the views of the car_station_map_fragment layout: a map container, a
 * bottom sheet card, a home indicator card and a RecyclerView, all inside a CoordinatorLayout
 * root. Both inflate overloads inflate the layout and then call bind. bind looks the children up
 * in a fixed order: bottom sheet, home indicator, map, list. The root view itself is reused as the
 * coordinatorLayout field. The first id not found is named in a thrown NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class CarStationMapFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final MaterialCardView bottomSheet;

    /**
     * Same object as the root: bind assigns the cast root view here, so this field and getRoot
     * return one instance.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final MaterialCardView homeIndicator;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final RecyclerView recyclerView;

    private CarStationMapFragmentBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull MaterialCardView bottomSheet, @NonNull CoordinatorLayout coordinatorLayout,
                                         @NonNull MaterialCardView homeIndicator, @NonNull FragmentContainerView map,
                                         @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.coordinatorLayout = coordinatorLayout;
        this.homeIndicator = homeIndicator;
        this.map = map;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CarStationMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CarStationMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and attached by hand afterwards; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.car_station_map_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CarStationMapFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Labelled block: a failed lookup breaks out with id naming the view that was not found.
        missingId:
        {
            id = R.id.bottom_sheet;
            MaterialCardView bottomSheet = rootView.findViewById(id);
            if (bottomSheet == null) {
                break missingId;
            }

            // The coordinator is not looked up, and id is not updated here. A root that is not a
            // CoordinatorLayout fails with ClassCastException, not with the missing-view message.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.homeIndicator;
            MaterialCardView homeIndicator = rootView.findViewById(id);
            if (homeIndicator == null) {
                break missingId;
            }

            id = R.id.map;
            // bind only checks that the container exists; it does not look at any fragment placed
            // inside it.
            FragmentContainerView map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView is cast a second time here; both casts refer to the same object as
            // coordinatorLayout.
            return new CarStationMapFragmentBinding((CoordinatorLayout) rootView, bottomSheet,
                    coordinatorLayout, homeIndicator, map, recyclerView);
        }
        // For example, if bottom_sheet is missing, the later ids are never tried and the message
        // names bottom_sheet.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
