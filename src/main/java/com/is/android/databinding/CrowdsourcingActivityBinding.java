/*
 * Gives typed access to the crowdsourcing_activity layout: a toolbar with its title text, an info
 * text, a frame used as a map fragment container, a send button and a shadow view. Control goes
 * from inflate to bind. bind takes the root itself as one field, then looks up six children by id
 * in order. If all are found, the private constructor stores them; the first missing id ends the
 * process with an exception naming it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CrowdsourcingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind assigns the cast root to both. Changes made
   * through this field therefore affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout crowdSourcingRootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final View shadow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private CrowdsourcingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout crowdSourcingRootView, @NonNull TextView info,
      @NonNull FrameLayout mapFragmentContainer, @NonNull Button sendButton, @NonNull View shadow,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.crowdSourcingRootView = crowdSourcingRootView;
    this.info = info;
    this.mapFragmentContainer = mapFragmentContainer;
    this.sendButton = sendButton;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root ConstraintLayout is inflated detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; adding to it happens in the branch below so bind
    // always sees this root.
    View root = inflater.inflate(R.layout.crowdsourcing_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // No lookup is done for this field, so it can never trigger the break. A root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is checked.
      ConstraintLayout crowdSourcingRootView = (ConstraintLayout) rootView;

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // Resource ids here are snake_case, so the error message uses names such as
      // id/map_fragment_container, not the camelCase field name.
      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as crowdSourcingRootView, after all six
      // lookups succeeded.
      return new CrowdsourcingActivityBinding((ConstraintLayout) rootView, crowdSourcingRootView,
          info, mapFragmentContainer, sendButton, shadow, toolbar, toolbarTitle);
    }
    // id holds the id of the first lookup that returned null, because every later assignment is
    // skipped by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
