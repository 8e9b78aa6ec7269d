/*
 * Binds the ad_list_fragment layout, rooted at a RelativeLayout, to a FloatingActionButton, a
 * plain overlay View and two included sections, each wrapped in its own nested binding. inflate
 * creates the tree and calls bind. bind checks four IDs in order, builds
 * GenericFabScrollingSpaceListViewBinding and AdNoadsLayoutBinding from the subtrees it finds, and
 * throws naming the first absent ID.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.is.android.R;

public final class AdListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding over the container_ad subtree rather than the view itself.
   */
  @NonNull
  public final GenericFabScrollingSpaceListViewBinding containerAd;

  @NonNull
  public final FloatingActionButton fabAddRidesharing;

  @NonNull
  public final AdNoadsLayoutBinding noAdsView;

  @NonNull
  public final View overlayGrey;

  private AdListFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull GenericFabScrollingSpaceListViewBinding containerAd,
      @NonNull FloatingActionButton fabAddRidesharing, @NonNull AdNoadsLayoutBinding noAdsView,
      @NonNull View overlayGrey) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.fabAddRidesharing = fabAddRidesharing;
    this.noAdsView = noAdsView;
    this.overlayGrey = overlayGrey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.ad_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.container_ad;
      View containerAd = rootView.findViewById(id);
      if (containerAd == null) {
        break missingId;
      }
      // Built as soon as container_ad is found, before fab_add_ridesharing is checked, so any
      // exception from the nested bind surfaces ahead of later missing-ID errors.
      GenericFabScrollingSpaceListViewBinding binding_containerAd = GenericFabScrollingSpaceListViewBinding.bind(containerAd);

      id = R.id.fab_add_ridesharing;
      FloatingActionButton fabAddRidesharing = rootView.findViewById(id);
      if (fabAddRidesharing == null) {
        break missingId;
      }

      id = R.id.no_ads_view;
      View noAdsView = rootView.findViewById(id);
      if (noAdsView == null) {
        break missingId;
      }
      // Same pattern for no_ads_view: its presence is checked here, and its children by the nested
      // bind.
      AdNoadsLayoutBinding binding_noAdsView = AdNoadsLayoutBinding.bind(noAdsView);

      id = R.id.overlay_grey;
      View overlayGrey = rootView.findViewById(id);
      if (overlayGrey == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout, throwing ClassCastException for any other root type.
      return new AdListFragmentBinding((RelativeLayout) rootView, binding_containerAd, fabAddRidesharing, binding_noAdsView, overlayGrey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
