/*
 * Binds map_navigation_activity, a RelativeLayout root holding a map area, a message bar
 * container, a recenter ImageButton, a Toolbar and an included bottom panel. Both inflate
 * overloads go through bind, which resolves each ID in a fixed order. The bottom panel is handed
 * to MapNavigationBottomPanelViewBinding.bind, so this holder exposes the panel as a nested
 * binding rather than a plain view. An ID that cannot be found ends construction with a
 * NullPointerException naming that ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the layout R.layout.map_navigation_activity.
 */
public final class MapNavigationActivityBinding implements ViewBinding {
    /**
     * The root view of the inflated R.layout.map_navigation_activity.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The binding of the included layout with ID R.id.bottomPanel.
     */
    @NonNull
    public final MapNavigationBottomPanelViewBinding bottomPanel;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.generic_map.
     */
    @NonNull
    public final RelativeLayout genericMap;

    /**
     * A view of type RelativeLayout inside the inflated layout with ID R.id.messageBarContainer.
     */
    @NonNull
    public final RelativeLayout messageBarContainer;

    /**
     * A view of type ImageButton inside the inflated layout with ID R.id.recenterButton.
     */
    @NonNull
    public final ImageButton recenterButton;

    /**
     * A view of type Toolbar inside the inflated layout with ID R.id.toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    private MapNavigationActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull MapNavigationBottomPanelViewBinding bottomPanel, @NonNull RelativeLayout genericMap,
            @NonNull RelativeLayout messageBarContainer, @NonNull ImageButton recenterButton,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomPanel = bottomPanel;
        this.genericMap = genericMap;
        this.messageBarContainer = messageBarContainer;
        this.recenterButton = recenterButton;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapNavigationActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the activity layout's RelativeLayout instead
        // of the parent, which bind needs for its cast. Attaching to the parent is then a separate
        // step, and it calls addView on parent directly.
        View root = inflater.inflate(R.layout.map_navigation_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapNavigationActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottomPanel;
            // This is looked up as a plain View because its type is checked only by the nested
            // bind. That bind casts the view to LinearLayout and looks up its own children.
            View bottomPanel = rootView.findViewById(id);
            if (bottomPanel == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException if changeUser,
            // containerChangeUser or otherUsersPager is absent inside the panel. Such a failure
            // surfaces here, before genericMap and the later IDs are checked, and names the inner
            // ID rather than R.id.bottomPanel.
            MapNavigationBottomPanelViewBinding bottomPanelBinding = MapNavigationBottomPanelViewBinding.bind(bottomPanel);

            id = R.id.generic_map;
            RelativeLayout genericMap = rootView.findViewById(id);
            if (genericMap == null) {
                break missingId;
            }

            id = R.id.messageBarContainer;
            RelativeLayout messageBarContainer = rootView.findViewById(id);
            if (messageBarContainer == null) {
                break missingId;
            }

            id = R.id.recenterButton;
            ImageButton recenterButton = rootView.findViewById(id);
            if (recenterButton == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            return new MapNavigationActivityBinding((RelativeLayout) rootView, bottomPanelBinding, genericMap,
                    messageBarContainer, recenterButton, toolbar);
        }
        // This line is reached only through a break, so id holds the ID whose lookup returned
        // null. For example, id is R.id.toolbar when every earlier view was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
