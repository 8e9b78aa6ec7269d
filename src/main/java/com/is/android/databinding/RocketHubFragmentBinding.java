/*
 * Holds typed references to the views of a hub screen: an app bar, a close button and a list, all
 * inside a CoordinatorLayout root. Inflate produces the layout and calls bind, and bind can also
 * be applied to a view inflated elsewhere. bind requires all three children and reports the first
 * one it cannot find. The private rootView and the public rocketRoot are the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class RocketHubFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same CoordinatorLayout as the private rootView, so the screen root is reachable both as a
   * field and through getRoot.
   */
  @NonNull
  public final CoordinatorLayout rocketRoot;

  private RocketHubFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton closeButton,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorLayout rocketRoot) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.rocketRoot = rocketRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocketHubFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketHubFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root and not the parent; the
    // optional parent still provides layout params.
    View root = inflater.inflate(R.layout.rocket_hub_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketHubFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order appBarLayout, closeButton, recyclerView. If closeButton is missing,
    // the break leaves id set to its id, so the message names the close button even if
    // recyclerView is also absent.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a
      // CoordinatorLayout throws ClassCastException.
      CoordinatorLayout rootView1 = (CoordinatorLayout) rootView;

      return new RocketHubFragmentBinding((CoordinatorLayout) rootView, appBarLayout, closeButton,
          recyclerView, rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
