/*
 * Wraps the line_detail_tab_toolbar layout, a LinearLayout root holding a LineIconView and an
 * operator name TextView. inflate builds the layout and delegates to bind, which resolves both
 * children by id and throws if either is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class LineDetailTabToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  private LineDetailTabToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull LineIconView lineIconView, @NonNull TextView operatorName) {
    this.rootView = rootView;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and it is added to parent only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.line_detail_tab_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up. If line_icon_view is absent, the break
    // reports that id, and operatorName is never searched.
    missingId: {
      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.operatorName;
      TextView operatorName = rootView.findViewById(id);
      if (operatorName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new LineDetailTabToolbarBinding((LinearLayout) rootView, lineIconView, operatorName);
    }
    // The failure is reported as a NullPointerException whose message carries the resource name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
