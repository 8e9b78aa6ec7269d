/*
 * Wraps the LinearLayout root of the add-time-slot layout so callers get it back with its exact
 * type; this layout exposes no child views. Both inflate overloads end in bind, which only checks
 * the root for null and casts it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EditTrafficMonitoringAddTimeSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EditTrafficMonitoringAddTimeSlotLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root's layout params for that parent, while false
    // keeps the root unattached. Attaching is done by hand in the next step, so a true flag with a
    // null parent throws.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_add_time_slot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringAddTimeSlotLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so a null root gets this message instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new EditTrafficMonitoringAddTimeSlotLayoutBinding((LinearLayout) rootView);
  }
}
