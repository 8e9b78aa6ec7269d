/*
 * Gives typed access to the fourteen child views of a generic favorite next-departure item,
 * including two Barrier and one Group helper of its ConstraintLayout root. The inflate overloads
 * build the item without attaching it, add it to a parent only on request, and delegate to bind.
 * bind checks every id in a fixed order and throws a NullPointerException naming the first id it
 * does not find. A returned instance therefore always has all its fields set, each taken from the
 * same root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;
import com.is.android.components.view.ModeIconView;

/**
 * Instances exist only after a successful bind, because the constructor is private.
 */
public final class FavoritesNextDeparturesV2GenericItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Barriers are ConstraintLayout helpers rather than visible content, yet they are required
     * like any other view: a layout without barrier2 or barrier3 fails bind.
     */
    public final Barrier barrier2;

    public final Barrier barrier3;

    public final TextView cityStopArea;

    /**
     * Kept as a plain View, so its lookup has no cast and accepts any view class carrying this id.
     */
    public final View divider;

    public final ImageView favoriteStopArea;

    public final LineInfoLayout lineInfoLayout;

    /**
     * Here the menu id must resolve to an AppCompatImageButton, unlike the ImageView other item
     * bindings expect under the same id name.
     */
    public final AppCompatImageButton menu;

    public final ModeIconView modeIconView;

    public final LinearLayout realtimeLayout;

    /**
     * Changing the visibility of a ConstraintLayout Group applies it to every view the Group
     * references, so this one field can show or hide several views together.
     */
    public final Group showScheduleGroup;

    public final TextView showSchedules;

    public final TextView stopName;

    public final TextView toLabel;

    public final TextView toValue;

    /**
     * Stores the already verified views unchanged; the constructor does no lookups or checks of
     * its own.
     */
    private FavoritesNextDeparturesV2GenericItemBinding(ConstraintLayout rootView, Barrier barrier2,
            Barrier barrier3, TextView cityStopArea, View divider,
            ImageView favoriteStopArea, LineInfoLayout lineInfoLayout,
            AppCompatImageButton menu, ModeIconView modeIconView, LinearLayout realtimeLayout,
            Group showScheduleGroup, TextView showSchedules, TextView stopName, TextView toLabel,
            TextView toValue) {
        this.rootView = rootView;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.cityStopArea = cityStopArea;
        this.divider = divider;
        this.favoriteStopArea = favoriteStopArea;
        this.lineInfoLayout = lineInfoLayout;
        this.menu = menu;
        this.modeIconView = modeIconView;
        this.realtimeLayout = realtimeLayout;
        this.showScheduleGroup = showScheduleGroup;
        this.showSchedules = showSchedules;
        this.stopName = stopName;
        this.toLabel = toLabel;
        this.toValue = toValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no parent layout params.
     */
    public static FavoritesNextDeparturesV2GenericItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; if attachToParent is true, the root is added by addView, which
     * needs a non-null parent. bind then runs on the root whether or not it was attached.
     */
    public static FavoritesNextDeparturesV2GenericItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_next_departures_v2_generic_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Fourteen lookups run in the order written, and the first null stops the rest. For example,
     * with barrier2, barrier3, cityStopArea and divider present but favoriteStopArea absent, id
     * holds R.id.favoriteStopArea when the block breaks, so the message names favoriteStopArea. A
     * view with a matching id but the wrong class throws ClassCastException from its cast instead.
     */
    public static FavoritesNextDeparturesV2GenericItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) rootView.findViewById(id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = (Barrier) rootView.findViewById(id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.cityStopArea;
            TextView cityStopArea = (TextView) rootView.findViewById(id);
            if (cityStopArea == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast: the field's declared type is View.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.favoriteStopArea;
            ImageView favoriteStopArea = (ImageView) rootView.findViewById(id);
            if (favoriteStopArea == null) {
                break missingId;
            }

            id = R.id.line_info_layout;
            LineInfoLayout lineInfoLayout = (LineInfoLayout) rootView.findViewById(id);
            if (lineInfoLayout == null) {
                break missingId;
            }

            id = R.id.menu;
            AppCompatImageButton menu = (AppCompatImageButton) rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.mode_icon_view;
            ModeIconView modeIconView = (ModeIconView) rootView.findViewById(id);
            if (modeIconView == null) {
                break missingId;
            }

            id = R.id.realtime_layout;
            LinearLayout realtimeLayout = (LinearLayout) rootView.findViewById(id);
            if (realtimeLayout == null) {
                break missingId;
            }

            id = R.id.showScheduleGroup;
            Group showScheduleGroup = (Group) rootView.findViewById(id);
            if (showScheduleGroup == null) {
                break missingId;
            }

            id = R.id.showSchedules;
            TextView showSchedules = (TextView) rootView.findViewById(id);
            if (showSchedules == null) {
                break missingId;
            }

            id = R.id.stop_name;
            TextView stopName = (TextView) rootView.findViewById(id);
            if (stopName == null) {
                break missingId;
            }

            id = R.id.to_label;
            TextView toLabel = (TextView) rootView.findViewById(id);
            if (toLabel == null) {
                break missingId;
            }

            id = R.id.to_value;
            TextView toValue = (TextView) rootView.findViewById(id);
            if (toValue == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, since this cast runs only after all
            // children were found.
            return new FavoritesNextDeparturesV2GenericItemBinding((ConstraintLayout) rootView, barrier2, barrier3, cityStopArea, divider, favoriteStopArea, lineInfoLayout, menu, modeIconView, realtimeLayout, showScheduleGroup, showSchedules, stopName, toLabel, toValue);
        }
        // Resolves the failing id to its resource name for the exception message; only a break
        // reaches this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
