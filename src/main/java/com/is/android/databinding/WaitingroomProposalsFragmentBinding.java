/*
 * Turns the waiting-room proposals fragment layout into typed view references: a LinearLayout with
 * id list and a TextView with id no_proposals. inflate builds the tree from the layout resource
 * and passes its root to bind, which can also be used alone on an inflated tree; bind throws a
 * NullPointerException naming the first of the two ids it cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WaitingroomProposalsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView noProposals;

  private WaitingroomProposalsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout list, @NonNull TextView noProposals) {
    this.rootView = rootView;
    this.list = list;
    this.noProposals = noProposals;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_proposals_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomProposalsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Example: if list is present but no_proposals is absent, the second break leaves id at
    // R.id.no_proposals, and the message after the block names that id.
    missingId: {
      id = R.id.list;
      LinearLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.no_proposals;
      TextView noProposals = rootView.findViewById(id);
      if (noProposals == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new WaitingroomProposalsFragmentBinding((LinearLayout) rootView, list, noProposals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
