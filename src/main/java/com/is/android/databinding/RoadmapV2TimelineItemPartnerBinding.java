/*
 * Binds the partner timeline item layout, a LinearLayout root holding one required child
 * LinearLayout that is found by id. inflate inflates detached, optionally adds the root to the
 * parent, then calls bind, which throws a NullPointerException naming the id if the child is
 * absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemPartnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout partnersLayout;

  private RoadmapV2TimelineItemPartnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout partnersLayout) {
    this.rootView = rootView;
    this.partnersLayout = partnersLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is what reaches bind; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoadmapV2TimelineItemPartnerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id always holds partners_layout whenever this block is left by the
    // break.
    missingId: {
      id = R.id.partners_layout;
      LinearLayout partnersLayout = rootView.findViewById(id);
      if (partnersLayout == null) {
        break missingId;
      }

      // The root cast happens only after the child was found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new RoadmapV2TimelineItemPartnerBinding((LinearLayout) rootView, partnersLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
