/*
 * Wraps the intermediate-step layout, whose root is itself the single TextView, so the binding has
 * no children to look up. inflate inflates detached, optionally adds the root to the parent, and
 * bind checks the root for null and casts it.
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

public final class RoadmapV2TimelineItemIntermediateStepViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stepDirectionText;

  private RoadmapV2TimelineItemIntermediateStepViewBinding(@NonNull TextView rootView,
      @NonNull TextView stepDirectionText) {
    this.rootView = rootView;
    this.stepDirectionText = stepDirectionText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_intermediate_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemIntermediateStepViewBinding bind(@NonNull View rootView) {
    // Explicit null check on the root, since nothing else here would dereference it before the
    // cast; the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById: the direction text is the root itself, so stepDirectionText and getRoot
    // return the same object, and a root of another type throws ClassCastException here.
    TextView stepDirectionText = (TextView) rootView;

    return new RoadmapV2TimelineItemIntermediateStepViewBinding((TextView) rootView,
        stepDirectionText);
  }
}
