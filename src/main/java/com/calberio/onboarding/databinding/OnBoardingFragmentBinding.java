/*
 * Ties the on_boarding_fragment layout to typed, non-null fields for its buttons, guidelines, tabs
 * and pager. Both inflate methods inflate the layout and then pass the root to bind. bind finds
 * each child by id and builds the instance only when all are present; otherwise it throws a
 * NullPointerException that names the first missing id.
 */
package com.calberio.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.calberio.onboarding.R;

public final class OnBoardingFragmentBinding implements ViewBinding {
  /**
   * The inflated root view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionNext;

  @NonNull
  public final MaterialButton actionPrevious;

  @NonNull
  public final MaterialButton actionSkip;

  @NonNull
  public final Guideline bottomGuideLine;

  @NonNull
  public final Guideline centerTopGuideLine;

  /**
   * This is the root view itself, not a separate child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private OnBoardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionNext, @NonNull MaterialButton actionPrevious,
      @NonNull MaterialButton actionSkip, @NonNull Guideline bottomGuideLine,
      @NonNull Guideline centerTopGuideLine, @NonNull ConstraintLayout constraintLayout,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionNext = actionNext;
    this.actionPrevious = actionPrevious;
    this.actionSkip = actionSkip;
    this.bottomGuideLine = bottomGuideLine;
    this.centerTopGuideLine = centerTopGuideLine;
    this.constraintLayout = constraintLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnBoardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the layout's own root and not the
    // parent; when attaching is wanted it is done by hand below, and then parent must be non-null.
    View root = inflater.inflate(R.layout.on_boarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    // Each break jumps past this block, leaving id set to the view that was not found; for
    // example, a missing tab layout leaves id as R.id.tab_layout.
    missingId: {
      id = R.id.action_next;
      MaterialButton actionNext = rootView.findViewById(id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_previous;
      MaterialButton actionPrevious = rootView.findViewById(id);
      if (actionPrevious == null) {
        break missingId;
      }

      id = R.id.action_skip;
      MaterialButton actionSkip = rootView.findViewById(id);
      if (actionSkip == null) {
        break missingId;
      }

      id = R.id.bottomGuideLine;
      Guideline bottomGuideLine = rootView.findViewById(id);
      if (bottomGuideLine == null) {
        break missingId;
      }

      id = R.id.centerTopGuideLine;
      Guideline centerTopGuideLine = rootView.findViewById(id);
      if (centerTopGuideLine == null) {
        break missingId;
      }

      // The root is cast, not looked up by id, so a root that is not a ConstraintLayout throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new OnBoardingFragmentBinding((ConstraintLayout) rootView, actionNext, actionPrevious,
          actionSkip, bottomGuideLine, centerTopGuideLine, constraintLayout, tabLayout, viewPager);
    }
    // Turns the failing id into its full resource name, of the form package:id/name, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
