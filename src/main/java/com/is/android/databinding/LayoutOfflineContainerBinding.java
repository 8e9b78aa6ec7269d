/*
 * Binds the layout_offline_container layout, a FrameLayout root exposed both as getRoot and as
 * offlineContainer, with one required OfflineBannerView child. inflate creates the view
 * unattached, adds it to the parent on request, and passes it to bind. bind finds the banner by ID
 * or throws.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.offline.OfflineBannerView;

public final class LayoutOfflineContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final OfflineBannerView offlineBannerView;

  /**
   * Same object as rootView; bind assigns the root to it rather than looking it up.
   */
  @NonNull
  public final FrameLayout offlineContainer;

  private LayoutOfflineContainerBinding(@NonNull FrameLayout rootView,
      @NonNull OfflineBannerView offlineBannerView, @NonNull FrameLayout offlineContainer) {
    this.rootView = rootView;
    this.offlineBannerView = offlineBannerView;
    this.offlineContainer = offlineContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOfflineContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching afterwards keeps root as the FrameLayout, not the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.layout_offline_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOfflineContainerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only ID this path can report is offline_banner_view.
    missingId: {
      id = R.id.offline_banner_view;
      OfflineBannerView offlineBannerView = rootView.findViewById(id);
      if (offlineBannerView == null) {
        break missingId;
      }

      // Both this cast and the one below require the bound view to be a FrameLayout.
      FrameLayout offlineContainer = (FrameLayout) rootView;

      return new LayoutOfflineContainerBinding((FrameLayout) rootView, offlineBannerView,
          offlineContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
