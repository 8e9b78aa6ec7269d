/*
 * Binds the aroundme_v3_fragment layout, whose CoordinatorLayout root must contain an
 * AppBarLayout, a CollapsingToolbarLayout and two FrameLayouts with IDs
 * around_me_list_fragment_container and around_me_map_fragment_container. Callers obtain the
 * binding through inflate or bind, then use getRoot as the view to display. The root and child
 * references are final, so they stay fixed for as long as the binding is kept.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;

public final class AroundmeV3FragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout aroundMeListFragmentContainer;

  @NonNull
  public final FrameLayout aroundMeMapFragmentContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  private AroundmeV3FragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout aroundMeListFragmentContainer,
      @NonNull FrameLayout aroundMeMapFragmentContainer,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.aroundMeListFragmentContainer = aroundMeListFragmentContainer;
    this.aroundMeMapFragmentContainer = aroundMeMapFragmentContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately false in this call. The root is added to parent only after
    // inflation, so passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.aroundme_v3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3FragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order app_bar_layout, list container, map container, then
    // collapsing_toolbar_layout. The first null breaks out with id still set to that resource,
    // e.g. a missing map container yields an error naming around_me_map_fragment_container.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.around_me_list_fragment_container;
      FrameLayout aroundMeListFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (aroundMeListFragmentContainer == null) {
        break missingId;
      }

      id = R.id.around_me_map_fragment_container;
      FrameLayout aroundMeMapFragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (aroundMeMapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a CoordinatorLayout.
      return new AroundmeV3FragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          aroundMeListFragmentContainer, aroundMeMapFragmentContainer, collapsingToolbarLayout);
    }
    // Turns the numeric ID that failed into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
