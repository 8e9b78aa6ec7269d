/*
 * Wraps the line_disruption_fragment layout: a ScrollView root containing a single required
 * LineDisruptionLayout. inflate builds the layout and hands it to bind, which finds that one child
 * by id or throws with its resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class LineDisruptionFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  private LineDisruptionFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Adding to it happens only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.line_disruption_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break always reports line_disruption_view.
    missingId: {
      id = R.id.line_disruption_view;
      LineDisruptionLayout lineDisruptionView = rootView.findViewById(id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new LineDisruptionFragmentBinding((ScrollView) rootView, lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
