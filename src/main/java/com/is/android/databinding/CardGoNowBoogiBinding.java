/*
 * Holds typed references to the views of the card_go_now_boogi layout, so callers reach them
 * without repeated findViewById lookups. Both inflate overloads inflate the layout detached,
 * optionally add it to the parent, then pass the root to bind. bind looks up each required child
 * by id and builds the instance; it can also be called directly on a view that is already
 * inflated. The root must itself be a CardView, and it is stored twice: as the private cardRoot
 * that getRoot returns and as the public cardView.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CardGoNowBoogiBinding implements ViewBinding {
  @NonNull
  private final CardView cardRoot;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageButton goNowButton;

  @NonNull
  public final TextView rideNowText;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout textarea;

  private CardGoNowBoogiBinding(@NonNull CardView cardRoot, @NonNull CardView cardView,
      @NonNull AppCompatImageButton goNowButton, @NonNull TextView rideNowText,
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout textarea) {
    this.cardRoot = cardRoot;
    this.cardView = cardView;
    this.goNowButton = goNowButton;
    this.rideNowText = rideNowText;
    this.rootView = rootView;
    this.textarea = textarea;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return cardRoot;
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGoNowBoogiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, so the inflater returns the card itself
    // rather than the parent. The parent still supplies layout params, and it must be non-null
    // when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.card_go_now_boogi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGoNowBoogiBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    missingId: {
      // The cast is unchecked, so a root of another type fails here with ClassCastException before
      // any child lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.goNowButton;
      AppCompatImageButton goNowButton = rootView.findViewById(id);
      if (goNowButton == null) {
        break missingId;
      }

      id = R.id.ride_now_text;
      TextView rideNowText = rootView.findViewById(id);
      if (rideNowText == null) {
        break missingId;
      }

      id = R.id.root_view;
      RelativeLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.textarea;
      RelativeLayout textarea = rootView.findViewById(id);
      if (textarea == null) {
        break missingId;
      }

      return new CardGoNowBoogiBinding((CardView) rootView, cardView, goNowButton, rideNowText,
          rootView_, textarea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
