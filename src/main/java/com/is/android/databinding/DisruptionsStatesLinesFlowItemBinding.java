/*
 * Binds the disruptions_states_lines_flow_item layout, whose single view is a FlowLayout used both
 * as the root and as linesFlowLayout. bind does no id lookups, so a root that is not a FlowLayout
 * fails only on the cast.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DisruptionsStatesLinesFlowItemBinding implements ViewBinding {
  @NonNull
  private final FlowLayout rootView;

  @NonNull
  public final FlowLayout linesFlowLayout;

  private DisruptionsStatesLinesFlowItemBinding(@NonNull FlowLayout rootView,
      @NonNull FlowLayout linesFlowLayout) {
    this.rootView = rootView;
    this.linesFlowLayout = linesFlowLayout;
  }

  @Override
  @NonNull
  public FlowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.disruptions_states_lines_flow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesLinesFlowItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what stops a null root from being cast and stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not found by id: the root itself is cast, so both fields reference one FlowLayout.
    FlowLayout linesFlowLayout = (FlowLayout) rootView;

    return new DisruptionsStatesLinesFlowItemBinding((FlowLayout) rootView, linesFlowLayout);
  }
}
