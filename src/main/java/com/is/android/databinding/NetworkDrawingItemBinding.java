/*
 * Gives typed access to a list item with a checkbox, an image and a network name inside a
 * LinearLayout root. bind finds the three children by id and exits a labeled block on the first
 * missing one, so the failing id can be named. It then stores the root in two fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/network_drawing_item.xml`.
 */
public final class NetworkDrawingItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. The trailing underscore keeps it apart from the public rootView field,
   * which bind fills with the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView drawingImage;

  @NonNull
  public final TextView networkName;

  /**
   * Same object as rootView_, exposed publicly like the other view fields.
   */
  @NonNull
  public final LinearLayout rootView;

  private NetworkDrawingItemBinding(@NonNull LinearLayout rootView_, @NonNull CheckBox checkbox,
      @NonNull ImageView drawingImage, @NonNull TextView networkName,
      @NonNull LinearLayout rootView) {
    this.rootView_ = rootView_;
    this.checkbox = checkbox;
    this.drawingImage = drawingImage;
    this.networkName = networkName;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView_;
  }

  @NonNull
  public static NetworkDrawingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetworkDrawingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View rootView = inflater.inflate(R.layout.network_drawing_item, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static NetworkDrawingItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the exception after the block names the missing view.
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.drawing_image;
      ImageView drawingImage = (ImageView) rootView.findViewById(id);
      if (drawingImage == null) {
        break missingId;
      }

      id = R.id.network_name;
      TextView networkName = (TextView) rootView.findViewById(id);
      if (networkName == null) {
        break missingId;
      }

      // The root is cast once and passed twice, so getRoot() and rootView refer to one view. A
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout rootLayout = (LinearLayout) rootView;
      return new NetworkDrawingItemBinding(rootLayout, checkbox, drawingImage,
          networkName, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
