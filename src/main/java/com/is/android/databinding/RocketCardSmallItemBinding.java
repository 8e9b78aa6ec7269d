/*
 * Gives typed access to a card layout whose MaterialCardView root holds six required children
 * found by id, with no icon view among them. inflate creates the view tree and passes it to bind.
 * bind checks each id in turn and throws a NullPointerException naming the first one absent.
 * Otherwise it builds the binding, storing the root in both the private rootView_, which getRoot
 * returns, and the public rootView, as one shared card.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class RocketCardSmallItemBinding implements ViewBinding {
  /**
   * The card returned by getRoot. It is the same object as the public rootView field.
   */
  @NonNull
  private final MaterialCardView rootView_;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final Guideline iconBackgroundGuideline;

  @NonNull
  public final ImageView iconDarkBackground;

  /**
   * Set from the root view given to bind rather than from a child lookup.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  private RocketCardSmallItemBinding(@NonNull MaterialCardView rootView_,
      @NonNull ConstraintLayout constraintContainer, @NonNull MaterialCardView descriptionCard,
      @NonNull ImageView iconBackground, @NonNull Guideline iconBackgroundGuideline,
      @NonNull ImageView iconDarkBackground, @NonNull MaterialCardView rootView,
      @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.constraintContainer = constraintContainer;
    this.descriptionCard = descriptionCard;
    this.iconBackground = iconBackground;
    this.iconBackgroundGuideline = iconBackgroundGuideline;
    this.iconDarkBackground = iconDarkBackground;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static RocketCardSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketCardSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the card itself, which bind needs in order
    // to cast it.
    View root = inflater.inflate(R.layout.rocket_card_small_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketCardSmallItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraintContainer;
      ConstraintLayout constraintContainer = rootView.findViewById(id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.descriptionCard;
      MaterialCardView descriptionCard = rootView.findViewById(id);
      if (descriptionCard == null) {
        break missingId;
      }

      id = R.id.iconBackground;
      ImageView iconBackground = rootView.findViewById(id);
      if (iconBackground == null) {
        break missingId;
      }

      id = R.id.iconBackgroundGuideline;
      Guideline iconBackgroundGuideline = rootView.findViewById(id);
      if (iconBackgroundGuideline == null) {
        break missingId;
      }

      id = R.id.iconDarkBackground;
      ImageView iconDarkBackground = rootView.findViewById(id);
      if (iconDarkBackground == null) {
        break missingId;
      }

      // Cast before title is checked. A non-MaterialCardView root throws ClassCastException here
      // regardless of title.
      MaterialCardView rootView_ = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The two root arguments are the same card, one cast inline and one through the local, so
      // getRoot and rootView agree.
      return new RocketCardSmallItemBinding((MaterialCardView) rootView, constraintContainer,
          descriptionCard, iconBackground, iconBackgroundGuideline, iconDarkBackground, rootView_,
          title);
    }
    // Reached only by a break. It builds the message from the failed id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
