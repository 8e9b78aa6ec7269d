/*
 * Gives typed access to the proximity item's root card. The root is also the only named view, so
 * bind just casts it and looks nothing up. Both inflate overloads go through bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

/**
 * The views of home_bottom_sheet_item_proximity, a stop near the user (its other views are looked up by id).
 */
public final class HomeBottomSheetItemProximityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemContainer;

  private HomeBottomSheetItemProximityBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView itemContainer) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added by hand, so bind receives the layout's
    // own root and not the parent.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_proximity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemProximityBinding bind(@NonNull View rootView) {
    // If the root is not a MaterialCardView, this cast throws ClassCastException. rootView and
    // itemContainer are the same object.
    MaterialCardView itemContainer = (MaterialCardView) rootView;

    return new HomeBottomSheetItemProximityBinding((MaterialCardView) rootView, itemContainer);
  }
}
