/*
 * Wraps the line_disruption_activity layout, a RelativeLayout root with a FrameLayout container
 * and a Toolbar. inflate builds the layout and passes its root to bind, which requires both
 * children by id. A missing child raises a NullPointerException naming it, so callers never
 * receive a partly filled binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LineDisruptionActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout disruptionContainer;

  @NonNull
  public final Toolbar toolbar;

  private LineDisruptionActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout disruptionContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.disruptionContainer = disruptionContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and attaching is done by addView below only on
    // request.
    View root = inflater.inflate(R.layout.line_disruption_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, disruption_container then toolbar. The first one that returns null
    // ends the block with its id still stored, and that id feeds the error message.
    missingId: {
      id = R.id.disruption_container;
      FrameLayout disruptionContainer = rootView.findViewById(id);
      if (disruptionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a different root type throws
      // ClassCastException.
      return new LineDisruptionActivityBinding((RelativeLayout) rootView, disruptionContainer,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
