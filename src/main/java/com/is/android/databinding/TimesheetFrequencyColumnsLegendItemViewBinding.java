/*
 * Binds a legend item of a frequency timesheet: a LinearLayout root with a single text view,
 * value. inflate creates the layout unattached, adds it to the parent when asked, then calls bind,
 * which looks up the child. A missing R.id.value raises a NullPointerException carrying its
 * resource name.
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

public final class TimesheetFrequencyColumnsLegendItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView value;

  private TimesheetFrequencyColumnsLegendItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView value) {
    this.rootView = rootView;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled by the check below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.timesheet_frequency_columns_legend_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetFrequencyColumnsLegendItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.value;
      // This is the only lookup, so the message can only ever name R.id.value.
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a LinearLayout throws a
      // ClassCastException here.
      return new TimesheetFrequencyColumnsLegendItemViewBinding((LinearLayout) rootView, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
