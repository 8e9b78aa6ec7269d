/*
 * View binding for around_me_detail_bottom_sheet_fragment, whose NestedScrollView root holds one
 * FrameLayout found by id. inflate always inflates without attaching, so that bind can check the
 * tree first, and then adds the root to the parent itself when asked. bind throws with the
 * resource name of the id it cannot find rather than return a partial binding.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

/**
 * Binding for around_me_detail_bottom_sheet_fragment.
 */
public final class AroundMeDetailBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final androidx.core.widget.NestedScrollView rootView;

  @NonNull
  public final android.widget.FrameLayout detailRootView;

  private AroundMeDetailBottomSheetFragmentBinding(@NonNull androidx.core.widget.NestedScrollView rootView, @NonNull android.widget.FrameLayout detailRootView) {
    this.rootView = rootView;
    this.detailRootView = detailRootView;
  }

  @Override
  @NonNull
  public androidx.core.widget.NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.around_me_detail_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeDetailBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a found view return at once and sends an absent one to the single
    // error path below.
    missingId: {
      id = R.id.detailRootView;
      android.widget.FrameLayout detailRootView = rootView.findViewById(id);
      if (detailRootView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new AroundMeDetailBottomSheetFragmentBinding((androidx.core.widget.NestedScrollView) rootView, detailRootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
