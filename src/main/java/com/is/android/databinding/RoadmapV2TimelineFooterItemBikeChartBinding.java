/*
 * Holds typed references to the bike chart footer item, a LinearLayout root with an
 * ElevationBikeChartLayout and a title TextView. Both inflate overloads inflate a standalone root
 * and hand it to bind, which checks the two IDs in order and throws on the first missing one.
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
import com.is.android.components.layouts.ElevationBikeChartLayout;

public final class RoadmapV2TimelineFooterItemBikeChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ElevationBikeChartLayout chart;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemBikeChartBinding(@NonNull LinearLayout rootView,
      @NonNull ElevationBikeChartLayout chart, @NonNull TextView title) {
    this.rootView = rootView;
    this.chart = chart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params without attaching the view;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_bike_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBikeChartBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out past the return with id still set, so a missing chart is reported
    // before title is checked.
    missingId: {
      id = R.id.chart;
      ElevationBikeChartLayout chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RoadmapV2TimelineFooterItemBikeChartBinding((LinearLayout) rootView, chart, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
