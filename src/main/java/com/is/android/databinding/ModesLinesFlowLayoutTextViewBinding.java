/*
 * Wraps a layout whose only view is a TextView, exposing it both as the root and as
 * tripResultsPathDistanceText. inflate creates the view without attaching it, optionally adds it
 * to the parent, and bind casts the root. No child lookup is needed.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * A view binding class for the view defined by `res/layout/modes_lines_flow_layout_text_view.xml`.
 */
public final class ModesLinesFlowLayoutTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tripResultsPathDistanceText;

  private ModesLinesFlowLayoutTextViewBinding(@NonNull TextView rootView,
      @NonNull TextView tripResultsPathDistanceText) {
    this.rootView = rootView;
    this.tripResultsPathDistanceText = tripResultsPathDistanceText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view manually, so bind always receives the inflated view. A
    // null parent with attachToParent true throws.
    View rootView = inflater.inflate(R.layout.modes_lines_flow_layout_text_view, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static ModesLinesFlowLayoutTextViewBinding bind(@NonNull View rootView) {
    // Null input fails fast here with the message rootView. A root that is not a TextView fails
    // instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tripResultsPathDistanceText = (TextView) rootView;
    return new ModesLinesFlowLayoutTextViewBinding((TextView) rootView,
        tripResultsPathDistanceText);
  }
}
