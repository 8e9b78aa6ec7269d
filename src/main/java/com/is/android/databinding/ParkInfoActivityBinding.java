/*
 * Binds the five views of the park_info_activity layout: an info container, an image, a map
 * container, a scroll view and a toolbar. The inflate overloads inflate the layout and call bind
 * on its root; bind can also be called directly with a root inflated elsewhere. The binding is
 * built only when all five ids resolve; otherwise bind throws naming the first id that did not.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ParkInfoActivityBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerInfos;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RelativeLayout mapContainer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  private ParkInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerInfos, @NonNull ImageView img,
      @NonNull RelativeLayout mapContainer, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerInfos = containerInfos;
    this.img = img;
    this.mapContainer = mapContainer;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root for bind, while a given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.park_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If container_infos and img resolve but map_container does not, id ends as
      // R.id.map_container and scroll and toolbar are never searched.
      id = R.id.container_infos;
      LinearLayout containerInfos = rootView.findViewById(id);
      if (containerInfos == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.map_container;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the binding is null.
      return new ParkInfoActivityBinding((RelativeLayout) rootView, containerInfos, img,
          mapContainer, scroll, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
