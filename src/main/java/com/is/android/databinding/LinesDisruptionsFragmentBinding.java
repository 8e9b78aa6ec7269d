/*
 * Wraps lines_disruptions_fragment, whose LinearLayout root holds two children. One is an included
 * list layout, exposed as a nested GenericListFragmentBinding rather than as a view. The other is
 * a DisruptionsTimeFilterLayout. inflate builds the tree and calls bind, which binds the included
 * view first and then finds the filter layout.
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
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;

public final class LinesDisruptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a view; its own getRoot gives the included container_ad view.
   */
  @NonNull
  public final GenericListFragmentBinding containerAd;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  private LinesDisruptionsFragmentBinding(@NonNull final LinearLayout rootView,
      @NonNull final GenericListFragmentBinding containerAd,
      @NonNull final DisruptionsTimeFilterLayout disruptionTimeFilterLayout) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.lines_disruptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesDisruptionsFragmentBinding bind(@NonNull final View rootView) {
    // Each lookup stores its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.container_ad;
      final View containerAd = rootView.findViewById(id);
      if (containerAd == null) {
        break missingId;
      }
      // The nested bind runs before the time filter lookup below, so any exception it raises
      // surfaces ahead of a missing disruption_time_filter_layout.
      final GenericListFragmentBinding binding_containerAd = GenericListFragmentBinding.bind(containerAd);

      id = R.id.disruption_time_filter_layout;
      final DisruptionsTimeFilterLayout disruptionTimeFilterLayout = rootView.findViewById(id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException here.
      return new LinesDisruptionsFragmentBinding((LinearLayout) rootView, binding_containerAd,
          disruptionTimeFilterLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
