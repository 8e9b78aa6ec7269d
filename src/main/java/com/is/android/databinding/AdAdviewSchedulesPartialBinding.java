/*
 * Holds typed references to the views of the ad_adview_schedules_partial layout, whose root is a
 * TableLayout. Either inflate overload inflates the layout without attaching it, optionally adds
 * it to the given parent, and hands the root to bind. bind looks up each required child by ID in a
 * fixed order and builds the instance only when all are found. Otherwise it throws, naming the
 * first missing ID. Every field is final and set once in the private constructor, so an instance
 * stays tied to one inflated view tree.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdAdviewSchedulesPartialBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final TextView day1;

  @NonNull
  public final TextView day2;

  @NonNull
  public final TextView day3;

  @NonNull
  public final TextView day4;

  @NonNull
  public final TextView day5;

  @NonNull
  public final TextView day6;

  @NonNull
  public final TextView day7;

  @NonNull
  public final TableRow outwardRow;

  @NonNull
  public final TableRow returnRow;

  @NonNull
  public final TableLayout tableLayout1;

  @NonNull
  public final TableRow titles;

  private AdAdviewSchedulesPartialBinding(@NonNull TableLayout rootView, @NonNull TextView day1,
      @NonNull TextView day2, @NonNull TextView day3, @NonNull TextView day4,
      @NonNull TextView day5, @NonNull TextView day6, @NonNull TextView day7,
      @NonNull TableRow outwardRow, @NonNull TableRow returnRow, @NonNull TableLayout tableLayout1,
      @NonNull TableRow titles) {
    this.rootView = rootView;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.outwardRow = outwardRow;
    this.returnRow = returnRow;
    this.tableLayout1 = tableLayout1;
    this.titles = titles;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdAdviewSchedulesPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdAdviewSchedulesPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // while leaving attachment to the step below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.ad_adview_schedules_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdAdviewSchedulesPartialBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // Each lookup stores its ID in id before calling findViewById, so a break leaves id holding
    // the ID that was not found; for example, if day3 is absent, day1 and day2 are found, then the
    // break carries R.id.day3 and the exception names that resource.
    missingId: {
      id = R.id.day1;
      TextView day1 = rootView.findViewById(id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day2;
      TextView day2 = rootView.findViewById(id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day3;
      TextView day3 = rootView.findViewById(id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day4;
      TextView day4 = rootView.findViewById(id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day5;
      TextView day5 = rootView.findViewById(id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day6;
      TextView day6 = rootView.findViewById(id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day7;
      TextView day7 = rootView.findViewById(id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.outwardRow;
      TableRow outwardRow = rootView.findViewById(id);
      if (outwardRow == null) {
        break missingId;
      }

      id = R.id.returnRow;
      TableRow returnRow = rootView.findViewById(id);
      if (returnRow == null) {
        break missingId;
      }

      // The root must itself be a TableLayout, or this cast throws ClassCastException; no ID is
      // checked here, so id still holds R.id.returnRow until the titles lookup overwrites it.
      TableLayout tableLayout1 = (TableLayout) rootView;

      id = R.id.titles;
      TableRow titles = rootView.findViewById(id);
      if (titles == null) {
        break missingId;
      }

      return new AdAdviewSchedulesPartialBinding((TableLayout) rootView, day1, day2, day3, day4,
          day5, day6, day7, outwardRow, returnRow, tableLayout1, titles);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
