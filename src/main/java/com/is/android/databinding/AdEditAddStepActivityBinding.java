/*
 * Binds the ad_edit_add_step_activity layout, whose root is a ConstraintLayout, to a Button and a
 * FrameLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * add_step_button, then map_fragment_container, and builds the instance only if both exist;
 * otherwise it throws with the missing ID's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdEditAddStepActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addStepButton;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  private AdEditAddStepActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addStepButton, @NonNull FrameLayout mapFragmentContainer) {
    this.rootView = rootView;
    this.addStepButton = addStepButton;
    this.mapFragmentContainer = mapFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditAddStepActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdEditAddStepActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_edit_add_step_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdEditAddStepActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // id is updated before each search, so when add_step_button is present but
    // map_fragment_container is not, the break leaves R.id.map_fragment_container in id for the
    // message.
    missingId: {
      id = R.id.add_step_button;
      Button addStepButton = rootView.findViewById(id);
      if (addStepButton == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new AdEditAddStepActivityBinding((ConstraintLayout) rootView, addStepButton,
          mapFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
