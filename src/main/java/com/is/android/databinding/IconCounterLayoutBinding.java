/*
 * Binds the icon_counter_layout views: a counter text, an icon image, and the RelativeLayout root,
 * which also serves as imgContainer. Each inflate delegates to bind, which resolves the children
 * by id in a fixed order and throws a NullPointerException naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding implementation for R.layout.icon_counter_layout
 */
public final class IconCounterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * TextView
   */
  @NonNull
  public final TextView counter;

  /**
   * ImageView
   */
  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout imgContainer;

  private IconCounterLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView counter,
      @NonNull ImageView icon, @NonNull RelativeLayout imgContainer) {
    this.rootView = rootView;
    this.counter = counter;
    this.icon = icon;
    this.imgContainer = imgContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconCounterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconCounterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.icon_counter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconCounterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.counter;
      TextView counter = rootView.findViewById(id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the container. A root of any other class
      // throws ClassCastException at this cast.
      RelativeLayout imgContainer = (RelativeLayout) rootView;

      return new IconCounterLayoutBinding((RelativeLayout) rootView, counter, icon, imgContainer);
    }
    // Reached only through a break. id still holds the last id assigned, for example R.id.icon
    // when counter was found but icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
