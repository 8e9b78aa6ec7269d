/*
 * Wraps the line_disruptions_fragment layout: a FrameLayout root holding an included generic-list
 * layout, a content container, a time filter layout and a placeholder. inflate builds the layout
 * and passes its root to bind. bind checks each id in turn, wraps the included layout in its own
 * binding, and throws with the resource name of the first missing id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.disruptions.DisruptionsTimeFilterLayout;

public final class LineDisruptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the other fields, this is a nested binding for an included layout, not a view; its
   * views are reached through this object's own fields.
   */
  @NonNull
  public final GenericListFragmentBinding containerAd;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final DisruptionsTimeFilterLayout disruptionTimeFilterLayout;

  @NonNull
  public final LinearLayout disruptionsPlaceholder;

  private LineDisruptionsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull GenericListFragmentBinding containerAd,
      @NonNull LinearLayout contentContainer,
      @NonNull DisruptionsTimeFilterLayout disruptionTimeFilterLayout,
      @NonNull LinearLayout disruptionsPlaceholder) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.contentContainer = contentContainer;
    this.disruptionTimeFilterLayout = disruptionTimeFilterLayout;
    this.disruptionsPlaceholder = disruptionsPlaceholder;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.line_disruptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineDisruptionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_ad;
      // The include is first found as a plain View, because its concrete root type is decided by
      // the included layout, not by this one.
      View containerAd = rootView.findViewById(id);
      if (containerAd == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so any exception thrown
      // by GenericListFragmentBinding.bind propagates ahead of a missing content_container or
      // later view.
      GenericListFragmentBinding binding_containerAd = GenericListFragmentBinding.bind(containerAd);

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.disruption_time_filter_layout;
      DisruptionsTimeFilterLayout disruptionTimeFilterLayout = rootView.findViewById(id);
      if (disruptionTimeFilterLayout == null) {
        break missingId;
      }

      id = R.id.disruptions_placeholder;
      LinearLayout disruptionsPlaceholder = rootView.findViewById(id);
      if (disruptionsPlaceholder == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. The nested binding is stored in place of the raw
      // include view.
      return new LineDisruptionsFragmentBinding((FrameLayout) rootView, binding_containerAd,
          contentContainer, disruptionTimeFilterLayout, disruptionsPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
