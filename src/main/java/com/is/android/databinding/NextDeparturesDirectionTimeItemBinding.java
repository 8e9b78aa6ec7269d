/*
 * Binds the direction time item, a CardView root holding destination and direction texts, a
 * real-time icon and a time text. The root card appears twice, through getRoot and as
 * nextDepartureDirectionItemItemRoot. bind looks up the four children in field order and stops at
 * the first one it cannot find, throwing NullPointerException with that id's resource name. Both
 * inflate overloads create the view and delegate to bind.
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

public final class NextDeparturesDirectionTimeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final CardView nextDepartureDirectionItemItemRoot;

  @NonNull
  public final ImageView realTimeIcon;

  @NonNull
  public final TextView timeText;

  private NextDeparturesDirectionTimeItemBinding(@NonNull CardView rootView,
      @NonNull TextView destinationText, @NonNull TextView directionText,
      @NonNull CardView nextDepartureDirectionItemItemRoot, @NonNull ImageView realTimeIcon,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.directionText = directionText;
    this.nextDepartureDirectionItemItemRoot = nextDepartureDirectionItemItemRoot;
    this.realTimeIcon = realTimeIcon;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the card, not the parent, is returned; the optional
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.next_departures_direction_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDirectionTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.destination_text;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.direction_text;
      TextView directionText = rootView.findViewById(id);
      if (directionText == null) {
        break missingId;
      }

      // The root card is taken by cast, not by id, so no null check applies; a root that is not a
      // CardView throws ClassCastException.
      CardView nextDepartureDirectionItemItemRoot = (CardView) rootView;

      // id is reassigned before each search so a break points at the missing view, e.g.
      // real_time_icon when both texts exist but the icon does not.
      id = R.id.real_time_icon;
      ImageView realTimeIcon = rootView.findViewById(id);
      if (realTimeIcon == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      return new NextDeparturesDirectionTimeItemBinding((CardView) rootView, destinationText,
          directionText, nextDepartureDirectionItemItemRoot, realTimeIcon, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
