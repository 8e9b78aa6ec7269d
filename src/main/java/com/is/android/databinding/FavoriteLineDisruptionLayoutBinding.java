/*
 * Wraps the favorite_line_disruption_layout resource as a ViewBinding with one required image
 * button under a LinearLayout root. inflate builds the tree and passes it to bind, which looks the
 * button up by id and wraps it with the root through the private constructor.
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

public final class FavoriteLineDisruptionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView favoriteDisruptionButton;

  private FavoriteLineDisruptionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView favoriteDisruptionButton) {
    this.rootView = rootView;
    this.favoriteDisruptionButton = favoriteDisruptionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only shapes layout params; the addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.favorite_line_disruption_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteLineDisruptionLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a null result, the exception after the labeled block can
    // name the view that was absent.
    int id;
    missingId: {
      id = R.id.favorite_disruption_button;
      ImageView favoriteDisruptionButton = (ImageView) rootView.findViewById(id);
      if (favoriteDisruptionButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a lookup; a root of another type fails here with
      // ClassCastException.
      return new FavoriteLineDisruptionLayoutBinding((LinearLayout) rootView,
          favoriteDisruptionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
