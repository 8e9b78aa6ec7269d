/*
 * Gives typed access to the card_ridesharing_ad_trip layout. Its CardView root contains a title
 * area with an image and a name, a container, a results list, a progress bar and an error message
 * text. Both inflate overloads share one path: inflate detached, attach on request, then call
 * bind. bind checks the seven required children in a fixed order and stops at the first null, so
 * the exception names only that first missing id even when several are absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CardRidesharingAdTripBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRidesharingTrip;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ListView results;

  @NonNull
  public final RelativeLayout title;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private CardRidesharingAdTripBinding(@NonNull CardView rootView,
      @NonNull CardView cardRidesharingTrip, @NonNull LinearLayout container,
      @NonNull TextView errorMessage, @NonNull ImageView img, @NonNull TextView name,
      @NonNull ProgressBar progressBar, @NonNull ListView results, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.cardRidesharingTrip = cardRidesharingTrip;
    this.container = container;
    this.errorMessage = errorMessage;
    this.img = img;
    this.name = name;
    this.progressBar = progressBar;
    this.results = results;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRidesharingAdTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRidesharingAdTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated card rather than the parent, which is
    // what bind expects. The addView call below does the attaching when it is requested.
    View root = inflater.inflate(R.layout.card_ridesharing_ad_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRidesharingAdTripBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The card is the root itself rather than a child found by id. A root of any other type
      // raises ClassCastException here.
      CardView cardRidesharingTrip = (CardView) rootView;

      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.results;
      ListView results = rootView.findViewById(id);
      if (results == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CardRidesharingAdTripBinding((CardView) rootView, cardRidesharingTrip, container,
          errorMessage, img, name, progressBar, results, title);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // resource name so the message can be read. For example, a layout without R.id.results gives a
    // message that ends in that id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
