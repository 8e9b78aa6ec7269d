/*
 * Binds guiding_roadmap_v2_timeline_item_step_stand_view, a step card whose root is a
 * GuidingStepCardScrollView. It exposes a StandView plus the title, name, price, icon and overflow
 * views around it. inflate creates the tree and passes it to bind, which runs eight id lookups in
 * order and builds the holder only when all are present. The first absent id, in lookup order, is
 * reported through a NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.guiding.steps.view.GuidingStepCardScrollView;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.StandView;

public final class GuidingRoadmapV2TimelineItemStepStandViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout's root to be a GuidingStepCardScrollView,
   * or it throws ClassCastException.
   */
  @NonNull
  private final GuidingStepCardScrollView rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  @NonNull
  public final StandView standview;

  @NonNull
  public final TextView stepHeaderTitle;

  /**
   * Typed MaterialButton here, while both pt step bindings type step_overflow as ImageView.
   * findViewById's result is cast to the declared type, so each layout must match its own binding.
   */
  @NonNull
  public final MaterialButton stepOverflow;

  @NonNull
  public final TextView stepStandName;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final ImageView stepTitleIcon;

  @NonNull
  public final TextView textStandPrice;

  private GuidingRoadmapV2TimelineItemStepStandViewBinding(
      @NonNull GuidingStepCardScrollView rootView, @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull StandView standview, @NonNull TextView stepHeaderTitle,
      @NonNull MaterialButton stepOverflow, @NonNull TextView stepStandName,
      @NonNull TextView stepTitle, @NonNull ImageView stepTitleIcon,
      @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.standview = standview;
    this.stepHeaderTitle = stepHeaderTitle;
    this.stepOverflow = stepOverflow;
    this.stepStandName = stepStandName;
    this.stepTitle = stepTitle;
    this.stepTitleIcon = stepTitleIcon;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public GuidingStepCardScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams to the inflater; with attachToParent true, addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.guiding_roadmap_v2_timeline_item_step_stand_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidingRoadmapV2TimelineItemStepStandViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = rootView.findViewById(id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      id = R.id.standview;
      // StandView is a project class; the element under standview must be that class or a
      // subclass, or the implicit cast fails.
      StandView standview = rootView.findViewById(id);
      if (standview == null) {
        break missingId;
      }

      id = R.id.step_header_title;
      TextView stepHeaderTitle = rootView.findViewById(id);
      if (stepHeaderTitle == null) {
        break missingId;
      }

      id = R.id.step_overflow;
      MaterialButton stepOverflow = rootView.findViewById(id);
      if (stepOverflow == null) {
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

      id = R.id.step_title_icon;
      ImageView stepTitleIcon = rootView.findViewById(id);
      if (stepTitleIcon == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = rootView.findViewById(id);
      if (textStandPrice == null) {
        break missingId;
      }

      // The cast to GuidingStepCardScrollView runs last, after all eight lookups, so a missing
      // view is reported before a wrong root type.
      return new GuidingRoadmapV2TimelineItemStepStandViewBinding((GuidingStepCardScrollView) rootView,
          layoutTimelineStepItem, standview, stepHeaderTitle, stepOverflow, stepStandName,
          stepTitle, stepTitleIcon, textStandPrice);
    }
    // Example: when only text_stand_price is absent, the seven lookups before it succeed, id holds
    // R.id.text_stand_price, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
