/*
 * Wraps the icon_mode_layout view tree, whose LinearLayout root holds an image button. bind checks
 * the one required child by id and builds the binding. Both inflate overloads inflate detached,
 * optionally add the view to the parent, and then hand the root to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding implementation for R.layout.icon_mode_layout
 */
public final class IconModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView button;

  /**
   * Holds the same LinearLayout as the private root field, which is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  private IconModeLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView button,
      @NonNull LinearLayout rootView) {
    this.root = root;
    this.button = button;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static IconModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconModeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      // The trailing underscore avoids a clash with the rootView parameter. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootView_ = (LinearLayout) rootView;

      return new IconModeLayoutBinding((LinearLayout) rootView, button, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
