/*
 * Holds typed references to the six child views of the favorites_journeys_fragment layout and its
 * FrameLayout root. inflate inflates R.layout.favorites_journeys_fragment, optionally adds it to
 * the given parent and passes the root to bind. bind finds each view by ID and returns a binding
 * only when all six exist; otherwise it throws with the missing ID's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;

public final class FavoritesJourneysFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout;

  @NonNull
  public final FrameLayout listContainer;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView resultsList;

  /**
   * Private; only bind calls it, after checking every reference against null.
   */
  private FavoritesJourneysFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout emptyView,
      @NonNull FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout,
      @NonNull FrameLayout listContainer, @NonNull ProgressBar loadingSpinner,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView resultsList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.favoriteDestinationPlaceHolderLayout = favoriteDestinationPlaceHolderLayout;
    this.listContainer = listContainer;
    this.loadingSpinner = loadingSpinner;
    this.refreshLayout = refreshLayout;
    this.resultsList = resultsList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesJourneysFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not apply the root element's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesJourneysFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, which bind needs.
    // Attaching is done by addView below, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.favorites_journeys_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesJourneysFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its ID goes into the exception below.
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was not found;
      // the order here decides which ID is reported when several are missing.
      id = R.id.emptyView;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.favorite_destination_place_holder_layout;
      // The result is cast to FavoriteDestinationPlaceHolderLayout on assignment, so a view with
      // this ID but another type throws ClassCastException instead of the missing-view exception.
      FavoriteDestinationPlaceHolderLayout favoriteDestinationPlaceHolderLayout = rootView.findViewById(id);
      if (favoriteDestinationPlaceHolderLayout == null) {
        break missingId;
      }

      id = R.id.list_container;
      FrameLayout listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = rootView.findViewById(id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.results_list;
      RecyclerView resultsList = rootView.findViewById(id);
      if (resultsList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all six lookups succeed.
      return new FavoritesJourneysFragmentBinding((FrameLayout) rootView, emptyView,
          favoriteDestinationPlaceHolderLayout, listContainer, loadingSpinner, refreshLayout,
          resultsList);
    }
    // getResourceName gives the package:type/entry form, e.g. com.is.android:id/results_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
