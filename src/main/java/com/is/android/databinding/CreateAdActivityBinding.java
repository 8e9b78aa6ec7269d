/*
 * Binds the create_ad_activity layout: a FrameLayout container and an androidx Toolbar under a
 * RelativeLayout root. inflate builds the tree and bind resolves both ids. bind returns the
 * binding or throws, naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CreateAdActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout createAdContainer;

  @NonNull
  public final Toolbar toolbar;

  private CreateAdActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout createAdContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.createAdContainer = createAdContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no generated layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_ad_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAdActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so it can be reported.
    int id;
    // createAdContainer is checked before toolbar, so if both are absent the message names
    // createAdContainer.
    missingId: {
      id = R.id.createAdContainer;
      FrameLayout createAdContainer = rootView.findViewById(id);
      if (createAdContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Needs a RelativeLayout root for this cast; any other root type throws ClassCastException.
      return new CreateAdActivityBinding((RelativeLayout) rootView, createAdContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
