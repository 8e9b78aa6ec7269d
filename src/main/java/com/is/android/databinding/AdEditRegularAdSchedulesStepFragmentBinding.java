/*
 * Binds the ad_edit_regular_ad_schedules_step_fragment layout, rooted at a LinearLayout, to
 * fifteen required children: two plain Views, two RadioButtons, a RadioGroup, four TextViews,
 * three RelativeLayouts and three TableLayouts. Both inflate overloads inflate the layout
 * unattached, optionally add it to parent, and delegate to bind. bind walks the IDs in a fixed
 * order and stops at the first one findViewById cannot resolve, throwing a NullPointerException
 * with its resource name. Only when all fifteen resolve does it call the private constructor. The
 * fields are final public references into the one view tree passed to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdEditRegularAdSchedulesStepFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * divider0 and divider1 are typed as plain View, so bind accepts any view class under those IDs.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final RadioButton fixedHours;

  @NonNull
  public final TextView hourOutward;

  @NonNull
  public final TextView hourReturn;

  @NonNull
  public final RelativeLayout regularJourneyContainer;

  @NonNull
  public final RelativeLayout schedulesOutward;

  @NonNull
  public final RelativeLayout schedulesReturn;

  @NonNull
  public final TableLayout selectDays;

  @NonNull
  public final TableLayout selectHourOutward;

  @NonNull
  public final TableLayout selectHourReturn;

  @NonNull
  public final RadioGroup selectTypeHours;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleR;

  @NonNull
  public final RadioButton variableHours;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after it
   * was found non-null.
   */
  private AdEditRegularAdSchedulesStepFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull View divider0, @NonNull View divider1, @NonNull RadioButton fixedHours,
      @NonNull TextView hourOutward, @NonNull TextView hourReturn,
      @NonNull RelativeLayout regularJourneyContainer, @NonNull RelativeLayout schedulesOutward,
      @NonNull RelativeLayout schedulesReturn, @NonNull TableLayout selectDays,
      @NonNull TableLayout selectHourOutward, @NonNull TableLayout selectHourReturn,
      @NonNull RadioGroup selectTypeHours, @NonNull TextView title, @NonNull TextView titleR,
      @NonNull RadioButton variableHours) {
    this.rootView = rootView;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.fixedHours = fixedHours;
    this.hourOutward = hourOutward;
    this.hourReturn = hourReturn;
    this.regularJourneyContainer = regularJourneyContainer;
    this.schedulesOutward = schedulesOutward;
    this.schedulesReturn = schedulesReturn;
    this.selectDays = selectDays;
    this.selectHourOutward = selectHourOutward;
    this.selectHourReturn = selectHourReturn;
    this.selectTypeHours = selectTypeHours;
    this.title = title;
    this.titleR = titleR;
    this.variableHours = variableHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdEditRegularAdSchedulesStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds the root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdEditRegularAdSchedulesStepFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; attachment happens only via addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ad_edit_regular_ad_schedules_step_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdEditRegularAdSchedulesStepFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // The labeled block lets any failed lookup skip straight to the throw; because id is assigned
    // before each findViewById, a layout missing both hourReturn and selectDays reports
    // hourReturn, the earlier of the two in this order.
    missingId: {
      id = R.id.divider0;
      // findViewById searches the root and its descendants, so a matching ID anywhere in the tree
      // satisfies the check.
      View divider0 = rootView.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fixedHours;
      RadioButton fixedHours = rootView.findViewById(id);
      if (fixedHours == null) {
        break missingId;
      }

      id = R.id.hourOutward;
      TextView hourOutward = rootView.findViewById(id);
      if (hourOutward == null) {
        break missingId;
      }

      id = R.id.hourReturn;
      TextView hourReturn = rootView.findViewById(id);
      if (hourReturn == null) {
        break missingId;
      }

      id = R.id.regular_journey_container;
      RelativeLayout regularJourneyContainer = rootView.findViewById(id);
      if (regularJourneyContainer == null) {
        break missingId;
      }

      id = R.id.schedulesOutward;
      RelativeLayout schedulesOutward = rootView.findViewById(id);
      if (schedulesOutward == null) {
        break missingId;
      }

      id = R.id.schedulesReturn;
      RelativeLayout schedulesReturn = rootView.findViewById(id);
      if (schedulesReturn == null) {
        break missingId;
      }

      id = R.id.selectDays;
      TableLayout selectDays = rootView.findViewById(id);
      if (selectDays == null) {
        break missingId;
      }

      id = R.id.selectHourOutward;
      TableLayout selectHourOutward = rootView.findViewById(id);
      if (selectHourOutward == null) {
        break missingId;
      }

      id = R.id.selectHourReturn;
      TableLayout selectHourReturn = rootView.findViewById(id);
      if (selectHourReturn == null) {
        break missingId;
      }

      id = R.id.selectTypeHours;
      RadioGroup selectTypeHours = rootView.findViewById(id);
      if (selectTypeHours == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleR;
      TextView titleR = rootView.findViewById(id);
      if (titleR == null) {
        break missingId;
      }

      id = R.id.variableHours;
      RadioButton variableHours = rootView.findViewById(id);
      if (variableHours == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException if the layout's root has
      // another type.
      return new AdEditRegularAdSchedulesStepFragmentBinding((LinearLayout) rootView, divider0,
          divider1, fixedHours, hourOutward, hourReturn, regularJourneyContainer, schedulesOutward,
          schedulesReturn, selectDays, selectHourOutward, selectHourReturn, selectTypeHours, title,
          titleR, variableHours);
    }
    // Only reached after a break; the numeric id becomes the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
