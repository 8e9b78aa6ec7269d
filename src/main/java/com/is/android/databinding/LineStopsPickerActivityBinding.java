/*
 * Wraps line_stops_picker_activity, whose LinearLayout root holds a required FrameLayout container
 * and a Toolbar. inflate builds the tree and delegates to bind, which resolves both ids in turn
 * and throws an exception naming the first one it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineStopsPickerActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  private LineStopsPickerActivityBinding(@NonNull final LinearLayout rootView,
      @NonNull final FrameLayout container, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineStopsPickerActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineStopsPickerActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the layout's own root, then
    // adds it to parent only when asked. A null parent with attachToParent true fails at addView.
    final View root = inflater.inflate(R.layout.line_stops_picker_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineStopsPickerActivityBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    // Lookups run container first, then toolbar, so if both are absent the exception names
    // container.
    missingId: {
      id = R.id.container;
      final FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException, after both
      // children were already found.
      return new LineStopsPickerActivityBinding((LinearLayout) rootView, container, toolbar);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
