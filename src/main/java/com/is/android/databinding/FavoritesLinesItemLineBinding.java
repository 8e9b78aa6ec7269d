/*
 * Binds the twelve child views of a favorite line list item so a caller can fill its icons, labels
 * and menu without searching the tree. inflate builds the item without attaching it, optionally
 * adds it to the parent, and passes the root to bind. bind resolves each id in turn and throws a
 * NullPointerException naming the first one it cannot find. Only a fully resolved tree produces an
 * instance, so every exposed field is non-null and belongs to the same root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;
import com.is.android.components.view.ModeIconView;

/**
 * Each instance wraps exactly one item root; to reach another root's views, call bind again on
 * that root.
 */
public final class FavoritesLinesItemLineBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView disruptionIcon;

    public final LinearLayout disruptionsLayout;

    public final FrameLayout favoriteHeader;

    public final LinearLayout header;

    public final LineIconViewV2 lineIconView;

    public final ImageView menu;

    public final ModeIconView modeIconView;

    public final ImageView monitoringIcon;

    public final TextView monitoringLabel;

    public final LinearLayout monitoringsLayout;

    /**
     * Despite its name, the lookup casts this to TextView, so the view with this id in the item
     * layout must be a TextView.
     */
    public final TextView schedulesLayout;

    public final TextView stopName;

    /**
     * Private: only bind calls this, and only after all twelve lookups succeeded.
     */
    private FavoritesLinesItemLineBinding(LinearLayout rootView, ImageView disruptionIcon,
            LinearLayout disruptionsLayout, FrameLayout favoriteHeader, LinearLayout header,
            LineIconViewV2 lineIconView, ImageView menu, ModeIconView modeIconView,
            ImageView monitoringIcon, TextView monitoringLabel, LinearLayout monitoringsLayout,
            TextView schedulesLayout, TextView stopName) {
        this.rootView = rootView;
        this.disruptionIcon = disruptionIcon;
        this.disruptionsLayout = disruptionsLayout;
        this.favoriteHeader = favoriteHeader;
        this.header = header;
        this.lineIconView = lineIconView;
        this.menu = menu;
        this.modeIconView = modeIconView;
        this.monitoringIcon = monitoringIcon;
        this.monitoringLabel = monitoringLabel;
        this.monitoringsLayout = monitoringsLayout;
        this.schedulesLayout = schedulesLayout;
        this.stopName = stopName;
    }

    /**
     * Returns the LinearLayout the binding was built on, which is the view to attach or hand back
     * to the host.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching, so no parent layout
     * params are applied.
     */
    public static FavoritesLinesItemLineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only for layout params during inflation and is never attached there; when
     * attachToParent is true it must be non-null, since addView is called on it.
     */
    public static FavoritesLinesItemLineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_lines_item_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twelve lookups run in the order written. id is declared outside the labeled block so that
     * after a break it still identifies the failed lookup. For example, if menu is absent, the
     * first five lookups succeed, id equals R.id.menu, the message names menu, and the later six
     * ids are never checked.
     */
    public static FavoritesLinesItemLineBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.disruption_icon;
            ImageView disruptionIcon = (ImageView) rootView.findViewById(id);
            if (disruptionIcon == null) {
                break missingId;
            }

            id = R.id.disruptions_layout;
            LinearLayout disruptionsLayout = (LinearLayout) rootView.findViewById(id);
            if (disruptionsLayout == null) {
                break missingId;
            }

            id = R.id.favorite_header;
            FrameLayout favoriteHeader = (FrameLayout) rootView.findViewById(id);
            if (favoriteHeader == null) {
                break missingId;
            }

            id = R.id.header;
            LinearLayout header = (LinearLayout) rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = R.id.line_icon_view;
            LineIconViewV2 lineIconView = (LineIconViewV2) rootView.findViewById(id);
            if (lineIconView == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = (ImageView) rootView.findViewById(id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.mode_icon_view;
            ModeIconView modeIconView = (ModeIconView) rootView.findViewById(id);
            if (modeIconView == null) {
                break missingId;
            }

            id = R.id.monitoring_icon;
            ImageView monitoringIcon = (ImageView) rootView.findViewById(id);
            if (monitoringIcon == null) {
                break missingId;
            }

            id = R.id.monitoring_label;
            TextView monitoringLabel = (TextView) rootView.findViewById(id);
            if (monitoringLabel == null) {
                break missingId;
            }

            id = R.id.monitorings_layout;
            LinearLayout monitoringsLayout = (LinearLayout) rootView.findViewById(id);
            if (monitoringsLayout == null) {
                break missingId;
            }

            id = R.id.schedules_layout;
            TextView schedulesLayout = (TextView) rootView.findViewById(id);
            if (schedulesLayout == null) {
                break missingId;
            }

            id = R.id.stop_name;
            TextView stopName = (TextView) rootView.findViewById(id);
            if (stopName == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException
            // here, not the missing-id exception.
            return new FavoritesLinesItemLineBinding((LinearLayout) rootView, disruptionIcon,
                    disruptionsLayout, favoriteHeader, header, lineIconView, menu, modeIconView,
                    monitoringIcon, monitoringLabel, monitoringsLayout, schedulesLayout, stopName);
        }
        // Only the break path reaches here; the message is the prefix followed by the resource
        // name of the first missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
