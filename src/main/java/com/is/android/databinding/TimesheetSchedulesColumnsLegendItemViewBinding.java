/*
 * Wraps a legend item layout that has only a FrameLayout root and no child views. inflate creates
 * it unattached and optionally adds it to the parent. bind only checks the root and casts it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TimesheetSchedulesColumnsLegendItemViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TimesheetSchedulesColumnsLegendItemViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and a true attachToParent needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.timesheet_schedules_columns_legend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetSchedulesColumnsLegendItemViewBinding bind(@NonNull View rootView) {
    // With no children to look up, the only ways to fail are a null root, caught here, and a root
    // that is not a FrameLayout, which throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimesheetSchedulesColumnsLegendItemViewBinding((FrameLayout) rootView);
  }
}
