/*
 * Wraps a stop item layout rooted at a LinearLayout and holds its two required children, a line
 * container and a ModesLinesFlowLayout. inflate builds the view and hands it to bind, which looks
 * up each child by ID in turn. The holder is built only if both are found; the first missing one
 * stops the lookups and its ID is reported in a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ItemStopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout connectedLineContainer;

  @NonNull
  public final ModesLinesFlowLayout connectedLinesFlowLayout;

  private AroundmeV3ItemStopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout connectedLineContainer,
      @NonNull ModesLinesFlowLayout connectedLinesFlowLayout) {
    this.rootView = rootView;
    this.connectedLineContainer = connectedLineContainer;
    this.connectedLinesFlowLayout = connectedLinesFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aroundme_v3_item_stop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemStopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so when a lookup returns null the break leaves it
    // pointing at the missing view for the message below.
    missingId: {
      id = R.id.connected_line_container;
      LinearLayout connectedLineContainer = rootView.findViewById(id);
      if (connectedLineContainer == null) {
        break missingId;
      }

      id = R.id.connected_lines_flow_layout;
      ModesLinesFlowLayout connectedLinesFlowLayout = rootView.findViewById(id);
      if (connectedLinesFlowLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new AroundmeV3ItemStopBinding((LinearLayout) rootView, connectedLineContainer,
          connectedLinesFlowLayout);
    }
    // getResourceName yields the package:type/entry form, for example ending in
    // id/connected_lines_flow_layout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
