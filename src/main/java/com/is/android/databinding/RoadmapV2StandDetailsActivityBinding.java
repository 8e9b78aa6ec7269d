/*
 * Holds typed references to the views of the stand details screen layout, whose root is a
 * CoordinatorLayout. Both inflate overloads end in bind, which looks up each required child by ID
 * once and either builds the holder or throws naming the first ID it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class RoadmapV2StandDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabChangeStand;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View view;

  private RoadmapV2StandDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabChangeStand, @NonNull FrameLayout mapFragmentContainer,
      @NonNull Toolbar toolbar, @NonNull View view) {
    this.rootView = rootView;
    this.fabChangeStand = fabChangeStand;
    this.mapFragmentContainer = mapFragmentContainer;
    this.toolbar = toolbar;
    this.view = view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params while
    // attaching stays under this method's control; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.roadmap_v2_stand_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2StandDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, with id still
    // holding the ID that failed; lookups run in this order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.fab_change_stand;
      FloatingActionButton fabChangeStand = rootView.findViewById(id);
      if (fabChangeStand == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout, or this cast throws ClassCastException.
      return new RoadmapV2StandDetailsActivityBinding((CoordinatorLayout) rootView, fabChangeStand,
          mapFragmentContainer, toolbar, view);
    }
    // getResourceName gives the ID's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
