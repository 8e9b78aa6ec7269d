/*
 * Gives typed access to the views of a journey detail screen rooted in a CoordinatorLayout: app
 * bar, collapsing toolbar, toolbar, map container, flow layout, buttons, a label, and an included
 * ad layout wrapped in its own AdAdviewPartialBinding. inflate builds the tree detached,
 * optionally adds it to the parent, and hands it to bind. bind looks up each required view in
 * turn, recording the id being sought. On the first miss it jumps out of a labeled block and
 * reports that id by resource name.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.is.android.components.layouts.modeline.MultimodalFlowLayout;

/**
 * A view binding class for the view defined by `res/layout/multimodal_journey_detail_fragment.xml`.
 */
public final class MultimodalJourneyDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final TextView fabLabel;

  /**
   * Nested binding for the included ad layout; its views are reached through this object rather
   * than as direct fields.
   */
  @NonNull
  public final AdAdviewPartialBinding infoAd;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final MultimodalFlowLayout multimodalFlowLayout;

  @NonNull
  public final ImageView navButton;

  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final Toolbar toolbar;

  private MultimodalJourneyDetailFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull TextView fabLabel, @NonNull AdAdviewPartialBinding infoAd,
      @NonNull FrameLayout mapContainer, @NonNull MultimodalFlowLayout multimodalFlowLayout,
      @NonNull ImageView navButton, @NonNull LinearLayout replyButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.fabLabel = fabLabel;
    this.infoAd = infoAd;
    this.mapContainer = mapContainer;
    this.multimodalFlowLayout = multimodalFlowLayout;
    this.navButton = navButton;
    this.replyButton = replyButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MultimodalJourneyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultimodalJourneyDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false, so the returned root is the layout itself. The
    // parent, if given, still supplies layout params, and it must be non-null when attachToParent
    // is true.
    View rootView = inflater.inflate(R.layout.multimodal_journey_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static MultimodalJourneyDetailFragmentBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block can name the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the exception. For example, a missing toolbar leaves id equal to R.id.toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.fab_label;
      TextView fabLabel = (TextView) rootView.findViewById(id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.infoAd;
      View infoAd = rootView.findViewById(id);
      if (infoAd == null) {
        break missingId;
      }
      // The include is found as a plain View and then handed to AdAdviewPartialBinding.bind, whose
      // result is stored in infoAd.
      AdAdviewPartialBinding binding_infoAd = AdAdviewPartialBinding.bind(infoAd);

      id = R.id.map_container;
      FrameLayout mapContainer = (FrameLayout) rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.multimodal_flow_layout;
      MultimodalFlowLayout multimodalFlowLayout = (MultimodalFlowLayout) rootView.findViewById(id);
      if (multimodalFlowLayout == null) {
        break missingId;
      }

      id = R.id.nav_button;
      ImageView navButton = (ImageView) rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.reply_button;
      LinearLayout replyButton = (LinearLayout) rootView.findViewById(id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a CoordinatorLayout or this
      // cast throws.
      return new MultimodalJourneyDetailFragmentBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, fabLabel, binding_infoAd, mapContainer, multimodalFlowLayout,
          navButton, replyButton, toolbar);
    }
    // Converts the failing id into its resource name for the message, for example one ending in
    // id/nav_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
