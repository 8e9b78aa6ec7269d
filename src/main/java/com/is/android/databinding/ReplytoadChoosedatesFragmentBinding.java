/*
 * Binds a RelativeLayout root holding two date-selection views, a regular CalendarView and a
 * round-trip section, plus a progress bar. The round-trip section is an include bound through
 * ReplytoadCalendarRoundtripViewBinding, which in turn binds its two day partials, so one bind
 * call here walks three levels of nested bindings. Lookups run in field order and stop at the
 * first missing ID, whose resource name goes into the thrown NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.ads.request.CalendarView;

public final class ReplytoadChoosedatesFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the app's CalendarView from views.ads.request, not android.widget.CalendarView.
   */
  @NonNull
  public final CalendarView calendarSelectionRegular;

  /**
   * A nested binding; the two days are reached through calendarSelectionRoundTrip.outwardDay and
   * calendarSelectionRoundTrip.returnDay.
   */
  @NonNull
  public final ReplytoadCalendarRoundtripViewBinding calendarSelectionRoundTrip;

  @NonNull
  public final ProgressBar progressBar;

  private ReplytoadChoosedatesFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarSelectionRegular,
      @NonNull ReplytoadCalendarRoundtripViewBinding calendarSelectionRoundTrip,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.calendarSelectionRegular = calendarSelectionRegular;
    this.calendarSelectionRoundTrip = calendarSelectionRoundTrip;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplytoadChoosedatesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplytoadChoosedatesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replytoad_choosedates_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplytoadChoosedatesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarSelectionRegular;
      CalendarView calendarSelectionRegular = rootView.findViewById(id);
      if (calendarSelectionRegular == null) {
        break missingId;
      }

      id = R.id.calendarSelectionRoundTrip;
      View calendarSelectionRoundTrip = rootView.findViewById(id);
      if (calendarSelectionRoundTrip == null) {
        break missingId;
      }
      // A failure deeper down, in outwardDay, returnDay or their children, is thrown from the
      // nested bind with that level's own ID.
      ReplytoadCalendarRoundtripViewBinding binding_calendarSelectionRoundTrip = ReplytoadCalendarRoundtripViewBinding.bind(calendarSelectionRoundTrip);

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children have been found.
      return new ReplytoadChoosedatesFragmentBinding((RelativeLayout) rootView,
          calendarSelectionRegular, binding_calendarSelectionRoundTrip, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
