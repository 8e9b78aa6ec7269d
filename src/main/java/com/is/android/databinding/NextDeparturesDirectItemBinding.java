/*
 * Binds the direct next-departure item, a CardView whose destination, time and vehicle journey
 * name texts and line icon are looked up by id. The root card is exposed twice, through getRoot
 * and as nextDepartureDirectItemRoot, which is taken from the root by cast rather than searched
 * for. bind checks the four children in field order and throws on the first missing one; the
 * inflate overloads only produce the view and hand it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconViewV2;

public final class NextDeparturesDirectItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final LineIconViewV2 lineIconView;

  @NonNull
  public final CardView nextDepartureDirectItemRoot;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView vehicleJourneyNameText;

  private NextDeparturesDirectItemBinding(@NonNull CardView rootView,
      @NonNull TextView destinationText, @NonNull LineIconViewV2 lineIconView,
      @NonNull CardView nextDepartureDirectItemRoot, @NonNull TextView timeText,
      @NonNull TextView vehicleJourneyNameText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.lineIconView = lineIconView;
    this.nextDepartureDirectItemRoot = nextDepartureDirectItemRoot;
    this.timeText = timeText;
    this.vehicleJourneyNameText = vehicleJourneyNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here so that the returned view is the card itself; attaching through addView
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.next_departures_direct_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its lookup, so a break reports the view that was missing, e.g.
    // time_text when the destination text and icon were found.
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root; the cast fails with
      // ClassCastException only if the root is some other type.
      CardView nextDepartureDirectItemRoot = (CardView) rootView;

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text;
      TextView vehicleJourneyNameText = rootView.findViewById(id);
      if (vehicleJourneyNameText == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so they must stay in the constructor's
      // parameter order; a swap would still compile.
      return new NextDeparturesDirectItemBinding((CardView) rootView, destinationText, lineIconView,
          nextDepartureDirectItemRoot, timeText, vehicleJourneyNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
