/*
 * Binds the favorite_view_fragment layout, a RelativeLayout with four required children: a Button,
 * a RecyclerView, a FloatingActionButton and a FavoriteDestinationPlaceHolderLayout. Either
 * inflate overload creates the layout and passes its root to bind. bind looks the children up in a
 * fixed order and constructs the binding only after all four are found, so every public field of
 * an instance is non-null. The first missing child ends the lookup with a NullPointerException
 * naming its id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;
import com.is.android.views.favorites.FavoriteDestinationPlaceHolderLayout;

public final class FavoriteViewFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFavoriteDestination;

  @NonNull
  public final RecyclerView containerFavorite;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final FavoriteDestinationPlaceHolderLayout favoritePlaceHolder;

  private FavoriteViewFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addFavoriteDestination, @NonNull RecyclerView containerFavorite,
      @NonNull FloatingActionButton fab,
      @NonNull FavoriteDestinationPlaceHolderLayout favoritePlaceHolder) {
    this.rootView = rootView;
    this.addFavoriteDestination = addFavoriteDestination;
    this.containerFavorite = containerFavorite;
    this.fab = fab;
    this.favoritePlaceHolder = favoritePlaceHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent and no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteViewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent.
    // addView then attaches it, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_view_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteViewFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.add_favorite_destination;
      Button addFavoriteDestination = rootView.findViewById(id);
      if (addFavoriteDestination == null) {
        break missingId;
      }

      id = R.id.container_favorite;
      RecyclerView containerFavorite = rootView.findViewById(id);
      if (containerFavorite == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      // This child is checked last, so if both fab and favoritePlaceHolder are absent, the
      // exception names fab.
      id = R.id.favoritePlaceHolder;
      FavoriteDestinationPlaceHolderLayout favoritePlaceHolder = rootView.findViewById(id);
      if (favoritePlaceHolder == null) {
        break missingId;
      }

      return new FavoriteViewFragmentBinding((RelativeLayout) rootView, addFavoriteDestination,
          containerFavorite, fab, favoritePlaceHolder);
    }
    // getResourceName turns the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
