/*
 * Binds the disruptions_states_fragment layout, whose root is a MultiStateView wrapping a content
 * container, a time-filter layout, a SwipeRefreshLayout and a RecyclerView. inflate builds the
 * tree and bind checks for each required child in turn, throwing on the first one absent. The
 * multiStateView field is the root itself, not a looked-up child, so it and getRoot return the
 * same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;
import com.kennyc.view.MultiStateView;

public final class DisruptionsStatesFragmentBinding implements ViewBinding {
  @NonNull
  private final MultiStateView rootView;

  /**
   * First id checked, so when several views are missing this one is reported.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  /**
   * Same object as rootView; it is obtained by a cast, not by findViewById.
   */
  @NonNull
  public final MultiStateView multiStateView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private DisruptionsStatesFragmentBinding(@NonNull MultiStateView rootView,
      @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull MultiStateView multiStateView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.multiStateView = multiStateView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public MultiStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attachToRoot false gives the root the parent's layout
    // params without adding it. The addView below attaches it when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.disruptions_states_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Every lookup first stores its id, so breaking out leaves id at the absent view. For example,
    // a tree missing only recycler_view reports recycler_view, because content_container and
    // disruption_time_filter_layout were found first.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = rootView.findViewById(id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      // A root that is not a MultiStateView throws ClassCastException here rather than producing a
      // missing-id message.
      MultiStateView multiStateView = (MultiStateView) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is spelled in camel case, unlike the others, and is referenced exactly as
      // R.id.refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // rootView and multiStateView are passed as the same object, so both fields hold one view.
      return new DisruptionsStatesFragmentBinding((MultiStateView) rootView, contentContainer,
          disruptionTimeFilterLayout, multiStateView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
