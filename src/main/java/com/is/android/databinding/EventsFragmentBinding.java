/*
 * Binds the events list screen: a MultiStateView container, a SwipeRefreshLayout and a
 * RecyclerView, held under a LinearLayout root. inflate hands the new root to bind, which resolves
 * the three views in order and throws on the first absent id. Callers reach the list, the refresh
 * gesture and the state container through the public fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.kennyc.view.MultiStateView;

public final class EventsFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The container is the MultiStateView type from the com.kennyc library, so the typed lookup
   * below must match that class.
   */
  public final MultiStateView multiStatesContainer;

  public final SwipeRefreshLayout pullToRefreshLayout;

  public final RecyclerView recycleEvents;

  private EventsFragmentBinding(LinearLayout rootView, MultiStateView multiStatesContainer,
      SwipeRefreshLayout pullToRefreshLayout, RecyclerView recycleEvents) {
    this.rootView = rootView;
    this.multiStatesContainer = multiStatesContainer;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.recycleEvents = recycleEvents;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EventsFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static EventsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.events_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EventsFragmentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // findViewById returns an inferred type, and assigning the result to a typed local makes a
      // view of the wrong class fail with a ClassCastException rather than returning null.
      id = R.id.multi_states_container;
      MultiStateView multiStatesContainer = rootView.findViewById(id);
      if (multiStatesContainer == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      SwipeRefreshLayout pullToRefreshLayout = rootView.findViewById(id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      // This id is camel-case, unlike the two before it, and must match the layout's own spelling
      // exactly.
      id = R.id.recycleEvents;
      RecyclerView recycleEvents = rootView.findViewById(id);
      if (recycleEvents == null) {
        break missingId;
      }

      // The constructor runs only after all three lookups succeed; a root that is not a
      // LinearLayout throws a ClassCastException on the cast.
      return new EventsFragmentBinding((LinearLayout) rootView, multiStatesContainer,
          pullToRefreshLayout, recycleEvents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
