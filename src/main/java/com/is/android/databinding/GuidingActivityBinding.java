/*
 * Binds the guiding_activity layout. inflate builds the tree and passes it to bind, which looks up
 * two floating action buttons and two frame containers by id and wraps them, together with the
 * root, in one holder. The public rootView field and the private rootView_ returned by getRoot are
 * the same object: bind takes both by casting the root, not by a lookup. A missing child aborts
 * with a NullPointerException naming its id, and later ids are not checked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class GuidingActivityBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field; after
   * bind, both refer to one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final FrameLayout mapFragmentContainer;

  /**
   * Set from the cast root, not from findViewById, so it can never be a different view from
   * getRoot's.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout stepsFragmentContainer;

  @NonNull
  public final FloatingActionButton stopGuidance;

  private GuidingActivityBinding(@NonNull ConstraintLayout rootView_,
      @NonNull FloatingActionButton back, @NonNull FrameLayout mapFragmentContainer,
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout stepsFragmentContainer,
      @NonNull FloatingActionButton stopGuidance) {
    this.rootView_ = rootView_;
    this.back = back;
    this.mapFragmentContainer = mapFragmentContainer;
    this.rootView = rootView;
    this.stepsFragmentContainer = stepsFragmentContainer;
    this.stopGuidance = stopGuidance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static GuidingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; when attachToParent is true, the addView below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.guiding_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      FloatingActionButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.map_fragment_container;
      FrameLayout mapFragmentContainer = rootView.findViewById(id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      // No lookup or null check is done for this field, so it can't be reported missing. The cast
      // throws ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.steps_fragment_container;
      FrameLayout stepsFragmentContainer = rootView.findViewById(id);
      if (stepsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.stop_guidance;
      FloatingActionButton stopGuidance = rootView.findViewById(id);
      if (stopGuidance == null) {
        break missingId;
      }

      // The root is cast again for rootView_, so the first and fourth arguments are one object.
      return new GuidingActivityBinding((ConstraintLayout) rootView, back, mapFragmentContainer,
          rootView1, stepsFragmentContainer, stopGuidance);
    }
    // Example: if steps_fragment_container is absent, back and map_fragment_container were found,
    // id holds R.id.steps_fragment_container, and stop_guidance is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
