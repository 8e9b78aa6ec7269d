/*
 * Binds the favourite editing form under a RelativeLayout root. The form has a toolbar, an address
 * text, name label and field, an icon picker of type FavoriteDestinationIconsLayout, a map area
 * with a large marker, a validate button, a progress bar and an underline view. Inflation always
 * ends in bind, which performs twelve id lookups in a fixed order. The binding is returned only
 * when every lookup succeeds; otherwise bind throws with the first missing id. The fields are
 * final, so one binding stays tied to the single view tree it was built from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.favorites.favoritedestinations.FavoriteDestinationIconsLayout;

public final class FavoriteFormActivityBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView adresse;

  public final ImageView bigMarker;

  public final Button buttonValid;

  public final TextView favoriteMameLabel;

  public final TextView favoriteName;

  /**
   * This field is typed as the app's own FavoriteDestinationIconsLayout, so the layout must
   * declare that exact class or a subclass at favorites_icons.
   */
  public final FavoriteDestinationIconsLayout favoritesIcons;

  public final ImageView imageView;

  /**
   * map and mapContainer are both RelativeLayouts under different ids, and bind requires each of
   * them separately.
   */
  public final RelativeLayout map;

  public final RelativeLayout mapContainer;

  public final ProgressBar progressBar;

  public final Toolbar toolbar;

  /**
   * underline is a plain View, so any widget type under that id satisfies the lookup.
   */
  public final View underline;

  private FavoriteFormActivityBinding(RelativeLayout rootView, TextView adresse, ImageView bigMarker,
      Button buttonValid, TextView favoriteMameLabel, TextView favoriteName,
      FavoriteDestinationIconsLayout favoritesIcons, ImageView imageView, RelativeLayout map,
      RelativeLayout mapContainer, ProgressBar progressBar, Toolbar toolbar, View underline) {
    this.rootView = rootView;
    this.adresse = adresse;
    this.bigMarker = bigMarker;
    this.buttonValid = buttonValid;
    this.favoriteMameLabel = favoriteMameLabel;
    this.favoriteName = favoriteName;
    this.favoritesIcons = favoritesIcons;
    this.imageView = imageView;
    this.map = map;
    this.mapContainer = mapContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.underline = underline;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FavoriteFormActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FavoriteFormActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachment happens below, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.favorite_form_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from adresse through underline. For example, if both progressBar and toolbar were
   * absent, the error would name progressBar, because it is checked first and the block is left at
   * that point.
   */
  public static FavoriteFormActivityBinding bind(View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.adresse;
      TextView adresse = rootView.findViewById(id);
      if (adresse == null) {
        break missingId;
      }

      id = R.id.bigMarker;
      ImageView bigMarker = rootView.findViewById(id);
      if (bigMarker == null) {
        break missingId;
      }

      id = R.id.buttonValid;
      Button buttonValid = rootView.findViewById(id);
      if (buttonValid == null) {
        break missingId;
      }

      id = R.id.favorite_mame_label;
      TextView favoriteMameLabel = rootView.findViewById(id);
      if (favoriteMameLabel == null) {
        break missingId;
      }

      id = R.id.favorite_name;
      TextView favoriteName = rootView.findViewById(id);
      if (favoriteName == null) {
        break missingId;
      }

      id = R.id.favorites_icons;
      // The assignment casts the result to FavoriteDestinationIconsLayout, so a view of another
      // class under this id throws a ClassCastException instead of reaching the null check.
      FavoriteDestinationIconsLayout favoritesIcons = rootView.findViewById(id);
      if (favoritesIcons == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.map;
      RelativeLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      RelativeLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = rootView.findViewById(id);
      if (underline == null) {
        break missingId;
      }

      // This constructor call is reached only once all twelve children are non-null, and the
      // RelativeLayout cast is the last check applied to the root.
      return new FavoriteFormActivityBinding((RelativeLayout) rootView, adresse, bigMarker,
          buttonValid, favoriteMameLabel, favoriteName, favoritesIcons, imageView, map,
          mapContainer, progressBar, toolbar, underline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
