/*
 * Holds typed references to the views of the calendar_day_ad_roundtrip_partial layout: a
 * LinearLayout root, a TextView for the day and a nested CalendarChooseDateAdPartialBinding for
 * the hour section. Both inflate overloads inflate the layout and then call bind. bind looks up
 * each required child by id and either returns an instance with every field set or throws a
 * NullPointerException naming the first missing id.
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

public final class CalendarDayAdRoundtripPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final CalendarChooseDateAdPartialBinding hour;

  private CalendarDayAdRoundtripPartialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayText, @NonNull CalendarChooseDateAdPartialBinding hour) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.hour = hour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterwards, so layout params still come from
    // parent. When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.calendar_day_ad_roundtrip_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayAdRoundtripPartialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dayText;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.hour;
      View hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }
      // The hour view is handed to the nested binding type, so the hour field exposes that
      // section's own children rather than a bare View.
      CalendarChooseDateAdPartialBinding binding_hour = CalendarChooseDateAdPartialBinding.bind(hour);

      return new CalendarDayAdRoundtripPartialBinding((LinearLayout) rootView, dayText, binding_hour
      );
    }
    // Reached only through a break, so id still holds the lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
