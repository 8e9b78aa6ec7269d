/*
 * Keeps only the layout's root, a SwipeRefreshLayout, and returns it from getRoot. bind looks up
 * no child views.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.generic_fab_scrolling_space_list_view, the refreshable list that the ad list
 * includes as container_ad.
 */
public final class GenericFabScrollingSpaceListViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  private GenericFabScrollingSpaceListViewBinding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericFabScrollingSpaceListViewBinding bind(@NonNull View rootView) {
    // The cast is unchecked: a view that is not a SwipeRefreshLayout throws ClassCastException
    // here.
    return new GenericFabScrollingSpaceListViewBinding((SwipeRefreshLayout) rootView);
  }
}
