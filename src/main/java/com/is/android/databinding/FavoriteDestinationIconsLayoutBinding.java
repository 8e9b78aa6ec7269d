/*
 * Binds a layout that exposes only its LinearLayout root, with no child views. bind therefore does
 * no lookups; it simply checks and casts the given view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteDestinationIconsLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  private FavoriteDestinationIconsLayoutBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FavoriteDestinationIconsLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteDestinationIconsLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_destination_icons_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FavoriteDestinationIconsLayoutBinding bind(View rootView) {
    // With no findViewById call to dereference rootView, a null would otherwise pass the cast
    // silently and produce a binding with a null root. The explicit check stops that.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-LinearLayout root throws a ClassCastException here.
    return new FavoriteDestinationIconsLayoutBinding((LinearLayout) rootView);
  }
}
