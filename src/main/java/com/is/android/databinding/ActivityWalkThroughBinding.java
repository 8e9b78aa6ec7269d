/*
 * Binds the activity_walk_through layout. Each inflate method builds the view tree and passes its
 * root to bind. bind requires an AppCompatImageView under feature_preview, then either wraps both
 * views or throws a NullPointerException naming that id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ActivityWalkThroughBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView featurePreview;

  private ActivityWalkThroughBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView featurePreview) {
    this.rootView = rootView;
    this.container = container;
    this.featurePreview = featurePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalkThroughBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false so inflate returns the
    // inflated root rather than parent, and addView attaches it instead, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_walk_through, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalkThroughBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root also serves as the container field, so both hold the same view. This cast runs
      // before any lookup, so a root that is not a FrameLayout fails with ClassCastException
      // rather than the missing-id error.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.feature_preview;
      AppCompatImageView featurePreview = rootView.findViewById(id);
      if (featurePreview == null) {
        break missingId;
      }

      return new ActivityWalkThroughBinding((FrameLayout) rootView, container, featurePreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
