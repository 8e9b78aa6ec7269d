/*
 * Wraps the favorite_nextdepartures_item resource as a ViewBinding: a title area with its text, a
 * spinner, a divider and a LinearLayout container, all under a CardView root. The inflate
 * overloads create the tree and call bind, which requires five children by id in a fixed order and
 * passes them with the root to the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteNextdeparturesItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout containerNextDepartures;

  /**
   * Typed as plain View, so the layout may use any widget for this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar spinner;

  @NonNull
  public final RelativeLayout titleArea;

  @NonNull
  public final TextView titleFavorite;

  private FavoriteNextdeparturesItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout containerNextDepartures, @NonNull View divider,
      @NonNull ProgressBar spinner, @NonNull RelativeLayout titleArea,
      @NonNull TextView titleFavorite) {
    this.rootView = rootView;
    this.containerNextDepartures = containerNextDepartures;
    this.divider = divider;
    this.spinner = spinner;
    this.titleArea = titleArea;
    this.titleFavorite = titleFavorite;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent here only supplies layout params for
    // the CardView root.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.container_next_departures;
      LinearLayout containerNextDepartures = (LinearLayout) rootView.findViewById(id);
      if (containerNextDepartures == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied, so this lookup can only fail by returning null, not by a type
      // mismatch.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.spinner;
      // A view with this id that is not a ProgressBar throws ClassCastException here instead of
      // the missing-view exception.
      ProgressBar spinner = (ProgressBar) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.titleArea;
      RelativeLayout titleArea = (RelativeLayout) rootView.findViewById(id);
      if (titleArea == null) {
        break missingId;
      }

      id = R.id.titleFavorite;
      TextView titleFavorite = (TextView) rootView.findViewById(id);
      if (titleFavorite == null) {
        break missingId;
      }

      return new FavoriteNextdeparturesItemBinding((CardView) rootView, containerNextDepartures,
          divider, spinner, titleArea, titleFavorite);
    }
    // Builds the message from the entry name of the id that failed; for example, a missing spinner
    // leaves id as R.id.spinner, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
