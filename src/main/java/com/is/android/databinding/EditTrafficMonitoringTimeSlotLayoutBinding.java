/*
 * Binds the time-slot row, whose CoordinatorLayout root contains a delete ImageButton, a text
 * TextView and a LinearLayout. bind looks up the three children in the order delete, text,
 * time_slot_linear_layout, and throws naming the first one missing. The internalCoordinatorLayout
 * field is not looked up: it is the root itself, so it and getRoot() return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class EditTrafficMonitoringTimeSlotLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton delete;

  /**
   * Same instance as rootView; bind assigns it from the root cast, not from a findViewById call.
   */
  @NonNull
  public final CoordinatorLayout internalCoordinatorLayout;

  @NonNull
  public final TextView text;

  @NonNull
  public final LinearLayout timeSlotLinearLayout;

  private EditTrafficMonitoringTimeSlotLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton delete, @NonNull CoordinatorLayout internalCoordinatorLayout,
      @NonNull TextView text, @NonNull LinearLayout timeSlotLinearLayout) {
    this.rootView = rootView;
    this.delete = delete;
    this.internalCoordinatorLayout = internalCoordinatorLayout;
    this.text = text;
    this.timeSlotLinearLayout = timeSlotLinearLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.edit_traffic_monitoring_time_slot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrafficMonitoringTimeSlotLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      id = R.id.delete;
      ImageButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      // This cast sits between the delete and text checks. A non-CoordinatorLayout root with a
      // missing delete button still reports the missing id. With the button present, such a root
      // fails here with ClassCastException before text is looked up.
      CoordinatorLayout internalCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time_slot_linear_layout;
      LinearLayout timeSlotLinearLayout = rootView.findViewById(id);
      if (timeSlotLinearLayout == null) {
        break missingId;
      }

      return new EditTrafficMonitoringTimeSlotLayoutBinding((CoordinatorLayout) rootView, delete,
          internalCoordinatorLayout, text, timeSlotLinearLayout);
    }
    // Example: if text is absent, id still holds R.id.text when the block is left, and the message
    // ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
