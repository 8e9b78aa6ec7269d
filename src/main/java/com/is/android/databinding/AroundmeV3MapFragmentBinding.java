/*
 * Binds the map screen layout: a FrameLayout root with a centre-position layout, a
 * MapWrapperLayout map container, an out-of-bounds FrameLayout and its TextView. bind fetches the
 * four views by ID in a fixed order and stops at the first one missing, throwing with that ID.
 * Otherwise it builds the holder, which callers reach through the public final fields and getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.aroundmev3.map.MapWrapperLayout;

public final class AroundmeV3MapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout mapCenterPositionLayout;

  @NonNull
  public final MapWrapperLayout mapContainer;

  @NonNull
  public final FrameLayout outOfBoundsContainer;

  @NonNull
  public final TextView outOfboundsText;

  private AroundmeV3MapFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout mapCenterPositionLayout, @NonNull MapWrapperLayout mapContainer,
      @NonNull FrameLayout outOfBoundsContainer, @NonNull TextView outOfboundsText) {
    this.rootView = rootView;
    this.mapCenterPositionLayout = mapCenterPositionLayout;
    this.mapContainer = mapContainer;
    this.outOfBoundsContainer = outOfBoundsContainer;
    this.outOfboundsText = outOfboundsText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aroundme_v3_map_fragment, parent, false);
    // This line runs only when attachToParent is true, and in that case parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3MapFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. When several views are missing, only the first one is named in
    // the error: map_center_position_layout before map_container, and so on.
    missingId: {
      id = R.id.map_center_position_layout;
      LinearLayout mapCenterPositionLayout = rootView.findViewById(id);
      if (mapCenterPositionLayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      MapWrapperLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.out_of_bounds_container;
      FrameLayout outOfBoundsContainer = rootView.findViewById(id);
      if (outOfBoundsContainer == null) {
        break missingId;
      }

      // Each lookup can match a view nested at any depth under rootView, since findViewById
      // searches the whole subtree.
      id = R.id.outOfboundsText;
      TextView outOfboundsText = rootView.findViewById(id);
      if (outOfboundsText == null) {
        break missingId;
      }

      // All four views are non-null at this point. The root cast needs the layout's top view to be
      // a FrameLayout.
      return new AroundmeV3MapFragmentBinding((FrameLayout) rootView, mapCenterPositionLayout,
          mapContainer, outOfBoundsContainer, outOfboundsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
