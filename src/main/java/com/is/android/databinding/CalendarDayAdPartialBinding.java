/*
 * Holds the views of the calendar_day_ad_partial layout, including two nested
 * CalendarChooseDateAdPartialBinding holders for hourStart and hourEnd. bind checks the ids in a
 * fixed order and stops at the first missing one. Each nested view is bound as soon as it is
 * found, so a missing checkbox inside it throws from the nested bind before any later id is
 * checked. The holder is built only when every lookup has succeeded.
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

public final class CalendarDayAdPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarRow;

  @NonNull
  public final TextView dayText;

  /**
   * A nested holder for the included hourEnd view, giving access to its checkbox.
   */
  @NonNull
  public final CalendarChooseDateAdPartialBinding hourEnd;

  @NonNull
  public final CalendarChooseDateAdPartialBinding hourStart;

  @NonNull
  public final LinearLayout hoursContainer;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView noDepartures;

  @NonNull
  public final RelativeLayout outwardHour;

  @NonNull
  public final LinearLayout returnHour;

  private CalendarDayAdPartialBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarRow, @NonNull TextView dayText,
      @NonNull CalendarChooseDateAdPartialBinding hourEnd,
      @NonNull CalendarChooseDateAdPartialBinding hourStart,
      @NonNull LinearLayout hoursContainer, @NonNull TextView monthText,
      @NonNull TextView noDepartures, @NonNull RelativeLayout outwardHour,
      @NonNull LinearLayout returnHour) {
    this.rootView = rootView;
    this.calendarRow = calendarRow;
    this.dayText = dayText;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.hoursContainer = hoursContainer;
    this.monthText = monthText;
    this.noDepartures = noDepartures;
    this.outwardHour = outwardHour;
    this.returnHour = returnHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAdPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_day_ad_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayAdPartialBinding bind(@NonNull View rootView) {
    // After a break, id holds the first missing id in lookup order.
    int id;
    missingId: {
      id = R.id.calendarRow;
      LinearLayout calendarRow = rootView.findViewById(id);
      if (calendarRow == null) {
        break missingId;
      }

      id = R.id.dayText;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hourEnd;
      // Looked up as a plain View, because its type is checked by the nested bind.
      View hourEnd = rootView.findViewById(id);
      if (hourEnd == null) {
        break missingId;
      }
      // The nested bind casts hourEnd to LinearLayout and requires a checkHour inside it. It
      // throws on its own, so the error then names checkHour rather than hourEnd.
      CalendarChooseDateAdPartialBinding binding_hourEnd =
          CalendarChooseDateAdPartialBinding.bind(hourEnd);

      id = R.id.hourStart;
      View hourStart = rootView.findViewById(id);
      if (hourStart == null) {
        break missingId;
      }
      // The same rule applies to hourStart. Each nested holder looks up checkHour only within its
      // own subtree, so the two checkboxes stay separate.
      CalendarChooseDateAdPartialBinding binding_hourStart =
          CalendarChooseDateAdPartialBinding.bind(hourStart);

      id = R.id.hoursContainer;
      LinearLayout hoursContainer = rootView.findViewById(id);
      if (hoursContainer == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      // The resource name uses an underscore, unlike the camel-case ids around it, so the layout
      // must declare exactly no_departures.
      id = R.id.no_departures;
      TextView noDepartures = rootView.findViewById(id);
      if (noDepartures == null) {
        break missingId;
      }

      id = R.id.outwardHour;
      RelativeLayout outwardHour = rootView.findViewById(id);
      if (outwardHour == null) {
        break missingId;
      }

      id = R.id.returnHour;
      LinearLayout returnHour = rootView.findViewById(id);
      if (returnHour == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Both nested holders are stored alongside the direct
      // views.
      return new CalendarDayAdPartialBinding((LinearLayout) rootView, calendarRow, dayText,
          binding_hourEnd, binding_hourStart, hoursContainer, monthText, noDepartures, outwardHour,
          returnHour);
    }
    // Builds the exception message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
