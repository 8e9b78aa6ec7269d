/*
 * Gives typed access to the user_public_profile_activity layout: a CoordinatorLayout root with an
 * AppBarLayout, a Toolbar, three LinearLayouts, and three custom profile views. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up the eight IDs in a fixed
 * order and calls the private constructor only when all of them are found. The first missing ID
 * causes a NullPointerException that names it. Unlike UserProfileFragmentBinding, this layout
 * holds no nested bindings, so every field is a view found directly under the root.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserPreferencesView;
import com.is.android.views.user.profile.UserRatingView;
import com.is.android.views.user.profile.UserVehicleView;

public final class UserPublicProfileActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The com.google.android.material AppBarLayout. The view with ID appBarLayout must be this class
   * or a subclass.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final UserPreferencesView infoPrefUser;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout userHeader;

  @NonNull
  public final UserRatingView userRatingView;

  @NonNull
  public final UserVehicleView vehicleView;

  /**
   * Private, so instances exist only through bind and all eight child fields are non-null.
   */
  private UserPublicProfileActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout content,
      @NonNull UserPreferencesView infoPrefUser, @NonNull LinearLayout progressBar,
      @NonNull Toolbar toolbar, @NonNull LinearLayout userHeader,
      @NonNull UserRatingView userRatingView, @NonNull UserVehicleView vehicleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.content = content;
    this.infoPrefUser = infoPrefUser;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.userHeader = userHeader;
    this.userRatingView = userRatingView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPublicProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies LayoutParams, while attachment waits until after inflation so
    // that root is the CoordinatorLayout.
    View root = inflater.inflate(R.layout.user_public_profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPublicProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every break jumps past the return to the exception below. id keeps the ID that was being
    // looked up when the break happened.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.infoPrefUser;
      UserPreferencesView infoPrefUser = rootView.findViewById(id);
      if (infoPrefUser == null) {
        break missingId;
      }

      id = R.id.progressBar;
      LinearLayout progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // Typed as androidx.appcompat.widget.Toolbar, so the layout must use that class. A framework
      // Toolbar with the same ID would throw ClassCastException on assignment.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_header;
      LinearLayout userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      id = R.id.user_rating_view;
      UserRatingView userRatingView = rootView.findViewById(id);
      if (userRatingView == null) {
        break missingId;
      }

      // The ID is vehicleView here, while the fragment layout uses user_vehicle_view, so the two
      // bindings expose the same custom view type under different field names.
      id = R.id.vehicleView;
      UserVehicleView vehicleView = rootView.findViewById(id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout requires that class, or a subclass, as the layout's top
      // element.
      return new UserPublicProfileActivityBinding((CoordinatorLayout) rootView, appBarLayout,
          content, infoPrefUser, progressBar, toolbar, userHeader, userRatingView, vehicleView);
    }
    // getResourceName turns the failing ID into its full resource name. For example, a missing
    // toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
