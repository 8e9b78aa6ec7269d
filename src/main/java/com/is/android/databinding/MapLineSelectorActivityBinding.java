/*
 * Holds typed references to the RelativeLayout root of map_line_selector_activity and to its
 * RecyclerView and Toolbar children. Both inflate overloads end in bind, which looks each child up
 * by ID and either builds the holder or throws. As a result, every instance has all three views
 * present. The private constructor only stores what bind found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the layout R.layout.map_line_selector_activity.
 */
public final class MapLineSelectorActivityBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.map_line_selector_activity.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A view of type RecyclerView inside the inflated layout with ID R.id.mlsa_recycler_view.
     */
    @NonNull
    public final RecyclerView mlsaRecyclerView;

    /**
     * A view of type Toolbar inside the inflated layout with ID R.id.mlsa_toolbar.
     */
    @NonNull
    public final Toolbar mlsaToolbar;

    private MapLineSelectorActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView mlsaRecyclerView, @NonNull Toolbar mlsaToolbar) {
        this.rootView = rootView;
        this.mlsaRecyclerView = mlsaRecyclerView;
        this.mlsaToolbar = mlsaToolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false here and attaching by hand below makes the inflater return the layout's
        // own root rather than the parent. The parent still supplies layout parameters, and bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.map_line_selector_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapLineSelectorActivityBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before testing the result. A break out of this block
        // therefore leaves id on the first missing view, which the message below reports by
        // resource name.
        missingId: {
            id = R.id.mlsa_recycler_view;
            RecyclerView mlsaRecyclerView = rootView.findViewById(id);
            if (mlsaRecyclerView == null) {
                break missingId;
            }

            id = R.id.mlsa_toolbar;
            Toolbar mlsaToolbar = rootView.findViewById(id);
            if (mlsaToolbar == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a RelativeLayout. Any other root type fails
            // here with a ClassCastException, even when both children were found.
            return new MapLineSelectorActivityBinding((RelativeLayout) rootView, mlsaRecyclerView, mlsaToolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
