/*
 * Holds the root LinearLayout and the single required AppCompatCheckBox of the
 * calendar_choose_date_ad_partial layout. bind fails with a NullPointerException naming the id
 * when the checkbox is absent. CalendarDayAdPartialBinding uses this bind for its nested hourStart
 * and hourEnd views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CalendarChooseDateAdPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkHour;

  private CalendarChooseDateAdPartialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkHour) {
    this.rootView = rootView;
    this.checkHour = checkHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so the parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.calendar_choose_date_ad_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarChooseDateAdPartialBinding bind(@NonNull View rootView) {
    int id;
    // The only check: a missing checkHour breaks to the throw.
    missingId: {
      id = R.id.checkHour;
      AppCompatCheckBox checkHour = rootView.findViewById(id);
      if (checkHour == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, which also holds for the nested views that
      // CalendarDayAdPartialBinding passes in.
      return new CalendarChooseDateAdPartialBinding((LinearLayout) rootView, checkHour);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
