/*
 * Holds typed references to the image, marker image and text views of the stand-marker layout,
 * whose root is a RelativeLayout. The inflate methods build the layout and pass its root to bind,
 * which finds each view by id. bind fails fast if any of the three is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemStepStandMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final AppCompatImageView stepMarkerImg;

  @NonNull
  public final AppCompatTextView text;

  private RoadmapV2TimelineItemStepStandMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull AppCompatImageView stepMarkerImg,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.img = img;
    this.stepMarkerImg = stepMarkerImg;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added afterwards, so the view passed to bind is
    // the layout's own root and not the parent. Passing true with a null parent throws when
    // addView is called.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_stand_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepStandMarkerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Each lookup that fails breaks out of the labelled block with id still set to that view. Only
    // a complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.step_marker_img;
      AppCompatImageView stepMarkerImg = rootView.findViewById(id);
      if (stepMarkerImg == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout.
      return new RoadmapV2TimelineItemStepStandMarkerBinding((RelativeLayout) rootView, img,
          stepMarkerImg, text);
    }
    // The resource name makes the error message readable, because the bare id is only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
