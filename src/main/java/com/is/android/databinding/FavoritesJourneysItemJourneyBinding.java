/*
 * Holds typed references to the views of the favorites_journeys_item_journey layout: its
 * LinearLayout root, six direct views and one nested binding. inflate inflates the layout,
 * optionally attaches it and hands the root to bind. bind finds the six views and the
 * trip_results_v2_item_generic view by ID, then builds a TripResultsV2ItemJourneyBinding over that
 * view. If any lookup fails, it throws, naming the first missing ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoritesJourneysItemJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView favoriteDate;

  @NonNull
  public final TextView favoriteFrom;

  @NonNull
  public final FrameLayout favoriteHeader;

  @NonNull
  public final TextView favoriteTitle;

  @NonNull
  public final TextView favoriteTo;

  @NonNull
  public final ImageView menu;

  /**
   * A nested binding rather than a view, so callers reach this part of the item through it rather
   * than through a view field; it is built by TripResultsV2ItemJourneyBinding.bind during this
   * class's bind.
   */
  @NonNull
  public final TripResultsV2ItemJourneyBinding tripResultsV2ItemGeneric;

  private FavoritesJourneysItemJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView favoriteDate, @NonNull TextView favoriteFrom,
      @NonNull FrameLayout favoriteHeader, @NonNull TextView favoriteTitle,
      @NonNull TextView favoriteTo, @NonNull ImageView menu,
      @NonNull TripResultsV2ItemJourneyBinding tripResultsV2ItemGeneric) {
    this.rootView = rootView;
    this.favoriteDate = favoriteDate;
    this.favoriteFrom = favoriteFrom;
    this.favoriteHeader = favoriteHeader;
    this.favoriteTitle = favoriteTitle;
    this.favoriteTo = favoriteTo;
    this.menu = menu;
    this.tripResultsV2ItemGeneric = tripResultsV2ItemGeneric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoritesJourneysItemJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoritesJourneysItemJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects. An attachToParent of
    // true with a null parent makes the addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.favorites_journeys_item_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoritesJourneysItemJourneyBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its ID goes into the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it names the view that was
      // missing; the first absent ID in this order is the one reported.
      id = R.id.favorite_date;
      TextView favoriteDate = rootView.findViewById(id);
      if (favoriteDate == null) {
        break missingId;
      }

      id = R.id.favorite_from;
      TextView favoriteFrom = rootView.findViewById(id);
      if (favoriteFrom == null) {
        break missingId;
      }

      id = R.id.favorite_header;
      FrameLayout favoriteHeader = rootView.findViewById(id);
      if (favoriteHeader == null) {
        break missingId;
      }

      id = R.id.favorite_title;
      TextView favoriteTitle = rootView.findViewById(id);
      if (favoriteTitle == null) {
        break missingId;
      }

      id = R.id.favorite_to;
      TextView favoriteTo = rootView.findViewById(id);
      if (favoriteTo == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageView menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.trip_results_v2_item_generic;
      // Found as a plain View and not cast; typed access to it comes from the nested binding built
      // next.
      View tripResultsV2ItemGeneric = rootView.findViewById(id);
      if (tripResultsV2ItemGeneric == null) {
        break missingId;
      }
      // Runs only after all seven lookups succeed. Any exception thrown by the nested bind
      // propagates out of this method unchanged, before the root is cast to LinearLayout.
      TripResultsV2ItemJourneyBinding binding_tripResultsV2ItemGeneric = TripResultsV2ItemJourneyBinding.bind(tripResultsV2ItemGeneric);

      return new FavoritesJourneysItemJourneyBinding((LinearLayout) rootView, favoriteDate,
          favoriteFrom, favoriteHeader, favoriteTitle, favoriteTo, menu, binding_tripResultsV2ItemGeneric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
