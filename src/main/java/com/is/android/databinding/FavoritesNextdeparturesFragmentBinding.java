/*
 * Binds the favorite next-departures fragment layout: a last-updated label, a list, a messages
 * container, a progress bar, a refresh layout and an included empty-state layout. inflate creates
 * the layout without attaching it and calls bind. bind finds each view by id in order, wraps the
 * empty-state view in its own nested binding, and throws a NullPointerException naming the first
 * missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoritesNextdeparturesFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * Holds a nested binding, not a raw view; reach the empty-state views through it, and its root
     * is the view found under the emptyview id.
     */
    public final FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview;

    public final TextView lastUpdated;

    public final ListView list;

    public final LinearLayout messagesContainer;

    public final ProgressBar progressBar;

    public final SwipeRefreshLayout refreshLayout;

    private FavoritesNextdeparturesFragmentBinding(RelativeLayout rootView,
            FavoriteNextDeparturesNoFavoritesLayoutBinding emptyview, TextView lastUpdated,
            ListView list, LinearLayout messagesContainer, ProgressBar progressBar,
            SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.emptyview = emptyview;
        this.lastUpdated = lastUpdated;
        this.list = list;
        this.messagesContainer = messagesContainer;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FavoritesNextdeparturesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only; it must be non-null when attachToParent is true, as
     * addView is called on it.
     */
    public static FavoritesNextdeparturesFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_nextdepartures_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Six lookups in a fixed order; after a break, id names the first missing view, and later ids
     * are never checked.
     */
    public static FavoritesNextdeparturesFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyview;
            View emptyview = rootView.findViewById(id);
            if (emptyview == null) {
                break missingId;
            }
            // The found view is passed to the nested binding's bind; if that call throws, the
            // exception comes from it, not from this method's missing-id message.
            FavoriteNextDeparturesNoFavoritesLayoutBinding binding_emptyview = FavoriteNextDeparturesNoFavoritesLayoutBinding.bind(emptyview);

            id = R.id.last_updated;
            TextView lastUpdated = (TextView) rootView.findViewById(id);
            if (lastUpdated == null) {
                break missingId;
            }

            // This is the platform id android.R.id.list, not the app's R, so the layout must
            // declare it as @android:id/list; if it is missing, the message names it in the
            // android package.
            id = android.R.id.list;
            ListView list = (ListView) rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.messages_container;
            LinearLayout messagesContainer = (LinearLayout) rootView.findViewById(id);
            if (messagesContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FavoritesNextdeparturesFragmentBinding((RelativeLayout) rootView, binding_emptyview, lastUpdated, list, messagesContainer, progressBar, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
