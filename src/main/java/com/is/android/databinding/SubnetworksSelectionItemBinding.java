/*
 * Wraps one inflated subnetwork selection row and exposes its checkbox, image, text view and root
 * LinearLayout as final fields. Both inflate overloads inflate the row without attaching it, add
 * it to a parent only when asked, and pass the root to bind. bind looks up each child by id and
 * builds the instance, or throws a NullPointerException naming the first id it cannot find, so a
 * returned binding always holds all four views.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SubnetworksSelectionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxSubnetwork;

  @NonNull
  public final ImageView imageSubnetwork;

  @NonNull
  public final LinearLayout layoutSubnetworkItem;

  @NonNull
  public final TextView textSubnetwork;

  private SubnetworksSelectionItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxSubnetwork, @NonNull ImageView imageSubnetwork,
      @NonNull LinearLayout layoutSubnetworkItem, @NonNull TextView textSubnetwork) {
    this.rootView = rootView;
    this.checkboxSubnetwork = checkboxSubnetwork;
    this.imageSubnetwork = imageSubnetwork;
    this.layoutSubnetworkItem = layoutSubnetworkItem;
    this.textSubnetwork = textSubnetwork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubnetworksSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubnetworksSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the parent only supplies layout params
    // here and the single attach happens below.
    View root = inflater.inflate(R.layout.subnetworks_selection_item, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubnetworksSelectionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id set to the
    // view that came back null.
    missingId: {
      id = R.id.checkbox_subnetwork;
      CheckBox checkboxSubnetwork = rootView.findViewById(id);
      if (checkboxSubnetwork == null) {
        break missingId;
      }

      id = R.id.image_subnetwork;
      ImageView imageSubnetwork = rootView.findViewById(id);
      if (imageSubnetwork == null) {
        break missingId;
      }

      // This is not a lookup: the root itself fills this field, so rootView and
      // layoutSubnetworkItem are the same object, and a root that is not a LinearLayout throws a
      // ClassCastException here.
      LinearLayout layoutSubnetworkItem = (LinearLayout) rootView;

      id = R.id.text_subnetwork;
      TextView textSubnetwork = rootView.findViewById(id);
      if (textSubnetwork == null) {
        break missingId;
      }

      return new SubnetworksSelectionItemBinding((LinearLayout) rootView, checkboxSubnetwork,
          imageSubnetwork, layoutSubnetworkItem, textSubnetwork);
    }
    // For example, if checkbox_subnetwork is found but image_subnetwork is not, id still holds
    // R.id.image_subnetwork, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
