/*
 * Binds the second stop-row layout: a LinearLayout root with two ImageViews, two TextViews and two
 * nested LinearLayouts, held in final fields. inflate creates the tree without attaching it,
 * optionally adds it to the parent, then calls bind. bind checks six ids in a fixed order and
 * returns a holder only when all of them resolve. A missing view ends in a NullPointerException
 * carrying that view's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesStopsItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final TextView city;

  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerModes;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView stopMenu;

  private SchedulesStopsItemV2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull TextView city,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerModes,
      @NonNull TextView name, @NonNull ImageView stopMenu) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.city = city;
    this.containerId = containerId;
    this.containerModes = containerModes;
    this.name = name;
    this.stopMenu = stopMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation through addView, so the inflater's result is
    // always the row root; a true flag with a null parent cannot be honoured.
    View root = inflater.inflate(R.layout.schedules_stops_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsItemV2Binding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // The order accessibility_info, city, container_id, container_modes, name, stop_menu decides
    // which id the error names. For example, a layout lacking both stop_menu and city reports
    // city, the earlier of the two.
    missingId: {
      id = R.id.accessibility_info;
      // findViewById is generic, so the cast to ImageView happens on this assignment. A view with
      // this id of an unrelated class throws ClassCastException here rather than reaching the null
      // check.
      ImageView accessibilityInfo = rootView.findViewById(id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.container_id;
      LinearLayout containerId = rootView.findViewById(id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.container_modes;
      LinearLayout containerModes = rootView.findViewById(id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.stop_menu;
      ImageView stopMenu = rootView.findViewById(id);
      if (stopMenu == null) {
        break missingId;
      }

      // The arguments are positional, and city and name are both TextViews, so swapping them would
      // still compile while binding each field to the other view.
      return new SchedulesStopsItemV2Binding((LinearLayout) rootView, accessibilityInfo, city,
          containerId, containerModes, name, stopMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
