/*
 * Holds typed references to the timeline footer accessibility item layout, which is rooted in a
 * LinearLayout and contains a title, three more TextViews and two nested LinearLayouts. Both
 * inflate overloads inflate a standalone root and pass it to bind. bind checks the six IDs in
 * order and either builds the holder or throws naming the first missing ID.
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

public final class RoadmapV2TimelineFooterItemAccessibilityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot can return the narrower type; bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accessibilityCaptionAssist;

  @NonNull
  public final TextView accessibilityCaptionAssistResa;

  @NonNull
  public final TextView accessibilityPhone;

  @NonNull
  public final LinearLayout busTipsLayout;

  @NonNull
  public final LinearLayout infoMobiLayout;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemAccessibilityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accessibilityCaptionAssist,
      @NonNull TextView accessibilityCaptionAssistResa, @NonNull TextView accessibilityPhone,
      @NonNull LinearLayout busTipsLayout, @NonNull LinearLayout infoMobiLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.accessibilityCaptionAssist = accessibilityCaptionAssist;
    this.accessibilityCaptionAssistResa = accessibilityCaptionAssistResa;
    this.accessibilityPhone = accessibilityPhone;
    this.busTipsLayout = busTipsLayout;
    this.infoMobiLayout = infoMobiLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attachment yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a non-null parent only supplies layout params; attaching, when
    // requested, happens through addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_accessibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemAccessibilityBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out past the return with id left at the failing ID, which the code
    // after the block reports.
    missingId: {
      id = R.id.accessibilityCaptionAssist;
      TextView accessibilityCaptionAssist = rootView.findViewById(id);
      if (accessibilityCaptionAssist == null) {
        break missingId;
      }

      id = R.id.accessibilityCaptionAssistResa;
      TextView accessibilityCaptionAssistResa = rootView.findViewById(id);
      if (accessibilityCaptionAssistResa == null) {
        break missingId;
      }

      id = R.id.accessibilityPhone;
      TextView accessibilityPhone = rootView.findViewById(id);
      if (accessibilityPhone == null) {
        break missingId;
      }

      id = R.id.busTipsLayout;
      LinearLayout busTipsLayout = rootView.findViewById(id);
      if (busTipsLayout == null) {
        break missingId;
      }

      id = R.id.infoMobiLayout;
      LinearLayout infoMobiLayout = rootView.findViewById(id);
      if (infoMobiLayout == null) {
        break missingId;
      }

      // The title ID is looked up only within this root's subtree, so a view with the same ID
      // elsewhere on screen is not picked up.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RoadmapV2TimelineFooterItemAccessibilityBinding((LinearLayout) rootView,
          accessibilityCaptionAssist, accessibilityCaptionAssistResa, accessibilityPhone,
          busTipsLayout, infoMobiLayout, title);
    }
    // For example, a root lacking busTipsLayout passes the first three checks, and the message
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
