/*
 * Binds the line_item layout, whose root is a LinearLayout, to fields for its image frame, icon
 * view and two text views. inflate builds the view tree and passes it to bind, which looks each
 * child up by id and stops with a NullPointerException naming the first one missing. containerItem
 * is not looked up: it is the root itself, so containerItem and getRoot() return the same object.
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
import com.is.android.components.drawable.line.LineIconView;

public final class LineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private LineItemBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull LineIconView lineIconView,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineIconView = lineIconView;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run container_img, line_icon_view, line_name, subnetwork_name, and id tracks the
      // current one; if both text views are missing, the message names line_name.
      id = R.id.container_img;
      FrameLayout containerImg = rootView.findViewById(id);
      if (containerImg == null) {
        break missingId;
      }

      // The root is reused as containerItem; this cast throws ClassCastException for a root of
      // another type, before the icon lookup runs.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.line_name;
      TextView lineName = rootView.findViewById(id);
      if (lineName == null) {
        break missingId;
      }

      id = R.id.subnetwork_name;
      TextView subnetworkName = rootView.findViewById(id);
      if (subnetworkName == null) {
        break missingId;
      }

      return new LineItemBinding((LinearLayout) rootView, containerImg, containerItem, lineIconView,
          lineName, subnetworkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
