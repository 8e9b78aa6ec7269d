/*
 * Binds the toolbar line-mode layout: a LinearLayout root holding a LineIconView and a mode-name
 * TextView. bind searches for those two children but takes line from the root itself, so line and
 * getRoot refer to the same view.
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

public final class ToolbarLineModeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView modeName;

  private ToolbarLineModeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout line, @NonNull LineIconView lineIconView,
      @NonNull TextView modeName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.modeName = modeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_line_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineModeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // line is the root cast, not a findViewById result, so it cannot be missing and id is never
      // set for it. The first value id receives is line_icon_view.
      LinearLayout line = (LinearLayout) rootView;

      // If line_icon_view is absent, the block breaks with id naming it and modeName is never
      // searched. A missing modeName is reported only once the icon has been found.
      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = rootView.findViewById(id);
      if (modeName == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as line.
      return new ToolbarLineModeLayoutBinding((LinearLayout) rootView, line, lineIconView,
          modeName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
