/*
 * Binds the carsharingstation_item layout to typed fields: a LinearLayout root holding three
 * nested LinearLayout containers and three text views. The inflate overloads inflate the layout
 * detached, optionally add the view to a parent, and hand the root to bind. Unlike the card
 * bindings in this package, the root has no public field of its own and is reachable only through
 * getRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CarsharingstationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerId;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final LinearLayout containerItem;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  private CarsharingstationItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerId, @NonNull LinearLayout containerInfo,
      @NonNull LinearLayout containerItem, @NonNull TextView name, @NonNull TextView subtitle,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.containerId = containerId;
    this.containerInfo = containerInfo;
    this.containerItem = containerItem;
    this.name = name;
    this.subtitle = subtitle;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarsharingstationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarsharingstationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root, which bind needs. With attach
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.carsharingstation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarsharingstationItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // Lookups run in the order container_id, container_info, container_item, name, subtitle,
      // text. findViewById also checks the root view itself, so each id is searched across the
      // whole item tree.
      id = R.id.container_id;
      LinearLayout containerId = rootView.findViewById(id);
      if (containerId == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_item;
      LinearLayout containerItem = rootView.findViewById(id);
      if (containerItem == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A root that is not a LinearLayout but
      // has all six children therefore fails here with ClassCastException instead of earlier.
      return new CarsharingstationItemBinding((LinearLayout) rootView, containerId, containerInfo,
          containerItem, name, subtitle, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
