/*
 * Binds the crowdsourcing_elevator_fragment layout, a FrameLayout root holding a MultiStateView, a
 * RecyclerView and a SwipeRefreshLayout. inflate passes the inflated root to bind, which finds the
 * three children by id and also exposes the root itself as rootLayout. Lookup order matters,
 * because the first absent id is the one reported. The root cast sits between lookups, so its
 * failure can come before a later missing child is noticed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

public final class CrowdsourcingElevatorFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MultiStateView multiStatesView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CrowdsourcingElevatorFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull MultiStateView multiStatesView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout rootLayout, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.multiStatesView = multiStatesView;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingElevatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.crowdsourcing_elevator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingElevatorFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // multiStatesView and recyclerView are checked first; if either is absent, the root is never
    // cast and only that id is reported.
    missingId: {
      id = R.id.multiStatesView;
      MultiStateView multiStatesView = rootView.findViewById(id);
      if (multiStatesView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Cast between the second and third lookups. A root that is not a FrameLayout throws
      // ClassCastException here, even when swipeRefreshLayout is also missing, so that child is
      // never reported.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only once all three children are found. The root appears twice, as rootView and as
      // rootLayout.
      return new CrowdsourcingElevatorFragmentBinding((FrameLayout) rootView, multiStatesView,
          recyclerView, rootLayout, swipeRefreshLayout);
    }
    // Builds the message from the id of the lookup that returned null, e.g. id/swipeRefreshLayout
    // when only the refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
