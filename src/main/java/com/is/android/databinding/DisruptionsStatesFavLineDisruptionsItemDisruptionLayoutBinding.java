/*
 * Binds the disruptions_states_fav_line_disruptions_item_disruption_layout layout, a FrameLayout
 * root holding an icon ImageView and a name TextView. inflate builds the tree and hands the root
 * to bind, which resolves both children by id and throws naming the first one missing. Nothing is
 * cached between calls, so each inflate or bind call returns a new holder.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView disruptionIcon;

  @NonNull
  public final TextView disruptionName;

  private DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding(
      @NonNull FrameLayout rootView, @NonNull ImageView disruptionIcon,
      @NonNull TextView disruptionName) {
    this.rootView = rootView;
    this.disruptionIcon = disruptionIcon;
    this.disruptionName = disruptionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens only through addView below. That call
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.disruptions_states_fav_line_disruptions_item_disruption_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is set ahead of each findViewById, so it still names the view that failed once the block
    // is left. If disruption_name is absent, the message reports disruption_name.
    missingId: {
      id = R.id.disruption_icon;
      ImageView disruptionIcon = rootView.findViewById(id);
      if (disruptionIcon == null) {
        break missingId;
      }

      id = R.id.disruption_name;
      TextView disruptionName = rootView.findViewById(id);
      if (disruptionName == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other type throws
      // ClassCastException.
      return new DisruptionsStatesFavLineDisruptionsItemDisruptionLayoutBinding((FrameLayout) rootView, disruptionIcon, disruptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
