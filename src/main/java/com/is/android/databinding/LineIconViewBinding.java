/*
 * Wraps an inflated line_icon_view layout in an object that holds its RelativeLayout root and
 * three child views, each found once by id so callers need not search the tree again. Both inflate
 * overloads build the layout and hand the result to bind, which is also the entry point for a view
 * tree that already exists. bind either fills every field or throws, so a built instance never
 * holds a null view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineIconViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lineViewContainer;

  @NonNull
  public final ImageView schoolLine;

  @NonNull
  public final ImageView warningLine;

  /**
   * Private, so bind is the only way to build an instance and every field comes from a successful
   * lookup.
   */
  private LineIconViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lineViewContainer, @NonNull ImageView schoolLine,
      @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.lineViewContainer = lineViewContainer;
    this.schoolLine = schoolLine;
    this.warningLine = warningLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters without attaching the
    // view; attaching happens just below and needs a non-null parent when attachToParent is true,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.line_icon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineIconViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found;
    // checks run container, school, warning, and the first miss ends them.
    missingId: {
      id = R.id.line_view_container;
      LinearLayout lineViewContainer = rootView.findViewById(id);
      if (lineViewContainer == null) {
        break missingId;
      }

      id = R.id.school_line;
      ImageView schoolLine = rootView.findViewById(id);
      if (schoolLine == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = rootView.findViewById(id);
      if (warningLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a RelativeLayout.
      return new LineIconViewBinding((RelativeLayout) rootView, lineViewContainer, schoolLine,
          warningLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
