/*
 * Binds the timeline disruptions layout into a caller-supplied parent and exposes its header
 * frame, header arrow, header label and a StopsExpandableLayout. inflate adds the layout's views
 * directly into parent and then binds parent, so getRoot returns that parent rather than a view
 * from the layout. bind verifies the four IDs in order and throws on the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.base.stops.StopsExpandableLayout;

public final class RoadmapV2TimelineDisruptionsLayoutBinding implements ViewBinding {
  /**
   * A plain View because it is the parent handed to inflate or the view handed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout stepAlertTrafficHeader;

  @NonNull
  public final ImageView stepAlertTrafficHeaderArrow;

  @NonNull
  public final TextView stepAlertTrafficHeaderLabel;

  @NonNull
  public final StopsExpandableLayout stepDisruptionsExpandable;

  private RoadmapV2TimelineDisruptionsLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout stepAlertTrafficHeader,
      @NonNull ImageView stepAlertTrafficHeaderArrow,
      @NonNull TextView stepAlertTrafficHeaderLabel,
      @NonNull StopsExpandableLayout stepDisruptionsExpandable) {
    this.rootView = rootView;
    this.stepAlertTrafficHeader = stepAlertTrafficHeader;
    this.stepAlertTrafficHeaderArrow = stepAlertTrafficHeaderArrow;
    this.stepAlertTrafficHeaderLabel = stepAlertTrafficHeaderLabel;
    this.stepDisruptionsExpandable = stepDisruptionsExpandable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the parameter name, since a null parent would otherwise reach bind and
    // fail on its first lookup.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the layout's views to parent, so its
    // return value is not needed.
    inflater.inflate(R.layout.roadmap_v2_timeline_disruptions_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineDisruptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the return with id still holding that view's ID, so the
    // message reports the first gap in this order.
    missingId: {
      id = R.id.step_alert_traffic_header;
      FrameLayout stepAlertTrafficHeader = rootView.findViewById(id);
      if (stepAlertTrafficHeader == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_arrow;
      ImageView stepAlertTrafficHeaderArrow = rootView.findViewById(id);
      if (stepAlertTrafficHeaderArrow == null) {
        break missingId;
      }

      id = R.id.step_alert_traffic_header_label;
      TextView stepAlertTrafficHeaderLabel = rootView.findViewById(id);
      if (stepAlertTrafficHeaderLabel == null) {
        break missingId;
      }

      id = R.id.step_disruptions_expandable;
      StopsExpandableLayout stepDisruptionsExpandable = rootView.findViewById(id);
      if (stepDisruptionsExpandable == null) {
        break missingId;
      }

      return new RoadmapV2TimelineDisruptionsLayoutBinding(rootView, stepAlertTrafficHeader,
          stepAlertTrafficHeaderArrow, stepAlertTrafficHeaderLabel, stepDisruptionsExpandable);
    }
    // Turns the numeric ID into its resource name so that the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
