/*
 * Turns the waiting-room proposal map fragment layout into typed view references: a frame with id
 * request_map and the included toolbar, wrapped as a nested ToolbarBinding. inflate builds the
 * tree and passes its root to bind; bind checks request_map first, then toolbar, and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class WaitingroomProposalmapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout requestMap;

  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomProposalmapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout requestMap, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.requestMap = requestMap;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_proposalmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalmapFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.request_map;
      FrameLayout requestMap = rootView.findViewById(id);
      if (requestMap == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check passes, so ToolbarBinding.bind never
      // receives null from here.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The root is cast to LinearLayout last, so a layout whose root is another type fails with
      // ClassCastException only after both children are found.
      return new WaitingroomProposalmapFragmentBinding((LinearLayout) rootView, requestMap,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
