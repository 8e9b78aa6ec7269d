/*
 * Binds the favorite_no_favorite_layout_old layout, which must be inflated into an existing
 * parent. Unlike the other bindings, inflate attaches the layout straight into parent and then
 * binds the parent itself. As a result, getRoot returns that parent rather than a view created by
 * the inflater.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationIconLayoutOld;

public final class FavoriteNoFavoriteLayoutOldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FavoriteDestinationIconLayoutOld addFavorite;

  private FavoriteNoFavoriteLayoutOldBinding(@NonNull View rootView,
      @NonNull FavoriteDestinationIconLayoutOld addFavorite) {
    this.rootView = rootView;
    this.addFavorite = addFavorite;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNoFavoriteLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent early with a message naming the argument, since the layout cannot be
    // inflated without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.favorite_no_favorite_layout_old, parent);
    return bind(parent);
  }

  @NonNull
  public static FavoriteNoFavoriteLayoutOldBinding bind(@NonNull View rootView) {
    int id = R.id.add_favorite;
    FavoriteDestinationIconLayoutOld addFavorite = rootView.findViewById(id);
    if (addFavorite == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new FavoriteNoFavoriteLayoutOldBinding(rootView, addFavorite);
  }
}
