/*
 * Holds typed references to every view of the calendar_view layout: two arrow buttons, seven day
 * cells, outward and return ride panels with their titles, and several selection and container
 * layouts. The single-argument inflate calls the three-argument one, which inflates the layout and
 * then calls bind. bind looks the children up one by one in a fixed order. Each of the seven day
 * views is wrapped in its own CalendarDayAdPartialBinding. The first lookup that fails stops the
 * process, and its id is named in the thrown exception.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * An instance exists only after bind has found every child, so no public field is ever null and
 * callers need no null checks.
 */
public final class CalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout arrowDown;

  @NonNull
  public final LinearLayout borderSelection;

  @NonNull
  public final ImageButton calendarArrowleft;

  @NonNull
  public final ImageButton calendarArrowright;

  @NonNull
  public final LinearLayout calendarDays;

  /**
   * day1 to day7 are separate fields of one nested binding type, one per day cell. Code that walks
   * the week must name each one, since they are not held in an array.
   */
  @NonNull
  public final CalendarDayAdPartialBinding day1;

  @NonNull
  public final CalendarDayAdPartialBinding day2;

  @NonNull
  public final CalendarDayAdPartialBinding day3;

  @NonNull
  public final CalendarDayAdPartialBinding day4;

  @NonNull
  public final CalendarDayAdPartialBinding day5;

  @NonNull
  public final CalendarDayAdPartialBinding day6;

  @NonNull
  public final CalendarDayAdPartialBinding day7;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final RelativeLayout outwardRides;

  @NonNull
  public final TextView outwardTitle;

  @NonNull
  public final RelativeLayout returnRides;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final LinearLayout selection;

  @NonNull
  public final LinearLayout tableRow1;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and runs no
   * checks of its own.
   */
  private CalendarViewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout arrowDown,
      @NonNull LinearLayout borderSelection, @NonNull ImageButton calendarArrowleft,
      @NonNull ImageButton calendarArrowright, @NonNull LinearLayout calendarDays,
      @NonNull CalendarDayAdPartialBinding day1, @NonNull CalendarDayAdPartialBinding day2,
      @NonNull CalendarDayAdPartialBinding day3, @NonNull CalendarDayAdPartialBinding day4,
      @NonNull CalendarDayAdPartialBinding day5, @NonNull CalendarDayAdPartialBinding day6,
      @NonNull CalendarDayAdPartialBinding day7, @NonNull RelativeLayout first,
      @NonNull RelativeLayout outwardRides, @NonNull TextView outwardTitle,
      @NonNull RelativeLayout returnRides, @NonNull TextView returnTitle,
      @NonNull RelativeLayout second, @NonNull LinearLayout selection,
      @NonNull LinearLayout tableRow1) {
    this.rootView = rootView;
    this.arrowDown = arrowDown;
    this.borderSelection = borderSelection;
    this.calendarArrowleft = calendarArrowleft;
    this.calendarArrowright = calendarArrowright;
    this.calendarDays = calendarDays;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.first = first;
    this.outwardRides = outwardRides;
    this.outwardTitle = outwardTitle;
    this.returnRides = returnRides;
    this.returnTitle = returnTitle;
    this.second = second;
    this.selection = selection;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards. When attachToParent is true,
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out with id still set to that lookup's id. The
    // block cannot end normally, because its last statement is a return.
    missingId: {
      id = R.id.arrowDown;
      LinearLayout arrowDown = rootView.findViewById(id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.borderSelection;
      LinearLayout borderSelection = rootView.findViewById(id);
      if (borderSelection == null) {
        break missingId;
      }

      id = R.id.calendar_arrowleft;
      ImageButton calendarArrowleft = rootView.findViewById(id);
      if (calendarArrowleft == null) {
        break missingId;
      }

      id = R.id.calendar_arrowright;
      ImageButton calendarArrowright = rootView.findViewById(id);
      if (calendarArrowright == null) {
        break missingId;
      }

      id = R.id.calendar_days;
      LinearLayout calendarDays = rootView.findViewById(id);
      if (calendarDays == null) {
        break missingId;
      }

      // Each day cell is fetched as a plain View and then wrapped in its own binding type, so the
      // field gives access to the cell's children.
      id = R.id.day1;
      View day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }
      // Each day is wrapped right after its own null check, so day1 to day7 are looked up and
      // wrapped strictly in turn before any later id is tried.
      CalendarDayAdPartialBinding binding_day1 = CalendarDayAdPartialBinding.bind(day1);

      id = R.id.day2;
      View day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day2 = CalendarDayAdPartialBinding.bind(day2);

      id = R.id.day3;
      View day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day3 = CalendarDayAdPartialBinding.bind(day3);

      id = R.id.day4;
      View day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day4 = CalendarDayAdPartialBinding.bind(day4);

      id = R.id.day5;
      View day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day5 = CalendarDayAdPartialBinding.bind(day5);

      id = R.id.day6;
      View day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day6 = CalendarDayAdPartialBinding.bind(day6);

      id = R.id.day7;
      View day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }
      CalendarDayAdPartialBinding binding_day7 = CalendarDayAdPartialBinding.bind(day7);

      // From here on the lookups are plain typed finds with no nested binding. Each result is
      // checked against null, as the earlier ones were.
      id = R.id.first;
      RelativeLayout first = rootView.findViewById(id);
      if (first == null) {
        break missingId;
      }

      id = R.id.outwardRides;
      RelativeLayout outwardRides = rootView.findViewById(id);
      if (outwardRides == null) {
        break missingId;
      }

      id = R.id.outwardTitle;
      TextView outwardTitle = rootView.findViewById(id);
      if (outwardTitle == null) {
        break missingId;
      }

      id = R.id.returnRides;
      RelativeLayout returnRides = rootView.findViewById(id);
      if (returnRides == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = rootView.findViewById(id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.second;
      RelativeLayout second = rootView.findViewById(id);
      if (second == null) {
        break missingId;
      }

      id = R.id.selection;
      LinearLayout selection = rootView.findViewById(id);
      if (selection == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      LinearLayout tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty lookups have succeeded. A root of
      // another type therefore throws ClassCastException rather than the missing-view message.
      return new CalendarViewBinding((RelativeLayout) rootView, arrowDown, borderSelection,
          calendarArrowleft, calendarArrowright, calendarDays, binding_day1, binding_day2,
          binding_day3, binding_day4, binding_day5, binding_day6, binding_day7, first,
          outwardRides, outwardTitle, returnRides, returnTitle, second, selection, tableRow1);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, if
    // day3 comes back null, lookup stops there: day4 onward are never tried and the message names
    // the day3 entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
