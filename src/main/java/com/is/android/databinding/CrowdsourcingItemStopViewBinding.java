/*
 * Binds the crowdsourcing_item_stop_view layout, a LinearLayout root holding a FrameLayout and
 * title and subtitle texts. bind looks up layout_timeline_step_item first, then casts the root for
 * layoutTimelineStepRoot, then looks up step_subtitle and step_title. The first absent id is named
 * in the thrown exception; otherwise the private constructor keeps the references, and the root
 * appears in both rootView and layoutTimelineStepRoot.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CrowdsourcingItemStopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout layoutTimelineStepItem;

  /**
   * Refers to the same LinearLayout as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout layoutTimelineStepRoot;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  private CrowdsourcingItemStopViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout layoutTimelineStepItem,
      @NonNull LinearLayout layoutTimelineStepRoot, @NonNull TextView stepSubtitle,
      @NonNull TextView stepTitle) {
    this.rootView = rootView;
    this.layoutTimelineStepItem = layoutTimelineStepItem;
    this.layoutTimelineStepRoot = layoutTimelineStepRoot;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrowdsourcingItemStopViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrowdsourcingItemStopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout params; the addView below is the only place
    // it is attached.
    View root = inflater.inflate(R.layout.crowdsourcing_item_stop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrowdsourcingItemStopViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.layout_timeline_step_item;
      FrameLayout layoutTimelineStepItem = rootView.findViewById(id);
      if (layoutTimelineStepItem == null) {
        break missingId;
      }

      // Cast after the first lookup and before the other two. A non-LinearLayout root therefore
      // throws ClassCastException here, ahead of any check of step_subtitle or step_title.
      LinearLayout layoutTimelineStepRoot = (LinearLayout) rootView;

      id = R.id.step_subtitle;
      TextView stepSubtitle = rootView.findViewById(id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = rootView.findViewById(id);
      if (stepTitle == null) {
        break missingId;
      }

      // Reached when all three lookups succeeded; the root is passed as both rootView and
      // layoutTimelineStepRoot.
      return new CrowdsourcingItemStopViewBinding((LinearLayout) rootView, layoutTimelineStepItem,
          layoutTimelineStepRoot, stepSubtitle, stepTitle);
    }
    // The id left in place by the break names the first missing child, e.g. id/step_subtitle when
    // both texts are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
