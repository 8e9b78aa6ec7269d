/*
 * Binds map_navigation_bottom_panel_view, a LinearLayout root with a changeUser LinearLayout, a
 * containerChangeUser RelativeLayout and a LockableViewPager. It is built either by inflating the
 * layout on its own or, as MapNavigationActivityBinding does, by binding an already inflated
 * included view. bind checks the three IDs in that order. It constructs the holder only after all
 * three are found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.LockableViewPager;

/**
 * A view binding class for the layout R.layout.map_navigation_bottom_panel_view.
 */
public final class MapNavigationBottomPanelViewBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.map_navigation_bottom_panel_view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A view of type LinearLayout inside the inflated layout with ID R.id.changeUser.
     */
    @NonNull
    public final LinearLayout changeUser;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.containerChangeUser.
     */
    @NonNull
    public final RelativeLayout containerChangeUser;

    /**
     * A view of type LockableViewPager inside the inflated layout with ID R.id.otherUsersPager.
     */
    @NonNull
    public final LockableViewPager otherUsersPager;

    /**
     * The constructor is private so that instances come only from bind, which checks every field
     * for null before calling it.
     */
    private MapNavigationBottomPanelViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout changeUser,
            @NonNull RelativeLayout containerChangeUser, @NonNull LockableViewPager otherUsersPager) {
        this.rootView = rootView;
        this.changeUser = changeUser;
        this.containerChangeUser = containerChangeUser;
        this.otherUsersPager = otherUsersPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapNavigationBottomPanelViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the panel's LinearLayout itself, which bind
        // needs for its cast. Attaching to parent happens afterwards, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.map_navigation_bottom_panel_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapNavigationBottomPanelViewBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup writes its ID to id first, so breaking out of this block jumps to the throw
        // with the first absent ID. For example, a layout without otherUsersPager fails naming
        // R.id.otherUsersPager.
        missingId: {
            id = R.id.changeUser;
            LinearLayout changeUser = rootView.findViewById(id);
            if (changeUser == null) {
                break missingId;
            }

            id = R.id.containerChangeUser;
            RelativeLayout containerChangeUser = rootView.findViewById(id);
            if (containerChangeUser == null) {
                break missingId;
            }

            id = R.id.otherUsersPager;
            LockableViewPager otherUsersPager = rootView.findViewById(id);
            if (otherUsersPager == null) {
                break missingId;
            }

            // When this binding is built from an included view, that view's root must be a
            // LinearLayout or this cast throws ClassCastException.
            return new MapNavigationBottomPanelViewBinding((LinearLayout) rootView, changeUser, containerChangeUser,
                    otherUsersPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
