/*
 * Ties the on_boarding_item_fragment layout to typed, non-null fields for its title, description,
 * image and two guidelines. Both inflate methods inflate the layout and then hand the root to
 * bind. bind finds each child by id and builds the instance only when all are present; otherwise
 * it throws a NullPointerException that names the first missing id.
 */
package com.calberio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.calberio.onboarding.R;

public final class OnBoardingItemFragmentBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final Guideline leftGuideLine;

  /**
   * The same object as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private OnBoardingItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull AppCompatImageView image,
      @NonNull Guideline leftGuideLine, @NonNull ConstraintLayout main,
      @NonNull Guideline rightGuideLine, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.image = image;
    this.leftGuideLine = leftGuideLine;
    this.main = main;
    this.rightGuideLine = rightGuideLine;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's root itself; attaching is then done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.on_boarding_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingItemFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // A break skips to the error code below with id still set to the view that was not found, e.g.
    // R.id.image when the image is missing.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.leftGuideLine;
      Guideline leftGuideLine = rootView.findViewById(id);
      if (leftGuideLine == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a root of any other type fails with
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rightGuideLine;
      Guideline rightGuideLine = rootView.findViewById(id);
      if (rightGuideLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new OnBoardingItemFragmentBinding((ConstraintLayout) rootView, description, image,
          leftGuideLine, main, rightGuideLine, title);
    }
    // The resource name, of the form package:id/name, makes the missing view easy to find in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
