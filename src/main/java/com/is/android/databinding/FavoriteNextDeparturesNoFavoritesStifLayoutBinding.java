/*
 * Wraps the favorite_next_departures_no_favorites_stif_layout resource as a ViewBinding: a
 * no-favorite text, three step texts and two item texts inside a ConstraintLayout root. inflate
 * builds the tree and passes it to bind, which requires six children by id in a fixed order and
 * wraps them with the root through the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteNextDeparturesNoFavoritesStifLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final TextView noFavorite;

  /**
   * Filled by bind with the root itself, so it and getRoot() refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout noUserjourneys;

  @NonNull
  public final TextView secondItem;

  @NonNull
  public final TextView textStepOne;

  @NonNull
  public final TextView textStepThree;

  @NonNull
  public final TextView textStepTwo;

  private FavoriteNextDeparturesNoFavoritesStifLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstItem, @NonNull TextView noFavorite,
      @NonNull ConstraintLayout noUserjourneys, @NonNull TextView secondItem,
      @NonNull TextView textStepOne, @NonNull TextView textStepThree, @NonNull TextView textStepTwo) {
    this.rootView = rootView;
    this.firstItem = firstItem;
    this.noFavorite = noFavorite;
    this.noUserjourneys = noUserjourneys;
    this.secondItem = secondItem;
    this.textStepOne = textStepOne;
    this.textStepThree = textStepThree;
    this.textStepTwo = textStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller attaches getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create matching layout params, while the false flag defers
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_stif_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesStifLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.first_item;
      TextView firstItem = (TextView) rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.no_favorite;
      TextView noFavorite = (TextView) rootView.findViewById(id);
      if (noFavorite == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so this step sets no id and never triggers the
      // missing-view exception.
      ConstraintLayout noUserjourneys = (ConstraintLayout) rootView;

      id = R.id.second_item;
      TextView secondItem = (TextView) rootView.findViewById(id);
      if (secondItem == null) {
        break missingId;
      }

      id = R.id.text_step_one;
      TextView textStepOne = (TextView) rootView.findViewById(id);
      if (textStepOne == null) {
        break missingId;
      }

      id = R.id.text_step_three;
      TextView textStepThree = (TextView) rootView.findViewById(id);
      if (textStepThree == null) {
        break missingId;
      }

      // Checked last, so if it and an earlier view are both absent, the exception names the
      // earlier one, such as text_step_three.
      id = R.id.text_step_two;
      TextView textStepTwo = (TextView) rootView.findViewById(id);
      if (textStepTwo == null) {
        break missingId;
      }

      return new FavoriteNextDeparturesNoFavoritesStifLayoutBinding((ConstraintLayout) rootView,
          firstItem, noFavorite, noUserjourneys, secondItem, textStepOne, textStepThree, textStepTwo);
    }
    // id still holds the value assigned just before the failed lookup; for example, it is
    // R.id.no_favorite when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
