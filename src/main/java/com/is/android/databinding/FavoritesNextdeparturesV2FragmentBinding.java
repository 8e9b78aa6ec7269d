/*
 * Binds the second favorite next-departures fragment layout: a custom empty-state placeholder, a
 * list container, a refresh layout, a RecyclerView and a spinner container. inflate creates the
 * layout without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * looks up the five children by id in order and throws a NullPointerException naming the first one
 * missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.schedules.favoritesv2.FavoriteNextDepartureV2PlaceHolder;

public final class FavoritesNextdeparturesV2FragmentBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Typed as the custom placeholder class, so the view with id emptyView must be that class or
     * the cast in bind throws.
     */
    public final FavoriteNextDepartureV2PlaceHolder emptyView;

    public final FrameLayout listContainer;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView resultsList;

    /**
     * A ConstraintLayout rather than a ProgressBar, so the view bound under spinner is a container
     * and is cast as one.
     */
    public final ConstraintLayout spinner;

    private FavoritesNextdeparturesV2FragmentBinding(FrameLayout rootView,
            FavoriteNextDepartureV2PlaceHolder emptyView, FrameLayout listContainer,
            SwipeRefreshLayout refreshLayout, RecyclerView resultsList,
            ConstraintLayout spinner) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.listContainer = listContainer;
        this.refreshLayout = refreshLayout;
        this.resultsList = resultsList;
        this.spinner = spinner;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FavoritesNextdeparturesV2FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; if attachToParent is true, the parent must be non-null for
     * addView.
     */
    public static FavoritesNextdeparturesV2FragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.favorites_nextdepartures_v2_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * For example, if emptyView and list_container are found but refreshLayout is absent, id holds
     * R.id.refreshLayout at the break, and results_list and spinner are never looked up.
     */
    public static FavoritesNextdeparturesV2FragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            FavoriteNextDepartureV2PlaceHolder emptyView = (FavoriteNextDepartureV2PlaceHolder) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.list_container;
            FrameLayout listContainer = (FrameLayout) rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.results_list;
            RecyclerView resultsList = (RecyclerView) rootView.findViewById(id);
            if (resultsList == null) {
                break missingId;
            }

            id = R.id.spinner;
            ConstraintLayout spinner = (ConstraintLayout) rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after all five children were found.
            return new FavoritesNextdeparturesV2FragmentBinding((FrameLayout) rootView, emptyView, listContainer, refreshLayout, resultsList, spinner);
        }
        // The message names the first missing id by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
