/*
 * Finds the exit-direction row's icon and text inside a LinearLayout root and holds them. The root
 * also serves as exitDirectionLayout. bind checks each child by id and throws with the resource
 * name of the first one it cannot find. The inflate overloads inflate without attaching, add the
 * root themselves when asked, and then call bind.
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

/**
 * Binding for roadmap_v2_timeline_item_step_exit_direction_layout: the exit a step leaves a station by, its icon and
 * name.
 */
public final class RoadmapV2TimelineItemStepExitDirectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exitDirectionIcon;

  @NonNull
  public final LinearLayout exitDirectionLayout;

  @NonNull
  public final TextView exitDirectionText;

  private RoadmapV2TimelineItemStepExitDirectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView exitDirectionIcon, @NonNull LinearLayout exitDirectionLayout,
      @NonNull TextView exitDirectionText) {
    this.rootView = rootView;
    this.exitDirectionIcon = exitDirectionIcon;
    this.exitDirectionLayout = exitDirectionLayout;
    this.exitDirectionText = exitDirectionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the root here is the LinearLayout itself and bind can
    // cast it.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_step_exit_direction_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepExitDirectionLayoutBinding bind(@NonNull View rootView) {
    // id holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any break leaves this block and goes to the throw below; only a full match reaches the
    // return.
    missingId: {
      id = R.id.exit_direction_icon;
      ImageView exitDirectionIcon = rootView.findViewById(id);
      if (exitDirectionIcon == null) {
        break missingId;
      }

      // The root is not looked up; it is cast as the layout view. A non-LinearLayout root throws
      // ClassCastException.
      LinearLayout exitDirectionLayout = (LinearLayout) rootView;

      id = R.id.exit_direction_text;
      TextView exitDirectionText = rootView.findViewById(id);
      if (exitDirectionText == null) {
        break missingId;
      }

      return new RoadmapV2TimelineItemStepExitDirectionLayoutBinding((LinearLayout) rootView,
          exitDirectionIcon, exitDirectionLayout, exitDirectionText);
    }
    // For example, if the text view is absent, id is still R.id.exit_direction_text, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
