/*
 * Holds typed references to the eight child views of the stand-step layout, including a StandView
 * and the change-parking row, under a LinearLayout root. Both inflate methods end in bind, which
 * finds every view by id in a fixed order and throws on the first one it cannot find. Callers get
 * either a fully populated binding or an exception, never a partly filled one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class RoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changePark;

  @NonNull
  public final LinearLayout changeParking;

  @NonNull
  public final ImageView imageStepStandDetails;

  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final TextView textStandPrice;

  private RoadmapV2TimelineItemStepStandViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changePark, @NonNull LinearLayout changeParking,
      @NonNull ImageView imageStepStandDetails, @NonNull StandView standview,
      @NonNull TextView stepHeaderTitle, @NonNull TextView stepStandName,
      @NonNull TextView stepTitle, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.changePark = changePark;
    this.changeParking = changeParking;
    this.imageStepStandDetails = imageStepStandDetails;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand when requested, so bind receives the
    // layout root. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run from change_park down to text_stand_price, and only the first absent view is
    // reported even if several are missing.
    missingId: {
      id = R.id.change_park;
      TextView changePark = rootView.findViewById(id);
      if (changePark == null) {
        break missingId;
      }

      id = R.id.change_parking;
      LinearLayout changeParking = rootView.findViewById(id);
      if (changeParking == null) {
        break missingId;
      }

      id = R.id.image_step_stand_details;
      ImageView imageStepStandDetails = rootView.findViewById(id);
      if (imageStepStandDetails == null) {
        break missingId;
      }

      id = R.id.standview;
      // The lookup's generic return is assigned to StandView. A view with this id of another type
      // would fail with ClassCastException, not take the missing-view path.
      StandView standview = rootView.findViewById(id);
      if (standview == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = rootView.findViewById(id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_stand_name;
      TextView stepStandName = rootView.findViewById(id);
      if (stepStandName == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = rootView.findViewById(id);
      if (textStandPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws. The eight views are passed in the same
      // order as the constructor parameters.
      return new RoadmapV2TimelineItemStepStandViewBinding((LinearLayout) rootView, changePark,
          changeParking, imageStepStandDetails, standview, stepHeaderTitle, stepStandName,
          stepTitle, textStandPrice);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
