/*
 * Binds a LinearLayout root that holds two copies of the same partial layout, one for the outward
 * day and one for the return day, each wrapped in its own CalendarDayAdRoundtripPartialBinding.
 * bind finds each include by its ID and binds it at once before moving on, so a failure inside the
 * outward include surfaces before the return include is looked up. Each nested binding searches
 * only inside its own include root, which keeps the two copies' children apart.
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

public final class ReplytoadCalendarRoundtripViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose getRoot() is the view with ID outwardDay.
   */
  @NonNull
  public final CalendarDayAdRoundtripPartialBinding outwardDay;

  @NonNull
  public final CalendarDayAdRoundtripPartialBinding returnDay;

  private ReplytoadCalendarRoundtripViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarDayAdRoundtripPartialBinding outwardDay,
      @NonNull CalendarDayAdRoundtripPartialBinding returnDay) {
    this.rootView = rootView;
    this.outwardDay = outwardDay;
    this.returnDay = returnDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplytoadCalendarRoundtripViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplytoadCalendarRoundtripViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.replytoad_calendar_roundtrip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplytoadCalendarRoundtripViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.outwardDay;
      // The include is found as a plain View; its typed children come from the nested bind below.
      View outwardDay = rootView.findViewById(id);
      if (outwardDay == null) {
        break missingId;
      }
      // If this partial is missing children, the nested bind throws its own exception; that
      // failure does not go through missingId.
      CalendarDayAdRoundtripPartialBinding binding_outwardDay = CalendarDayAdRoundtripPartialBinding.bind(outwardDay);

      id = R.id.returnDay;
      View returnDay = rootView.findViewById(id);
      if (returnDay == null) {
        break missingId;
      }
      CalendarDayAdRoundtripPartialBinding binding_returnDay = CalendarDayAdRoundtripPartialBinding.bind(returnDay);

      // The root is cast to LinearLayout only after both includes have been bound.
      return new ReplytoadCalendarRoundtripViewBinding((LinearLayout) rootView, binding_outwardDay,
          binding_returnDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
