/*
 * Binds the last-trip-searches header layout, whose root is a lone TextView with no children to
 * find. The binding holds only that view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class TripFirstSearchLastTripSearchesHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TripFirstSearchLastTripSearchesHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root. addView does that afterwards, only when
    // attachToParent is true, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.trip_first_search_last_trip_searches_header, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFirstSearchLastTripSearchesHeaderBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with a NullPointerException named rootView, before the cast
    // can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TextView; any other view type fails here with ClassCastException.
    TextView textView = (TextView) rootView;

    return new TripFirstSearchLastTripSearchesHeaderBinding(textView);
  }
}
