/*
 * Binds the bike elevation chart view: a LinearLayout root with a LineChart from the
 * MPAndroidChart library, a positive-elevation TextView, a recapDelta LinearLayout and two axis
 * legend TextViews. bind looks up all five children in declaration order, stops at the first one
 * absent, and turns its id into the error message. The inflate overloads only create the tree and
 * optionally attach it before delegating to bind.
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

import com.github.mikephil.charting.charts.LineChart;
import com.is.android.R;

public final class ElevationBikeChartViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the charting library's LineChart, so the view found by id must be of that class or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView positiveElevation;

  @NonNull
  public final LinearLayout recapDelta;

  @NonNull
  public final TextView xAxisLegend;

  @NonNull
  public final TextView yAxisLegend;

  private ElevationBikeChartViewBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull TextView positiveElevation,
      @NonNull LinearLayout recapDelta, @NonNull TextView xAxisLegend,
      @NonNull TextView yAxisLegend) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.positiveElevation = positiveElevation;
    this.recapDelta = recapDelta;
    this.xAxisLegend = xAxisLegend;
    this.yAxisLegend = yAxisLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevationBikeChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false sizes the root for that parent without attaching it; a true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.elevation_bike_chart_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevationBikeChartViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      // Lookups run lineChart, positiveElevation, recapDelta, xAxisLegend, yAxisLegend; when
      // several are missing, the earliest in this list is the one reported.
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.positiveElevation;
      TextView positiveElevation = rootView.findViewById(id);
      if (positiveElevation == null) {
        break missingId;
      }

      id = R.id.recapDelta;
      LinearLayout recapDelta = rootView.findViewById(id);
      if (recapDelta == null) {
        break missingId;
      }

      id = R.id.xAxisLegend;
      TextView xAxisLegend = rootView.findViewById(id);
      if (xAxisLegend == null) {
        break missingId;
      }

      id = R.id.yAxisLegend;
      TextView yAxisLegend = rootView.findViewById(id);
      if (yAxisLegend == null) {
        break missingId;
      }

      // All five references are non-null at this point, matching the @NonNull fields.
      return new ElevationBikeChartViewBinding((LinearLayout) rootView, lineChart,
          positiveElevation, recapDelta, xAxisLegend, yAxisLegend);
    }
    // id holds the last value assigned before the break, which is the id of the view that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
