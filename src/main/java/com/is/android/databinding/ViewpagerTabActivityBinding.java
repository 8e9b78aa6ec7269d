/*
 * Binds the viewpager_tab_activity layout, whose root is a CoordinatorLayout, and exposes a
 * toolbar, a TabLayout, a ViewPager, a FrameLayout and a LinearLayout as final fields. Both
 * inflate overloads inflate detached, attach only on request, and pass the root to bind. bind
 * looks up above_pager, frame_container, pager, sliding_tabs and toolbar in that order, and builds
 * the binding only when all five are found. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ViewpagerTabActivityBinding implements ViewBinding {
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

  private ViewpagerTabActivityBinding(@NonNull CoordinatorLayout rootView,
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
  public static ViewpagerTabActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerTabActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root, so bind receives the
    // CoordinatorLayout even when a parent is given.
    View root = inflater.inflate(R.layout.viewpager_tab_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerTabActivityBinding bind(@NonNull View rootView) {
    int id;
    // For example, if above_pager and frame_container are found but pager is not, id holds
    // R.id.pager at the break. The message then names pager, and sliding_tabs and toolbar are
    // never checked.
    missingId: {
      id = R.id.above_pager;
      LinearLayout abovePager = (LinearLayout) rootView.findViewById(id);
      if (abovePager == null) {
        break missingId;
      }

      id = R.id.frame_container;
      FrameLayout frameContainer = (FrameLayout) rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.sliding_tabs;
      TabLayout slidingTabs = (TabLayout) rootView.findViewById(id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewpagerTabActivityBinding((CoordinatorLayout) rootView, abovePager,
          frameContainer, pager, slidingTabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
