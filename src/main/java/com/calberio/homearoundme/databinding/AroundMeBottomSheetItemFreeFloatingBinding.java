/*
 * Holds typed references to every view of the free-floating card layout. inflate builds the
 * hierarchy from the layout resource, attaches it to the parent only on request and passes the
 * root to bind. bind looks up each child by id, stops at the first missing one with a
 * NullPointerException naming its resource, and otherwise builds an immutable holder. The root
 * card is stored twice, as rootView and as cardView.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

/**
 * The type Around me bottom sheet item free floating binding.
 */
public final class AroundMeBottomSheetItemFreeFloatingBinding implements ViewBinding {
    /**
     * This is what getRoot returns; it is the same object as cardView.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView autonomy;

    /**
     * A ConstraintLayout Group, which lets callers show or hide the views it references together.
     */
    @NonNull
    public final Group batteryGroup;

    @NonNull
    public final AppCompatImageView batteryIcon;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView distance;

    @NonNull
    public final Barrier distanceBarrier;

    @NonNull
    public final View divider;

    @NonNull
    public final Barrier dividerBarrier;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    /**
     * Private, so bind is the only way to build an instance, and it passes a non-null value for
     * every field.
     */
    private AroundMeBottomSheetItemFreeFloatingBinding(@NonNull MaterialCardView rootView, @NonNull TextView autonomy, @NonNull Group batteryGroup, @NonNull AppCompatImageView batteryIcon, @NonNull MaterialCardView cardView, @NonNull TextView description, @NonNull TextView distance, @NonNull Barrier distanceBarrier, @NonNull View divider, @NonNull Barrier dividerBarrier, @NonNull AppCompatImageView icon, @NonNull TextView title) {
        this.rootView = rootView;
        this.autonomy = autonomy;
        this.batteryGroup = batteryGroup;
        this.batteryIcon = batteryIcon;
        this.cardView = cardView;
        this.description = description;
        this.distance = distance;
        this.distanceBarrier = distanceBarrier;
        this.divider = divider;
        this.dividerBarrier = dividerBarrier;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Inflate around me bottom sheet item free floating binding.
     *
     * @param inflater the inflater
     * @return the around me bottom sheet item free floating binding
     */
    @NonNull
    public static AroundMeBottomSheetItemFreeFloatingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate around me bottom sheet item free floating binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the around me bottom sheet item free floating binding
     */
    @NonNull
    public static AroundMeBottomSheetItemFreeFloatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout parameters; the attach
        // step is done explicitly below.
        View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_free_floating, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView fails with a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind around me bottom sheet item free floating binding.
     *
     * @param rootView the root view
     * @return the around me bottom sheet item free floating binding
     */
    @NonNull
    public static AroundMeBottomSheetItemFreeFloatingBinding bind(@NonNull View rootView) {
        // Holds the last id tried, so the error path after the block can name the view that was
        // missing.
        int id;
        // Any missing view breaks out of this labeled block; reaching the return means all ten
        // lookups succeeded.
        missingId: {
            id = R.id.autonomy;
            TextView autonomy = rootView.findViewById(id);
            if (autonomy == null) {
                break missingId;
            }

            id = R.id.batteryGroup;
            Group batteryGroup = rootView.findViewById(id);
            if (batteryGroup == null) {
                break missingId;
            }

            id = R.id.batteryIcon;
            AppCompatImageView batteryIcon = rootView.findViewById(id);
            if (batteryIcon == null) {
                break missingId;
            }

            // The card is the root itself, so no lookup is needed; the cast throws a
            // ClassCastException if the root is not a MaterialCardView.
            MaterialCardView cardView = (MaterialCardView) rootView;

            id = R.id.description;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distance = rootView.findViewById(id);
            if (distance == null) {
                break missingId;
            }

            id = R.id.distance_barrier;
            Barrier distanceBarrier = rootView.findViewById(id);
            if (distanceBarrier == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_barrier;
            Barrier dividerBarrier = rootView.findViewById(id);
            if (dividerBarrier == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new AroundMeBottomSheetItemFreeFloatingBinding((MaterialCardView) rootView, autonomy,
                    batteryGroup, batteryIcon, cardView, description, distance, distanceBarrier, divider,
                    dividerBarrier, icon, title);
        }
        // getResourceName turns the numeric id into its package:type/entry form, which is then
        // appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
