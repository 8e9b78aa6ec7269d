/*
 * Holds typed references to the app bar, delete button, toolbar and vehicle editor inside the
 * vehicle-update screen layout, whose root is a ConstraintLayout. Both inflate overloads funnel
 * into bind. bind looks each view up by id and either builds the holder or throws, naming the
 * first id it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.is.android.R;
import com.is.android.views.user.profile.UserVehiculeUpdateView;

public final class UserUpdatevehiculeActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button buttonDeleteVehicle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserVehiculeUpdateView vehicleView;

  private UserUpdatevehiculeActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button buttonDeleteVehicle,
      @NonNull Toolbar toolbar, @NonNull UserVehiculeUpdateView vehicleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonDeleteVehicle = buttonDeleteVehicle;
    this.toolbar = toolbar;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. Attaching is done by
    // hand below, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.user_updatevehicule_activity, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdatevehiculeActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_delete_vehicle;
      Button buttonDeleteVehicle = rootView.findViewById(id);
      if (buttonDeleteVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vehicleView;
      UserVehiculeUpdateView vehicleView = rootView.findViewById(id);
      if (vehicleView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new UserUpdatevehiculeActivityBinding((ConstraintLayout) rootView, appBarLayout,
          buttonDeleteVehicle, toolbar, vehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
