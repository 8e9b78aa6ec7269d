/*
 * Binds the disruptions_states_subnetwork_section_item layout: a ConstraintLayout root with one
 * TextView for a section count and one for a section name. inflate creates the views and bind
 * resolves both by id, throwing at the first absent one. Callers then read the two text views
 * through the public fields.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class DisruptionsStatesSubnetworkSectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textSectionCount;

  @NonNull
  public final TextView textSectionName;

  private DisruptionsStatesSubnetworkSectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textSectionCount, @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionCount = textSectionCount;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here and attaching is left to addView below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.disruptions_states_subnetwork_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesSubnetworkSectionItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The count view is checked before the name view. id is set before each lookup, so the
    // exception reports text_section_count when both are absent.
    missingId: {
      id = R.id.text_section_count;
      TextView textSectionCount = rootView.findViewById(id);
      if (textSectionCount == null) {
        break missingId;
      }

      id = R.id.text_section_name;
      TextView textSectionName = rootView.findViewById(id);
      if (textSectionName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DisruptionsStatesSubnetworkSectionItemBinding((ConstraintLayout) rootView,
          textSectionCount, textSectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
