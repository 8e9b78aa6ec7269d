/*
 * Wraps the LinearLayout root of the journey layout as a ViewBinding, with no child views looked
 * up.
 */
package com.is.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.trip_results_v2_item_journey, the journey's summary that a favourite journey's row
 * includes as trip_results_v2_item_generic.
 */
public final class TripResultsV2ItemJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TripResultsV2ItemJourneyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TripResultsV2ItemJourneyBinding bind(@NonNull View rootView) {
    // No child views are looked up; the cast fails with ClassCastException if rootView is not a
    // LinearLayout.
    return new TripResultsV2ItemJourneyBinding((LinearLayout) rootView);
  }
}
