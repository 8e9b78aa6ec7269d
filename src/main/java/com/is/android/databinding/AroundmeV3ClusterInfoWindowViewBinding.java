/*
 * Binds the aroundme_v3_cluster_info_window_view layout to typed references: a RelativeLayout root
 * with distance and title text views, a divider view and a ModesLinesFlowLayout. Every inflate
 * call passes through bind, which resolves the four children in declaration order. If one is
 * missing, bind throws a NullPointerException naming that ID, so every field of a returned binding
 * is non-null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.layouts.modeline.ModesLinesFlowLayout;

public final class AroundmeV3ClusterInfoWindowViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final View divider;

  @NonNull
  public final ModesLinesFlowLayout linesFlowLayout;

  @NonNull
  public final TextView title;

  private AroundmeV3ClusterInfoWindowViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView distance, @NonNull View divider,
      @NonNull ModesLinesFlowLayout linesFlowLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.distance = distance;
    this.divider = divider;
    this.linesFlowLayout = linesFlowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ClusterInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ClusterInfoWindowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent only provides layout params here, and
    // attaching happens explicitly afterwards, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.aroundme_v3_cluster_info_window_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ClusterInfoWindowViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so the error message after the block names
    // exactly the child that broke the chain. For instance, a missing lines_flow_layout reports
    // that resource even though distance and divider were already found.
    missingId: {
      id = R.id.distance;
      TextView distance = (TextView) rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lines_flow_layout;
      // The cast assumes the view under lines_flow_layout is a ModesLinesFlowLayout. Any other
      // type there throws ClassCastException instead of reaching the null check.
      ModesLinesFlowLayout linesFlowLayout = (ModesLinesFlowLayout) rootView.findViewById(id);
      if (linesFlowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AroundmeV3ClusterInfoWindowViewBinding((RelativeLayout) rootView, distance, divider,
          linesFlowLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
