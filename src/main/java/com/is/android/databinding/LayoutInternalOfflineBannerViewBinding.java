/*
 * Binds the layout_internal_offline_banner_view layout. It holds a LinearLayout root, five
 * children found by ID (three LinearLayouts, an ImageView and a TextView), and rootLayout, which
 * is the root again. Both inflate overloads reach bind through an unattached inflation. bind
 * resolves the five children in a fixed order and throws NullPointerException naming the first ID
 * it cannot find. Only after all five are found does it alias the root and construct the binding.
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

public final class LayoutInternalOfflineBannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout offlineButtonsLayout;

  @NonNull
  public final LinearLayout offlineFavoriteJourney;

  @NonNull
  public final ImageView offlineIcon;

  @NonNull
  public final LinearLayout offlinePlan;

  @NonNull
  public final TextView offlineText;

  /**
   * Holds the same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final LinearLayout rootLayout;

  private LayoutInternalOfflineBannerViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout offlineButtonsLayout, @NonNull LinearLayout offlineFavoriteJourney,
      @NonNull ImageView offlineIcon, @NonNull LinearLayout offlinePlan,
      @NonNull TextView offlineText, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.offlineButtonsLayout = offlineButtonsLayout;
    this.offlineFavoriteJourney = offlineFavoriteJourney;
    this.offlineIcon = offlineIcon;
    this.offlinePlan = offlinePlan;
    this.offlineText = offlineText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached by hand, so root stays the
    // banner's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_internal_offline_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInternalOfflineBannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is offline_buttons_layout, offline_favorite_journey, offline_icon,
    // offline_plan, offline_text. If the third and fifth are both absent, the exception reports
    // offline_icon.
    missingId: {
      id = R.id.offline_buttons_layout;
      LinearLayout offlineButtonsLayout = rootView.findViewById(id);
      if (offlineButtonsLayout == null) {
        break missingId;
      }

      id = R.id.offline_favorite_journey;
      LinearLayout offlineFavoriteJourney = rootView.findViewById(id);
      if (offlineFavoriteJourney == null) {
        break missingId;
      }

      id = R.id.offline_icon;
      ImageView offlineIcon = rootView.findViewById(id);
      if (offlineIcon == null) {
        break missingId;
      }

      id = R.id.offline_plan;
      LinearLayout offlinePlan = rootView.findViewById(id);
      if (offlinePlan == null) {
        break missingId;
      }

      id = R.id.offline_text;
      TextView offlineText = rootView.findViewById(id);
      if (offlineText == null) {
        break missingId;
      }

      // rootLayout needs no lookup or break check because it is the root itself; the cast requires
      // that root to be a LinearLayout.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutInternalOfflineBannerViewBinding((LinearLayout) rootView,
          offlineButtonsLayout, offlineFavoriteJourney, offlineIcon, offlinePlan, offlineText,
          rootLayout);
    }
    // Reached only through a break, so id is always the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
