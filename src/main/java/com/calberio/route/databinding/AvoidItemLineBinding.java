/*
 * Wraps an inflated avoid_item_line view tree and exposes its three icons and its root as typed
 * fields. inflate builds the tree and hands it to bind. bind looks up each icon by ID and stops
 * with an exception naming the first one that is absent.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calberio.route.R;

public final class AvoidItemLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final ImageView modeIcon;

  /**
   * Same object as rootView, cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private AvoidItemLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clearIcon,
      @NonNull ImageView lineIcon, @NonNull ImageView modeIcon,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.clearIcon = clearIcon;
    this.lineIcon = lineIcon;
    this.modeIcon = modeIcon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvoidItemLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.avoid_item_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvoidItemLineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // missing. Only the success path returns inside it.
    missingId: {
      id = R.id.clearIcon;
      ImageView clearIcon = rootView.findViewById(id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.lineIcon;
      ImageView lineIcon = rootView.findViewById(id);
      if (lineIcon == null) {
        break missingId;
      }

      id = R.id.modeIcon;
      ImageView modeIcon = rootView.findViewById(id);
      if (modeIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here, after all three
      // icons were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new AvoidItemLineBinding((ConstraintLayout) rootView, clearIcon, lineIcon, modeIcon,
          rootLayout);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing lineIcon is
    // reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
