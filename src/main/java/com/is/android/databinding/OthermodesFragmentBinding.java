/*
 * Binds the six views of the othermodes_fragment layout: an app bar, a collapsing toolbar, a
 * search view, a pager and two frame containers. Both inflate methods inflate the layout without
 * attaching it and then call bind. Callers may also call bind on a root they inflated themselves.
 * bind resolves each id under the root in order, builds the binding only if all six are present,
 * and otherwise throws with the resource name of the first one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;

public final class OthermodesFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FrameLayout searchContainer;

  private OthermodesFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull SearchView filterSearchView, @NonNull FrameLayout mapFragmentContainer,
      @NonNull ViewPager pager, @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.filterSearchView = filterSearchView;
    this.mapFragmentContainer = mapFragmentContainer;
    this.pager = pager;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OthermodesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OthermodesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's root instead of the parent, which is what
    // bind needs; attaching, if requested, follows on the next line.
    View root = inflater.inflate(R.layout.othermodes_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OthermodesFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If app_bar_layout and collapsing_toolbar_layout are found but filter_search_view is not,
      // id ends as R.id.filter_search_view and the last three ids are never searched.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.filter_search_view;
      SearchView filterSearchView = rootView.findViewById(id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CoordinatorLayout.
      return new OthermodesFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, filterSearchView, mapFragmentContainer, pager, searchContainer);
    }
    // getResourceName maps the integer id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
