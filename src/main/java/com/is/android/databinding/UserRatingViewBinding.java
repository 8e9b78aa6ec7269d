/*
 * Gives typed access to the ConstraintLayout root and nine child views of the user_rating_view
 * layout, including a RatingBarLayout from the app's own components and text views for the name,
 * rating count, points, and wallet price. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves the nine IDs in order, builds the binding only after all succeed,
 * and otherwise throws a NullPointerException naming the first ID it cannot find.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;

public final class UserRatingViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llRatingbar;

  @NonNull
  public final TextView points;

  @NonNull
  public final LinearLayout pointsContainer;

  /**
   * An AppCompatTextView, unlike the plain TextView fields, so the view with ID user_communities
   * must be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView userCommunities;

  @NonNull
  public final TextView userNbRating;

  @NonNull
  public final TextView userNom;

  @NonNull
  public final ImageView userPhoto;

  /**
   * The app's RatingBarLayout component, not a framework RatingBar. The view with ID
   * user_ratingbar must be that class or a subclass.
   */
  @NonNull
  public final RatingBarLayout userRatingbar;

  @NonNull
  public final TextView walletPrice;

  /**
   * Private, so instances come only from bind, after all nine children have been found.
   */
  private UserRatingViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llRatingbar, @NonNull TextView points,
      @NonNull LinearLayout pointsContainer, @NonNull AppCompatTextView userCommunities,
      @NonNull TextView userNbRating, @NonNull TextView userNom, @NonNull ImageView userPhoto,
      @NonNull RatingBarLayout userRatingbar, @NonNull TextView walletPrice) {
    this.rootView = rootView;
    this.llRatingbar = llRatingbar;
    this.points = points;
    this.pointsContainer = pointsContainer;
    this.userCommunities = userCommunities;
    this.userNbRating = userNbRating;
    this.userNom = userNom;
    this.userPhoto = userPhoto;
    this.userRatingbar = userRatingbar;
    this.walletPrice = walletPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for LayoutParams but without attaching, so the returned root is this
    // layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.user_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRatingViewBinding bind(@NonNull View rootView) {
    int id;
    // Every break exits this block without constructing anything and leads to the exception, with
    // id still set to the failed lookup.
    missingId: {
      // ll_ratingbar and user_ratingbar are separate IDs: the first is a LinearLayout and the
      // second the RatingBarLayout, so each check can fail on its own.
      id = R.id.ll_ratingbar;
      LinearLayout llRatingbar = rootView.findViewById(id);
      if (llRatingbar == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.pointsContainer;
      LinearLayout pointsContainer = rootView.findViewById(id);
      if (pointsContainer == null) {
        break missingId;
      }

      id = R.id.user_communities;
      AppCompatTextView userCommunities = rootView.findViewById(id);
      if (userCommunities == null) {
        break missingId;
      }

      id = R.id.user_nb_rating;
      TextView userNbRating = rootView.findViewById(id);
      if (userNbRating == null) {
        break missingId;
      }

      id = R.id.user_nom;
      TextView userNom = rootView.findViewById(id);
      if (userNom == null) {
        break missingId;
      }

      id = R.id.user_photo;
      ImageView userPhoto = rootView.findViewById(id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.user_ratingbar;
      // If a view with this ID exists but is not a RatingBarLayout, the assignment throws
      // ClassCastException rather than taking the missing-ID path.
      RatingBarLayout userRatingbar = rootView.findViewById(id);
      if (userRatingbar == null) {
        break missingId;
      }

      id = R.id.walletPrice;
      TextView walletPrice = rootView.findViewById(id);
      if (walletPrice == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. The cast requires a
      // ConstraintLayout at the top of the layout.
      return new UserRatingViewBinding((ConstraintLayout) rootView, llRatingbar, points,
          pointsContainer, userCommunities, userNbRating, userNom, userPhoto, userRatingbar,
          walletPrice);
    }
    // Reports the first failure in lookup order. For example, with both points and walletPrice
    // absent, the message ends in id/points.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
