/*
 * Binds line_stop_item: a LinearLayout root with an accessibility image, city and name texts, a
 * ConnectedLinesFlowLayout and an inner LinearLayout. inflate builds the tree and passes it to
 * bind, which resolves the five children by id. bind either returns a binding with all of them or
 * throws a NullPointerException naming the first one not found. The root is exposed only through
 * getRoot, not as a field.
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
import com.is.android.views.schedules.stops.ConnectedLinesFlowLayout;

public final class LineStopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final TextView city;

  @NonNull
  public final ConnectedLinesFlowLayout connectedLineFlowLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout stopInfoLayout;

  /**
   * Private, so bind is the only caller and every field is already known to be non-null.
   */
  private LineStopItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull TextView city,
      @NonNull ConnectedLinesFlowLayout connectedLineFlowLayout, @NonNull TextView name,
      @NonNull LinearLayout stopInfoLayout) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.city = city;
    this.connectedLineFlowLayout = connectedLineFlowLayout;
    this.name = name;
    this.stopInfoLayout = stopInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout parameters; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.line_stop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run accessibility_info, city, connected_line_flow_layout, name, stop_info_layout; a
      // layout missing both city and name reports only city.
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = rootView.findViewById(id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.connected_line_flow_layout;
      ConnectedLinesFlowLayout connectedLineFlowLayout = rootView.findViewById(id);
      if (connectedLineFlowLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // stop_info_layout is a child found by id, a different view from the root although both are
      // LinearLayouts.
      id = R.id.stop_info_layout;
      LinearLayout stopInfoLayout = rootView.findViewById(id);
      if (stopInfoLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if it is not a LinearLayout.
      return new LineStopItemBinding((LinearLayout) rootView, accessibilityInfo, city,
          connectedLineFlowLayout, name, stopInfoLayout);
    }
    // Reached only by a break; id then holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
