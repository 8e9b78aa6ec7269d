/*
 * Binds a timesheet row whose LinearLayout root holds a text view and two nested LinearLayouts.
 * The inflate overloads build the layout without attaching it, attach it themselves on request,
 * and call bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first id it cannot find.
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

public final class TimesheetItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView first;

  @NonNull
  public final LinearLayout timeSheetContainer;

  @NonNull
  public final LinearLayout timetableBatch;

  private TimesheetItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView first,
      @NonNull LinearLayout timeSheetContainer, @NonNull LinearLayout timetableBatch) {
    this.rootView = rootView;
    this.first = first;
    this.timeSheetContainer = timeSheetContainer;
    this.timetableBatch = timetableBatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below, so the parent only lends layout params here; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.timesheet_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Order is first, time_sheet_container, then timetable_batch; for example, if only
    // timetable_batch is absent, the first two lookups succeed and the message names
    // timetable_batch.
    missingId: {
      id = R.id.first;
      TextView first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.time_sheet_container;
      LinearLayout timeSheetContainer = rootView.findViewById(id);
      if (timeSheetContainer == null) {
        break missingId;
      }

      id = R.id.timetable_batch;
      LinearLayout timetableBatch = rootView.findViewById(id);
      if (timetableBatch == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws a ClassCastException
      // rather than the missing-id error.
      return new TimesheetItemViewBinding((LinearLayout) rootView, first, timeSheetContainer,
          timetableBatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
