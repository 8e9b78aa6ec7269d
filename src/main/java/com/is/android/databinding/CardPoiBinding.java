/*
 * Binds the card_poi layout, a CardView root holding an image and a name text, to typed fields.
 * inflate inflates the layout detached, optionally adds the root to the given parent, then calls
 * bind. bind finds image_poi and then name_poi, and throws a NullPointerException naming the first
 * one that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CardPoiBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imagePoi;

  @NonNull
  public final TextView namePoi;

  private CardPoiBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView imagePoi, @NonNull TextView namePoi) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imagePoi = imagePoi;
    this.namePoi = namePoi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPoiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets its layout params apply to the root. Calling this with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.card_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPoiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      CardView cardView = (CardView) rootView;

      id = R.id.image_poi;
      ImageView imagePoi = rootView.findViewById(id);
      if (imagePoi == null) {
        break missingId;
      }

      id = R.id.name_poi;
      TextView namePoi = rootView.findViewById(id);
      if (namePoi == null) {
        break missingId;
      }

      // rootView is passed twice: once as the value getRoot returns and once as the public
      // cardView field, so both refer to the same object.
      return new CardPoiBinding((CardView) rootView, cardView, imagePoi, namePoi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
