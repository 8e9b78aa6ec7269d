/*
 * Gives typed access to a card layout whose root is a MaterialCardView. Seven children are found
 * by id, and the root itself is held in two fields. inflate builds the tree and passes it to bind.
 * bind checks each id, throwing with the missing name, and otherwise constructs the binding. The
 * public rootView field and the private rootView_ that getRoot returns both point to the same
 * card, because bind fills both from the single view it receives.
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

public final class RocketCardAverageItemBinding implements ViewBinding {
  /**
   * Backs getRoot. Holds the same object as the public rootView field.
   */
  @NonNull
  private final MaterialCardView rootView_;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final MaterialCardView descriptionCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconBackground;

  @NonNull
  public final Guideline iconBackgroundGuideline;

  @NonNull
  public final ImageView iconDarkBackground;

  /**
   * Not found by id. bind passes in the root view itself, so this is the same card that getRoot
   * returns.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView title;

  private RocketCardAverageItemBinding(@NonNull MaterialCardView rootView_,
      @NonNull ConstraintLayout constraintContainer, @NonNull MaterialCardView descriptionCard,
      @NonNull ImageView icon, @NonNull ImageView iconBackground,
      @NonNull Guideline iconBackgroundGuideline, @NonNull ImageView iconDarkBackground,
      @NonNull MaterialCardView rootView, @NonNull TextView title) {
    this.rootView_ = rootView_;
    this.constraintContainer = constraintContainer;
    this.descriptionCard = descriptionCard;
    this.icon = icon;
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
  public static RocketCardAverageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocketCardAverageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the card itself rather than parent, which is what bind
    // expects. Attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.rocket_card_average_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocketCardAverageItemBinding bind(@NonNull View rootView) {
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

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // The cast runs before the title lookup, so a root that is not a MaterialCardView throws
      // ClassCastException even if title is also missing.
      MaterialCardView rootView_ = (MaterialCardView) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The first argument fills the private rootView_ and the local rootView_ fills the public
      // rootView field. Both are the same card.
      return new RocketCardAverageItemBinding((MaterialCardView) rootView, constraintContainer,
          descriptionCard, icon, iconBackground, iconBackgroundGuideline, iconDarkBackground,
          rootView_, title);
    }
    // Only reached through a break. It turns the failed id into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
