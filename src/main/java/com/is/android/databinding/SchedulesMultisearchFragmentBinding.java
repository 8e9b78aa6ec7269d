/*
 * Holds typed references to a multi-search screen: a filter search box, its container and a stops
 * list, under a LinearLayout root. The inflate overloads create the layout and delegate to bind,
 * which can also wrap an already inflated view. bind requires all three children, checks them in a
 * fixed order and names the first one that is absent. getRoot returns the root held privately.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesMultisearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An androidx.appcompat SearchView, so the view in the layout must be of that class or a
   * subclass.
   */
  @NonNull
  public final SearchView filterSearchView;

  @NonNull
  public final RecyclerView recycleStops;

  @NonNull
  public final FrameLayout searchContainer;

  private SchedulesMultisearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SearchView filterSearchView, @NonNull RecyclerView recycleStops,
      @NonNull FrameLayout searchContainer) {
    this.rootView = rootView;
    this.filterSearchView = filterSearchView;
    this.recycleStops = recycleStops;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root rather than the
    // parent; the optional parent still supplies layout params.
    View root = inflater.inflate(R.layout.schedules_multisearch_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesMultisearchFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is filter_search_view, recycleStops, search_container. With recycleStops and
    // search_container both absent, the break happens at recycleStops, so the message names
    // recycleStops.
    missingId: {
      id = R.id.filter_search_view;
      SearchView filterSearchView = rootView.findViewById(id);
      if (filterSearchView == null) {
        break missingId;
      }

      id = R.id.recycleStops;
      RecyclerView recycleStops = rootView.findViewById(id);
      if (recycleStops == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after every lookup succeeds; a root of another type throws
      // ClassCastException.
      return new SchedulesMultisearchFragmentBinding((LinearLayout) rootView, filterSearchView,
          recycleStops, searchContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
