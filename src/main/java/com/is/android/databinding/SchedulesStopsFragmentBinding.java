/*
 * Inflates or wraps the stops-list layout and keeps a typed reference to its one
 * FastScrollRecyclerView beside the LinearLayout root. Both inflate overloads end in bind, which
 * looks the list up by id, casts the root and then either builds the immutable holder through the
 * private constructor or throws naming the missing id.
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
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class SchedulesStopsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView recycleStops;

  private SchedulesStopsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView recycleStops) {
    this.rootView = rootView;
    this.recycleStops = recycleStops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, while a non-null parent still lets it build matching layout params. Attaching is
    // then done by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.schedules_stops_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.recycleStops;
      FastScrollRecyclerView recycleStops = rootView.findViewById(id);
      if (recycleStops == null) {
        break missingId;
      }

      return new SchedulesStopsFragmentBinding((LinearLayout) rootView, recycleStops);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
