/*
 * Binds the ad_detail_fragment layout, rooted at a CoordinatorLayout, to its app bar, toolbar,
 * buttons, map container and an included section. inflate inflates unattached, optionally adds the
 * root to parent, and calls bind. bind resolves nine children in a fixed order. For the infoAd
 * view it builds a nested AdAdviewPartialBinding from that view rather than storing the view
 * itself. The result is either a complete instance or a NullPointerException naming the first ID
 * not found.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.is.android.R;

public final class AdDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final Button editStepButton;

  @NonNull
  public final TextView fabLabel;

  /**
   * A nested binding over the subtree found at R.id.infoAd, not a View; callers reach that
   * subtree's views through it.
   */
  @NonNull
  public final AdAdviewPartialBinding infoAd;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final Toolbar toolbar;

  private AdDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull Button editStepButton, @NonNull TextView fabLabel,
      @NonNull AdAdviewPartialBinding infoAd, @NonNull FrameLayout mapContainer,
      @NonNull ImageView navButton, @NonNull LinearLayout replyButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.editStepButton = editStepButton;
    this.fabLabel = fabLabel;
    this.infoAd = infoAd;
    this.mapContainer = mapContainer;
    this.navButton = navButton;
    this.replyButton = replyButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from it;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.ad_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDetailFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    // Lookup order is app_bar_layout, collapsing_toolbar_layout, editStepButton, fabLabel, infoAd,
    // map_container, navButton, replyButton, toolbar; id is set before each search, so a break
    // reports exactly the view that failed.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.editStepButton;
      Button editStepButton = rootView.findViewById(id);
      if (editStepButton == null) {
        break missingId;
      }

      id = R.id.fabLabel;
      TextView fabLabel = rootView.findViewById(id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.infoAd;
      // Fetched as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind below.
      View infoAd = rootView.findViewById(id);
      if (infoAd == null) {
        break missingId;
      }
      // The nested bind runs before map_container and the later views are looked up, so any
      // exception it throws leaves this method before those checks.
      AdAdviewPartialBinding binding_infoAd = AdAdviewPartialBinding.bind(infoAd);

      id = R.id.map_container;
      FrameLayout mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageView navButton = rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.replyButton;
      LinearLayout replyButton = rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CoordinatorLayout; otherwise all nine
      // references are non-null.
      return new AdDetailFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, editStepButton, fabLabel, binding_infoAd, mapContainer, navButton,
          replyButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
