/*
 * Binds the welcome layout's views to typed fields, so callers reach the application name, image
 * and label without looking them up again. inflate creates the view tree and hands it to bind.
 * bind resolves each child by ID and throws an exception naming the first ID it cannot find. The
 * layout's root is itself the welcome container, so getRoot and welcomeContainer refer to the same
 * view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WelcomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView applicationName;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout welcomeContainer;

  @NonNull
  public final AppCompatTextView welcomeLabel;

  private WelcomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applicationName, @NonNull AppCompatImageView image,
      @NonNull ConstraintLayout welcomeContainer, @NonNull AppCompatTextView welcomeLabel) {
    this.rootView = rootView;
    this.applicationName = applicationName;
    this.image = image;
    this.welcomeContainer = welcomeContainer;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added to the parent only when asked, so the root
    // is already in place before bind runs.
    View root = inflater.inflate(R.layout.welcome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. When a break leaves this labelled block, it still holds
    // the ID that was not found.
    missingId: {
      id = R.id.application_name;
      AppCompatTextView applicationName = rootView.findViewById(id);
      if (applicationName == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root view is also the welcome container
      ConstraintLayout welcomeContainer = (ConstraintLayout) rootView;

      id = R.id.welcome_label;
      AppCompatTextView welcomeLabel = rootView.findViewById(id);
      if (welcomeLabel == null) {
        break missingId;
      }

      return new WelcomeLayoutBinding((ConstraintLayout) rootView, applicationName, image,
          welcomeContainer, welcomeLabel);
    }
    // Turns that numeric ID into its resource name so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
