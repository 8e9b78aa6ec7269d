/*
 * Binds the expandable footer box layout into a caller-supplied parent. It exposes a
 * StopsExpandableLayout, a header frame with arrow, icon, text and value views, and a title.
 * inflate adds the layout's views into parent and then binds parent, so getRoot returns the
 * caller's ViewGroup. bind checks the seven IDs in a fixed order and throws naming the first
 * missing one.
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

public final class RoadmapV2TimelineFooterItemBoxExpandableBinding implements ViewBinding {
  /**
   * Held as plain View since it is the parent passed to inflate, not a view created from the
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final StopsExpandableLayout expandableLayout;

  @NonNull
  public final ImageView headerArrow;

  @NonNull
  public final FrameLayout headerCard;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView headerValue;

  @NonNull
  public final TextView title;

  private RoadmapV2TimelineFooterItemBoxExpandableBinding(@NonNull View rootView,
      @NonNull StopsExpandableLayout expandableLayout, @NonNull ImageView headerArrow,
      @NonNull FrameLayout headerCard, @NonNull ImageView headerIcon, @NonNull TextView headerText,
      @NonNull TextView headerValue, @NonNull TextView title) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.headerArrow = headerArrow;
    this.headerCard = headerCard;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
    this.headerValue = headerValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the parameter name instead of failing at the first
    // lookup in bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the layout's views to parent, so the
    // returned view is not kept.
    inflater.inflate(R.layout.roadmap_v2_timeline_footer_item_box_expandable, parent);
    // Because parent is bound, each lookup searches parent's entire subtree, including views it
    // already contained.
    return bind(parent);
  }

  @NonNull
  public static RoadmapV2TimelineFooterItemBoxExpandableBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out past the constructor call with id left at that view's ID.
    missingId: {
      id = R.id.expandable_layout;
      StopsExpandableLayout expandableLayout = rootView.findViewById(id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.header_arrow;
      ImageView headerArrow = rootView.findViewById(id);
      if (headerArrow == null) {
        break missingId;
      }

      id = R.id.header_card;
      FrameLayout headerCard = rootView.findViewById(id);
      if (headerCard == null) {
        break missingId;
      }

      id = R.id.header_icon;
      ImageView headerIcon = rootView.findViewById(id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.header_value;
      TextView headerValue = rootView.findViewById(id);
      if (headerValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their views; no cast is applied to the root.
      return new RoadmapV2TimelineFooterItemBoxExpandableBinding(rootView, expandableLayout,
          headerArrow, headerCard, headerIcon, headerText, headerValue, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
