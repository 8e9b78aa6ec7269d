/*
 * Turns the waiting-room requests fragment layout into typed view references: a LinearLayout with
 * id list and a TextView with id requests_title. inflate builds the tree and passes its root to
 * bind; bind may also be called alone on an inflated tree, and throws a NullPointerException
 * naming the first of the two ids it cannot find.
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

public final class WaitingroomRequestsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView requestsTitle;

  private WaitingroomRequestsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout list, @NonNull TextView requestsTitle) {
    this.rootView = rootView;
    this.list = list;
    this.requestsTitle = requestsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters; it is attached in the next step
    // only if attachToParent is true, and bind gets the new root either way.
    View root = inflater.inflate(R.layout.waitingroom_requests_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomRequestsFragmentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.list;
      LinearLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.requests_title;
      TextView requestsTitle = rootView.findViewById(id);
      if (requestsTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after both lookups
      // succeed.
      return new WaitingroomRequestsFragmentBinding((LinearLayout) rootView, list, requestsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
