/*
 * Binds mapselectpoint_fragment, a RelativeLayout root with an address TextView, a large marker
 * ImageView, a map RelativeLayout and a ProgressBar. Inflation and binding share one path:
 * inflation produces the root, then bind resolves the four IDs in order. The result is a holder
 * whose fields are all non-null. Otherwise bind throws, naming the first absent ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the layout R.layout.mapselectpoint_fragment.
 */
public final class MapselectpointFragmentBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.mapselectpoint_fragment.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view of type TextView inside the inflated layout with ID R.id.addressText.
     */
    @NonNull
    public final TextView addressText;

    /**
     * A view of type ImageView inside the inflated layout with ID R.id.bigMarker.
     */
    @NonNull
    public final ImageView bigMarker;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.map.
     */
    @NonNull
    public final RelativeLayout map;

    /**
     * A view of type ProgressBar inside the inflated layout with ID R.id.progressBar.
     */
    @NonNull
    public final ProgressBar progressBar;

    private MapselectpointFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressText,
            @NonNull ImageView bigMarker, @NonNull RelativeLayout map, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.addressText = addressText;
        this.bigMarker = bigMarker;
        this.map = map;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent. The layout root therefore gets no
        // parent-derived layout parameters and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapselectpointFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.mapselectpoint_fragment, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly. The inflate call above passed false so that the returned view is the layout
        // root, not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapselectpointFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order addressText, bigMarker, map, progressBar. If bigMarker is
        // absent, the break leaves id at R.id.bigMarker, and map and progressBar are never looked
        // up.
        missingId: {
            id = R.id.addressText;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.bigMarker;
            ImageView bigMarker = rootView.findViewById(id);
            if (bigMarker == null) {
                break missingId;
            }

            id = R.id.map;
            RelativeLayout map = rootView.findViewById(id);
            if (map == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            return new MapselectpointFragmentBinding((RelativeLayout) rootView, addressText, bigMarker, map,
                    progressBar);
        }
        // getResourceName turns the integer ID into its package:type/entry name, so the exception
        // message reads as the layout's ID rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
