/*
 * Holds typed references to a lines screen made of a search box in a container and a fast-scroll
 * list, under a LinearLayout root. Both inflate paths end in bind, which resolves the three
 * children by id and then wraps the root. Unlike the Rocket holders, it keeps no public duplicate
 * of the root; getRoot is the only way to reach it.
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
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesLinesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FastScrollRecyclerView from the recyclerview_fastscroll library, so findViewById must return
   * that exact class or a subclass for the assignment to hold.
   */
  @NonNull
  public final FastScrollRecyclerView recycleViewLines;

  @NonNull
  public final FrameLayout searchContainer;

  @NonNull
  public final SearchView searchView2;

  private SchedulesLinesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recycleViewLines, @NonNull FrameLayout searchContainer,
      @NonNull SearchView searchView2) {
    this.rootView = rootView;
    this.recycleViewLines = recycleViewLines;
    this.searchContainer = searchContainer;
    this.searchView2 = searchView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below so the returned root is
    // the LinearLayout that bind expects.
    View root = inflater.inflate(R.layout.schedules_lines_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLinesFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is recycle_view_lines, search_container, search_view2. If only search_view2 is
    // absent, id holds R.id.search_view2 at the break, and the exception names it.
    missingId: {
      id = R.id.recycle_view_lines;
      FastScrollRecyclerView recycleViewLines = rootView.findViewById(id);
      if (recycleViewLines == null) {
        break missingId;
      }

      id = R.id.search_container;
      FrameLayout searchContainer = rootView.findViewById(id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.search_view2;
      SearchView searchView2 = rootView.findViewById(id);
      if (searchView2 == null) {
        break missingId;
      }

      // The cast to LinearLayout is applied only here, after all children are found; any other
      // root type throws ClassCastException.
      return new SchedulesLinesFragmentBinding((LinearLayout) rootView, recycleViewLines,
          searchContainer, searchView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
