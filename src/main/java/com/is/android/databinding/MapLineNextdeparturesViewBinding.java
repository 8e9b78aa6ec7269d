package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

/**
 * A view binding class for the layout R.layout.map_line_nextdepartures_view.
 */
public final class MapLineNextdeparturesViewBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.map_line_nextdepartures_view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view of type ImageView inside the inflated layout with ID R.id.bus_now.
     */
    @NonNull
    public final ImageView busNow;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.container_departure1.
     */
    @NonNull
    public final RelativeLayout containerDeparture1;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.container_departure2.
     */
    @NonNull
    public final RelativeLayout containerDeparture2;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.container_departure_now.
     */
    @NonNull
    public final RelativeLayout containerDepartureNow;

    /**
     * A view of type LinearLayout inside the inflated layout with ID R.id.container_info.
     */
    @NonNull
    public final LinearLayout containerInfo;

    /**
     * A view of type LinearLayout inside the inflated layout with ID R.id.container_modes.
     */
    @NonNull
    public final LinearLayout containerModes;

    /**
     * A view of type ImageView inside the inflated layout with ID R.id.diversion.
     */
    @NonNull
    public final ImageView diversion;

    /**
     * A view of type LineIconView inside the inflated layout with ID R.id.line_icon_view.
     */
    @NonNull
    public final LineIconView lineIconView;

    /**
     * A view of type TextView inside the inflated layout with ID R.id.name.
     */
    @NonNull
    public final TextView name;

    /**
     * A view of type ImageView inside the inflated layout with ID R.id.nextButtonImage.
     */
    @NonNull
    public final ImageView nextButtonImage;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.no_next_departures_layout.
     */
    @NonNull
    public final RelativeLayout noNextDeparturesLayout;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.spinner.
     */
    @NonNull
    public final RelativeLayout spinner;

    /**
     * Only bind calls this, after all twelve lookups succeed, so no field is ever null.
     */
    private MapLineNextdeparturesViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView busNow,
            @NonNull RelativeLayout containerDeparture1, @NonNull RelativeLayout containerDeparture2,
            @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
            @NonNull LinearLayout containerModes, @NonNull ImageView diversion, @NonNull LineIconView lineIconView,
            @NonNull TextView name, @NonNull ImageView nextButtonImage,
            @NonNull RelativeLayout noNextDeparturesLayout, @NonNull RelativeLayout spinner) {
        this.rootView = rootView;
        this.busNow = busNow;
        this.containerDeparture1 = containerDeparture1;
        this.containerDeparture2 = containerDeparture2;
        this.containerDepartureNow = containerDepartureNow;
        this.containerInfo = containerInfo;
        this.containerModes = containerModes;
        this.diversion = diversion;
        this.lineIconView = lineIconView;
        this.name = name;
        this.nextButtonImage = nextButtonImage;
        this.noNextDeparturesLayout = noNextDeparturesLayout;
        this.spinner = spinner;
    }

    /**
     * Returns the LinearLayout root that bind was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params and stays detached.
     */
    @NonNull
    public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLineNextdeparturesViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still applies the parent's layout params. The root is
        // returned, not the parent, so bind sees this layout's root view.
        View root = inflater.inflate(R.layout.map_line_nextdepartures_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. Otherwise this line
            // throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Finds every required view or throws. The lookup order decides which ID is reported when more
     * than one view is missing. The root must be a LinearLayout, or the cast below throws
     * ClassCastException.
     */
    @NonNull
    public static MapLineNextdeparturesViewBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the failure message names the view that was
        // missing.
        int id;
        // Any break leaves this block early and goes to the exception. Reaching the return means
        // all views were found.
        missingId: {
            id = R.id.bus_now;
            ImageView busNow = rootView.findViewById(id);
            if (busNow == null) {
                break missingId;
            }

            id = R.id.container_departure1;
            RelativeLayout containerDeparture1 = rootView.findViewById(id);
            if (containerDeparture1 == null) {
                break missingId;
            }

            id = R.id.container_departure2;
            RelativeLayout containerDeparture2 = rootView.findViewById(id);
            if (containerDeparture2 == null) {
                break missingId;
            }

            id = R.id.container_departure_now;
            RelativeLayout containerDepartureNow = rootView.findViewById(id);
            if (containerDepartureNow == null) {
                break missingId;
            }

            id = R.id.container_info;
            LinearLayout containerInfo = rootView.findViewById(id);
            if (containerInfo == null) {
                break missingId;
            }

            id = R.id.container_modes;
            LinearLayout containerModes = rootView.findViewById(id);
            if (containerModes == null) {
                break missingId;
            }

            id = R.id.diversion;
            ImageView diversion = rootView.findViewById(id);
            if (diversion == null) {
                break missingId;
            }

            id = R.id.line_icon_view;
            LineIconView lineIconView = rootView.findViewById(id);
            if (lineIconView == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            id = R.id.nextButtonImage;
            ImageView nextButtonImage = rootView.findViewById(id);
            if (nextButtonImage == null) {
                break missingId;
            }

            id = R.id.no_next_departures_layout;
            RelativeLayout noNextDeparturesLayout = rootView.findViewById(id);
            if (noNextDeparturesLayout == null) {
                break missingId;
            }

            id = R.id.spinner;
            RelativeLayout spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            // The cast is checked only at run time, after every lookup has already succeeded.
            return new MapLineNextdeparturesViewBinding((LinearLayout) rootView, busNow, containerDeparture1,
                    containerDeparture2, containerDepartureNow, containerInfo, containerModes, diversion,
                    lineIconView, name, nextButtonImage, noNextDeparturesLayout, spinner);
        }
        // Reached only through a break. If id is not a known resource, getResourceName throws
        // Resources.NotFoundException rather than this NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
