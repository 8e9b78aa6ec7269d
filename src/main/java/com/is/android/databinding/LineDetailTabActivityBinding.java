/*
 * Holds typed references to the line_detail_tab_activity layout: a CoordinatorLayout root and five
 * required children. inflate creates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks each child up by id and throws if one is absent, so a returned instance
 * always has all five fields set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;

public final class LineDetailTabActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout abovePager;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final Toolbar toolbar;

  private LineDetailTabActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout abovePager, @NonNull FrameLayout frameContainer,
      @NonNull ViewPager pager, @NonNull TabLayout slidingTabs, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.abovePager = abovePager;
    this.frameContainer = frameContainer;
    this.pager = pager;
    this.slidingTabs = slidingTabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDetailTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed to the inflater as false, so the parent only supplies layout
    // parameters and the view is added by hand below. The one-argument overload passes a null
    // parent.
    View root = inflater.inflate(R.layout.line_detail_tab_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDetailTabActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. A break out of the labeled block therefore
    // carries the id of the first missing view, checked in the order above_pager, frame_container,
    // pager, sliding_tabs, toolbar.
    missingId: {
      id = R.id.above_pager;
      LinearLayout abovePager = rootView.findViewById(id);
      if (abovePager == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type throws
      // ClassCastException.
      return new LineDetailTabActivityBinding((CoordinatorLayout) rootView, abovePager,
          frameContainer, pager, slidingTabs, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
