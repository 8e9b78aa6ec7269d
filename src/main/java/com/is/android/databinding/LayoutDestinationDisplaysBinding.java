/*
 * Binds the layout_destination_displays layout, whose only bound view is its LinearLayout root.
 * Unlike the other bindings here, bind does no ID lookups: it casts the given view and exposes it
 * twice, as getRoot and as destinationDisplaysContainer.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LayoutDestinationDisplaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout destinationDisplaysContainer;

  private LayoutDestinationDisplaysBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout destinationDisplaysContainer) {
    this.rootView = rootView;
    this.destinationDisplaysContainer = destinationDisplaysContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_destination_displays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDestinationDisplaysBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup-failure path, since there is no child
    // ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so both fields refer to the same LinearLayout. For
    // example, adding children to destinationDisplaysContainer adds them to getRoot().
    LinearLayout destinationDisplaysContainer = (LinearLayout) rootView;

    return new LayoutDestinationDisplaysBinding((LinearLayout) rootView,
        destinationDisplaysContainer);
  }
}
