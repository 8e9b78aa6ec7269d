/*
 * Holds the views of disruption_detail_fragment, whose root is a ScrollView containing a
 * ProgressBar and a LineDisruptionLayout. Both inflate paths create the layout unattached,
 * optionally add it to a parent, and finish in bind. bind resolves the progress bar first and the
 * disruption layout second. It returns a holder only when both are present and otherwise throws a
 * NullPointerException with the missing view's resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.LineDisruptionLayout;

public final class DisruptionDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar disruptionDetailProgress;

  @NonNull
  public final LineDisruptionLayout lineDisruptionView;

  private DisruptionDetailFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar disruptionDetailProgress,
      @NonNull LineDisruptionLayout lineDisruptionView) {
    this.rootView = rootView;
    this.disruptionDetailProgress = disruptionDetailProgress;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout parameters here. The root is attached only by
    // the explicit addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.disruption_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionDetailFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Lookups run in order and record their id before searching. If disruption_detail_progress is
    // found but line_disruption_view is not, the exception names line_disruption_view.
    missingId: {
      id = R.id.disruption_detail_progress;
      ProgressBar disruptionDetailProgress = rootView.findViewById(id);
      if (disruptionDetailProgress == null) {
        break missingId;
      }

      id = R.id.line_disruption_view;
      LineDisruptionLayout lineDisruptionView = rootView.findViewById(id);
      if (lineDisruptionView == null) {
        break missingId;
      }

      // The cast to ScrollView requires the layout's top element to be a ScrollView.
      return new DisruptionDetailFragmentBinding((ScrollView) rootView, disruptionDetailProgress,
          lineDisruptionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
