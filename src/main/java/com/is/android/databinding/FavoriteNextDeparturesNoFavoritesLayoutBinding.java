/*
 * Wraps the favorite_next_departures_no_favorites_layout resource as a ViewBinding: an add-stop
 * button, a star image, three step texts and two item texts, inside a ConstraintLayout root. The
 * inflate overloads build the tree and pass it to bind, which checks seven children by id in order
 * and hands them, plus the root, to the private constructor. bind also works alone for a tree
 * inflated elsewhere.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteNextDeparturesNoFavoritesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFavoriteStop;

  @NonNull
  public final TextView firstItem;

  @NonNull
  public final ImageView imgStar;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same ConstraintLayout
   * that getRoot() returns.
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

  private FavoriteNextDeparturesNoFavoritesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFavoriteStop, @NonNull TextView firstItem, @NonNull ImageView imgStar,
      @NonNull ConstraintLayout noUserjourneys, @NonNull TextView secondItem,
      @NonNull TextView textStepOne, @NonNull TextView textStepThree, @NonNull TextView textStepTwo) {
    this.rootView = rootView;
    this.btnAddFavoriteStop = btnAddFavoriteStop;
    this.firstItem = firstItem;
    this.imgStar = imgStar;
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
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, the addView below attaches,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.favorite_next_departures_no_favorites_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextDeparturesNoFavoritesLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_add_favorite_stop;
      Button btnAddFavoriteStop = (Button) rootView.findViewById(id);
      if (btnAddFavoriteStop == null) {
        break missingId;
      }

      id = R.id.first_item;
      TextView firstItem = (TextView) rootView.findViewById(id);
      if (firstItem == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = (ImageView) rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      // The root is reused rather than found by id, so it adds no lookup and can never be the
      // missing view named in the exception.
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

      // Lookups follow alphabetical id order, so step three is checked before step two; if both
      // are absent, the message names text_step_three.
      id = R.id.text_step_three;
      TextView textStepThree = (TextView) rootView.findViewById(id);
      if (textStepThree == null) {
        break missingId;
      }

      id = R.id.text_step_two;
      TextView textStepTwo = (TextView) rootView.findViewById(id);
      if (textStepTwo == null) {
        break missingId;
      }

      return new FavoriteNextDeparturesNoFavoritesLayoutBinding((ConstraintLayout) rootView,
          btnAddFavoriteStop, firstItem, imgStar, noUserjourneys, secondItem, textStepOne,
          textStepThree, textStepTwo);
    }
    // getResourceName turns the remaining id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
