/*
 * Binds the favorite_view_activity layout, a RelativeLayout that contains a FrameLayout with id
 * favorite and a Toolbar. inflate creates the layout, optionally adds it to parent, and passes the
 * root to bind, which finds favorite first and toolbar second. An instance is built only when both
 * exist. Otherwise bind throws a NullPointerException naming the first missing view, so if both
 * are absent the message names favorite.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteViewActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout favorite;

  @NonNull
  public final Toolbar toolbar;

  private FavoriteViewActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout favorite, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.favorite = favorite;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. addView then attaches it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.favorite_view_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.favorite;
      FrameLayout favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a RelativeLayout.
      return new FavoriteViewActivityBinding((RelativeLayout) rootView, favorite, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
