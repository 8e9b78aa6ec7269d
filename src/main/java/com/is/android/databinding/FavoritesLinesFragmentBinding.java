/*
 * Holds direct references to the views of the favorites lines fragment layout, so callers can
 * reach them without repeated lookups. Both inflate paths create the layout without attaching it,
 * optionally add it to the parent, and hand the root to bind. bind resolves all seven child views
 * by id and throws a NullPointerException naming the first id it cannot find. The result keeps the
 * root and the seven children as final fields, so it stays tied to that one view tree.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;

/**
 * The constructor is private, so instances come only from bind, after every lookup has passed its
 * null check; every public field is therefore non-null.
 */
public final class FavoritesLinesFragmentBinding implements ViewBinding {
    /**
     * Outermost view of the layout, kept private and exposed only through getRoot.
     */
    private final FrameLayout rootView;

    public final RelativeLayout emptyView;

    public final FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout;

    public final FrameLayout listContainer;

    public final ProgressBar loadingSpinner;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView resultsList;

    public final TextView tvFavoriteLineEmpty;

    private FavoritesLinesFragmentBinding(FrameLayout rootView, RelativeLayout emptyView,
            FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout,
            FrameLayout listContainer, ProgressBar loadingSpinner,
            SwipeRefreshLayout refreshLayout, RecyclerView resultsList,
            TextView tvFavoriteLineEmpty) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.favoriteDestinationPlaceHolderLayout = favoriteDestinationPlaceHolderLayout;
        this.listContainer = listContainer;
        this.loadingSpinner = loadingSpinner;
        this.refreshLayout = refreshLayout;
        this.resultsList = resultsList;
        this.tvFavoriteLineEmpty = tvFavoriteLineEmpty;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * For callers with no parent: no parent layout params apply and nothing is attached.
     */
    public static FavoritesLinesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavoritesLinesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so bind always receives the inflated root itself; the
        // parent only supplies layout params, and attaching is done by addView. When
        // attachToParent is true the parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.favorites_lines_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are looked up in a fixed order, and the first null breaks out of the labeled block with
     * id still holding that lookup's id. For example, if list_container is absent, emptyView and
     * the placeholder layout are found first and the message names list_container. A view that has
     * the id but is of another class makes its cast throw ClassCastException instead.
     */
    public static FavoritesLinesFragmentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            RelativeLayout emptyView = (RelativeLayout) rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.favorite_destination_place_holder_layout;
            FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout = (FavoriteDestinationPlaceHolderLayout) rootView.findViewById(id);
            if (favoriteDestinationPlaceHolderLayout == null) {
                break missingId;
            }

            id = R.id.list_container;
            FrameLayout listContainer = (FrameLayout) rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.loading_spinner;
            ProgressBar loadingSpinner = (ProgressBar) rootView.findViewById(id);
            if (loadingSpinner == null) {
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

            id = R.id.tv_favorite_line_empty;
            TextView tvFavoriteLineEmpty = (TextView) rootView.findViewById(id);
            if (tvFavoriteLineEmpty == null) {
                break missingId;
            }

            // rootView itself must be a FrameLayout, or this cast throws ClassCastException rather
            // than the missing-id exception.
            return new FavoritesLinesFragmentBinding((FrameLayout) rootView, emptyView,
                    favoriteDestinationPlaceHolderLayout, listContainer, loadingSpinner,
                    refreshLayout, resultsList, tvFavoriteLineEmpty);
        }
        // Reached only through a break; getResourceName yields the name in package:type/entry
        // form, which follows the message prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
