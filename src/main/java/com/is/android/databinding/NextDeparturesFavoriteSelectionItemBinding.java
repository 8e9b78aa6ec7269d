/*
 * Binds the favorite selection item, exposing a destination text, a favorite image and a line icon
 * under a LinearLayout root. The view comes from either inflate overload or from the caller and is
 * passed to bind. bind searches for the three children in order and throws NullPointerException
 * with the first missing id's resource name instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesFavoriteSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final ImageView favoriteImage;

  @NonNull
  public final LineIconViewV2 lineIconView;

  private NextDeparturesFavoriteSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull ImageView favoriteImage,
      @NonNull LineIconViewV2 lineIconView) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.favoriteImage = favoriteImage;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the item view; the attach happens through addView only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.next_departures_favorite_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesFavoriteSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check lands after this block with id still holding the view just searched,
    // e.g. favorite_image when the destination text was found but the image was not.
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.favorite_image;
      ImageView favoriteImage = rootView.findViewById(id);
      if (favoriteImage == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of any other type throws ClassCastException.
      return new NextDeparturesFavoriteSelectionItemBinding((LinearLayout) rootView, destinationText,
          favoriteImage, lineIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
