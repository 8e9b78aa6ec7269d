/*
 * Wraps the views of the favorite_item resource as a ViewBinding: a card, a handle image, a
 * favorite image, a name and a subtitle, under a LinearLayout root. Both inflate overloads create
 * the tree and pass it to bind, which looks up all five children by id and passes them to the
 * private constructor. bind alone serves views inflated elsewhere.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView handle;

  @NonNull
  public final ImageView imageFav;

  @NonNull
  public final TextView nameFav;

  @NonNull
  public final TextView subtitleText;

  private FavoriteItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView handle, @NonNull ImageView imageFav, @NonNull TextView nameFav,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.handle = handle;
    this.imageFav = imageFav;
    this.nameFav = nameFav;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: with no parent, no layout params are generated from a
    // container, and the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.favorite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.card_view;
      // Each cast assumes the layout declares the matching widget type; a mismatch throws
      // ClassCastException rather than the missing-view NullPointerException below.
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.handle;
      ImageView handle = (ImageView) rootView.findViewById(id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.image_fav;
      ImageView imageFav = (ImageView) rootView.findViewById(id);
      if (imageFav == null) {
        break missingId;
      }

      id = R.id.name_fav;
      TextView nameFav = (TextView) rootView.findViewById(id);
      if (nameFav == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      return new FavoriteItemBinding((LinearLayout) rootView, cardView, handle, imageFav, nameFav,
          subtitleText);
    }
    // Turns the id left by the failed lookup into its resource name; for example, a missing handle
    // view leaves id as R.id.handle, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
