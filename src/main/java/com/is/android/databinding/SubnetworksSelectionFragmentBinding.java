/*
 * Binds the subnetworks_selection_fragment layout, a LinearLayout root holding a validation button
 * and a RecyclerView. inflate builds the root detached, optionally adds it to parent, then calls
 * bind. bind looks up the button and the list by id and throws naming the first one missing.
 * settingsChangeBoogiNetworkLayout is not looked up: it is the root itself, so getRoot and that
 * field return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SubnetworksSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonValid;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout settingsChangeBoogiNetworkLayout;

  private SubnetworksSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonValid, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout settingsChangeBoogiNetworkLayout) {
    this.rootView = rootView;
    this.buttonValid = buttonValid;
    this.recyclerView = recyclerView;
    this.settingsChangeBoogiNetworkLayout = settingsChangeBoogiNetworkLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubnetworksSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubnetworksSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.subnetworks_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubnetworksSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_valid;
      Button buttonValid = rootView.findViewById(id);
      if (buttonValid == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup and no null check happen for this field. The root is reused here, so only
      // button_valid and recycler_view can produce the missing-view error, and a root that is not
      // a LinearLayout throws ClassCastException at this cast.
      LinearLayout settingsChangeBoogiNetworkLayout = (LinearLayout) rootView;

      return new SubnetworksSelectionFragmentBinding((LinearLayout) rootView, buttonValid,
          recyclerView, settingsChangeBoogiNetworkLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
