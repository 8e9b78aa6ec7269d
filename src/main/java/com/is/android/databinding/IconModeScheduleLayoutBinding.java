/*
 * Binds the icon_mode_schedule_layout children, an image button and a divider, to an existing
 * parent. Its inflate always attaches the content to the parent and then binds against that
 * parent, so getRoot returns the parent rather than a newly created view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding implementation for R.layout.icon_mode_schedule_layout
 */
public final class IconModeScheduleLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView button;

  /**
   * View
   */
  @NonNull
  public final View divider;

  private IconModeScheduleLayoutBinding(@NonNull View rootView, @NonNull ImageView button,
      @NonNull View divider) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IconModeScheduleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time. A null parent is therefore rejected
    // here, with the argument's name, before inflate would rely on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the children to the parent. The children are then found by
    // searching the parent.
    inflater.inflate(R.layout.icon_mode_schedule_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static IconModeScheduleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      ImageView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new IconModeScheduleLayoutBinding(rootView, button, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
