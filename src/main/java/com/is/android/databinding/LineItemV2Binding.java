/*
 * Binds the line_item_v2 layout: a LinearLayout root holding an image frame, an accessibility
 * text, a LineInfoLayout, a menu image and two text views. Both inflate overloads build the tree
 * and call bind, which also serves views inflated elsewhere. bind resolves every child by id in a
 * fixed order and either returns a complete binding or throws NullPointerException naming the
 * first missing id. containerItem is the root itself rather than a looked-up child.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.LineInfoLayout;

public final class LineItemV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerImg;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView lineAccessibilityInfo;

  @NonNull
  public final LineInfoLayout lineInfoView;

  @NonNull
  public final ImageView lineMenu;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView subnetworkName;

  /**
   * Private, so every instance comes from bind with all eight views present.
   */
  private LineItemV2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout containerImg,
      @NonNull LinearLayout containerItem, @NonNull TextView lineAccessibilityInfo,
      @NonNull LineInfoLayout lineInfoView, @NonNull ImageView lineMenu,
      @NonNull TextView lineName, @NonNull TextView subnetworkName) {
    this.rootView = rootView;
    this.containerImg = containerImg;
    this.containerItem = containerItem;
    this.lineAccessibilityInfo = lineAccessibilityInfo;
    this.lineInfoView = lineInfoView;
    this.lineMenu = lineMenu;
    this.lineName = lineName;
    this.subnetworkName = subnetworkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching; when attachToParent is true the
    // parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.line_item_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is container_img, line_accessibility_info, line_info_view, line_menu, line_name,
      // subnetwork_name; a layout lacking only line_menu throws with that id's name, and later ids
      // are never checked.
      id = R.id.container_img;
      FrameLayout containerImg = rootView.findViewById(id);
      if (containerImg == null) {
        break missingId;
      }

      // Same object as the root; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout containerItem = (LinearLayout) rootView;

      id = R.id.line_accessibility_info;
      TextView lineAccessibilityInfo = rootView.findViewById(id);
      if (lineAccessibilityInfo == null) {
        break missingId;
      }

      id = R.id.line_info_view;
      LineInfoLayout lineInfoView = rootView.findViewById(id);
      if (lineInfoView == null) {
        break missingId;
      }

      id = R.id.line_menu;
      ImageView lineMenu = rootView.findViewById(id);
      if (lineMenu == null) {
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

      return new LineItemV2Binding((LinearLayout) rootView, containerImg, containerItem,
          lineAccessibilityInfo, lineInfoView, lineMenu, lineName, subnetworkName);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
