/*
 * Binds the generic_map_activity layout, exposing only its last-updated text and a nested
 * ToolbarBinding under a RelativeLayout root. inflate builds the tree and calls bind. bind checks
 * two ids in order and throws at the first one absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class GenericMapActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lastUpdated;

  @NonNull
  public final ToolbarBinding toolbar;

  private GenericMapActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lastUpdated, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.lastUpdated = lastUpdated;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree that the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root. The later addView
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.generic_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last searched id, so the exception names last_updated if it fails first,
    // otherwise toolbar.
    missingId: {
      id = R.id.last_updated;
      TextView lastUpdated = rootView.findViewById(id);
      if (lastUpdated == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped in its own binding, and this class keeps only that wrapper.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new GenericMapActivityBinding((RelativeLayout) rootView, lastUpdated,
          binding_toolbar);
    }
    // Only reached by a break, since the block otherwise returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
