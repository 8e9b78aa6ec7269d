/*
 * Binds a layout that holds an icon ImageView and a nested LinearLayout whose id is rootView,
 * under a LinearLayout root. Because the child's name collides with the usual root field, the root
 * is stored as rootLayout and returned from getRoot. bind finds both children and throws with the
 * first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteDestinationRbLayoutBinding implements ViewBinding {
  /**
   * This is the inflated root that getRoot returns. It is a different object from the public
   * rootView field, unless findViewById matched the root itself for that id.
   */
  private final LinearLayout rootLayout;

  public final ImageView iconView;

  /**
   * This public field is the child view with id rootView, not the binding's root.
   */
  public final LinearLayout rootView;

  private FavoriteDestinationRbLayoutBinding(LinearLayout rootLayout, ImageView iconView,
      LinearLayout rootView) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static FavoriteDestinationRbLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteDestinationRbLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_destination_rb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteDestinationRbLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.rootView;
      // The trailing underscore keeps this local apart from the rootView parameter, which is still
      // needed below as the root.
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // Argument order matters: the parameter rootView becomes rootLayout, and the found child
      // rootView_ becomes the public rootView field.
      return new FavoriteDestinationRbLayoutBinding((LinearLayout) rootView, iconView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
