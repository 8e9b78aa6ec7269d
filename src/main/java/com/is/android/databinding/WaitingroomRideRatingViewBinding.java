/*
 * Turns the waiting-room ride rating view layout into a binding with one typed child, a
 * RatingBarLayout with id rate. inflate builds the tree and passes its root to bind, which can
 * also be used alone on an inflated tree.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.RatingBarLayout;

public final class WaitingroomRideRatingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view with id rate is of another class, the assignment in bind throws ClassCastException
   * rather than the missing-view exception.
   */
  @NonNull
  public final RatingBarLayout rate;

  private WaitingroomRideRatingViewBinding(@NonNull LinearLayout rootView,
      @NonNull RatingBarLayout rate) {
    this.rootView = rootView;
    this.rate = rate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_ride_rating_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRideRatingViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // With a single lookup, the only id the exception after this block can name is rate.
    missingId: {
      id = R.id.rate;
      RatingBarLayout rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once rate has been found.
      return new WaitingroomRideRatingViewBinding((LinearLayout) rootView, rate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
