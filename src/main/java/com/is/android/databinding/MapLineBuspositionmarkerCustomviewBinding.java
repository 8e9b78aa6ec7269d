/*
 * Gives typed access to the bus position marker layout, a RelativeLayout root holding a bus icon.
 * bind looks up only icon_bus. The rootview field is the root itself, so rootView and rootview
 * always refer to the same view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class MapLineBuspositionmarkerCustomviewBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconBus;

    /**
     * Public alias of the private root, named after the layout's own id; it differs from rootView
     * only in letter case.
     */
    @NonNull
    public final RelativeLayout rootview;

    private MapLineBuspositionmarkerCustomviewBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView iconBus, @NonNull RelativeLayout rootview) {
        this.rootView = rootView;
        this.iconBus = iconBus;
        this.rootview = rootview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapLineBuspositionmarkerCustomviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLineBuspositionmarkerCustomviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens through addView below when
        // asked.
        View root = inflater.inflate(R.layout.map_line_buspositionmarker_customview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapLineBuspositionmarkerCustomviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_bus;
            ImageView iconBus = rootView.findViewById(id);
            if (iconBus == null) {
                break missingId;
            }

            // The root is reused rather than searched for, so only icon_bus can be missing. A root
            // of another class throws ClassCastException here.
            RelativeLayout rootview = (RelativeLayout) rootView;

            return new MapLineBuspositionmarkerCustomviewBinding((RelativeLayout) rootView,
                    iconBus, rootview);
        }
        // Reached only when icon_bus is absent, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
