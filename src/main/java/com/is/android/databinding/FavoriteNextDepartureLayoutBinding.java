/*
 * Wraps the favorite_next_departure_layout resource as a ViewBinding holding one required image
 * button inside a LinearLayout root. The inflate overloads inflate the tree and hand it to bind,
 * which finds the button by id and passes it with the root to the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class FavoriteNextDepartureLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteNextDepartureButton;

  private FavoriteNextDepartureLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteNextDepartureButton) {
    this.rootView = rootView;
    this.favoriteNextDepartureButton = favoriteNextDepartureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextDepartureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextDepartureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent still shapes layout params, and
    // the addView below attaches only on request.
    View root = inflater.inflate(R.layout.favorite_next_departure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextDepartureLayoutBinding bind(@NonNull View rootView) {
    // Records the id under lookup; if findViewById returns null, the break jumps past the return
    // and leaves this id for the error message.
    int id;
    missingId: {
      id = R.id.favorite_next_departure_button;
      ImageView favoriteNextDepartureButton = (ImageView) rootView.findViewById(id);
      if (favoriteNextDepartureButton == null) {
        break missingId;
      }

      return new FavoriteNextDepartureLayoutBinding((LinearLayout) rootView,
          favoriteNextDepartureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
