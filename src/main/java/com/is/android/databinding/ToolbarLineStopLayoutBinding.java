/*
 * Binds the toolbar line-and-stop layout: a RelativeLayout root with four required children,
 * namely a LinearLayout line, a LineIconView, and operator and stop name TextViews. inflate builds
 * the tree, and bind finds each child from the root and stores it in a final field. If a child is
 * missing, bind throws and names the first one it could not find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class ToolbarLineStopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView operatorName;

  @NonNull
  public final TextView stopName;

  private ToolbarLineStopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout line, @NonNull LineIconView lineIconView,
      @NonNull TextView operatorName, @NonNull TextView stopName) {
    this.rootView = rootView;
    this.line = line;
    this.lineIconView = lineIconView;
    this.operatorName = operatorName;
    this.stopName = stopName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to inflate. Attachment, when requested, happens
    // through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_line_stop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLineStopLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // line is found by id here rather than taken from the root, so it must exist in the tree and
      // can be reported as missing.
      id = R.id.line;
      LinearLayout line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      // Order decides the message: if operatorName and stopName are both absent, id holds
      // operatorName when the block breaks.
      id = R.id.operatorName;
      TextView operatorName = rootView.findViewById(id);
      if (operatorName == null) {
        break missingId;
      }

      id = R.id.stopName;
      TextView stopName = rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      // All four children are non-null here. The root is cast to RelativeLayout, so the layout's
      // root must be one.
      return new ToolbarLineStopLayoutBinding((RelativeLayout) rootView, line, lineIconView,
          operatorName, stopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
