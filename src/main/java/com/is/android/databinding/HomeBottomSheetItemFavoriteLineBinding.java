/*
 * Gives typed access to a favourite-line card and the included row inside it, without any bound
 * variable. inflate creates the views from the layout, and bind looks them up. The root card
 * serves as both rootView and itemContainer, and the nested view is wrapped in its own binding, so
 * its children are reached through lineDisruptionView. All lookups happen once in bind; after that
 * the final fields are only read.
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
 * The views of home_bottom_sheet_item_favorite_line: a favourite line with its disruptions.
 */
public final class HomeBottomSheetItemFavoriteLineBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemContainer;

  /**
   * Binding of the included layout, holding the nested row's own views.
   */
  @NonNull
  public final DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteLineBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView itemContainer, @NonNull DisruptionsStatesFavLineDisruptionsItemBinding lineDisruptionView) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.lineDisruptionView = lineDisruptionView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for it. false keeps the view
    // detached until addView below, so bind runs the same way whether or not the caller attaches.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root must itself be a MaterialCardView; any other type fails this cast with
      // ClassCastException.
      MaterialCardView itemContainer = (MaterialCardView) rootView;

      id = R.id.lineDisruptionView;
      // findViewById searches the root and all of its descendants, so the included view may sit at
      // any depth.
      View lineDisruptionView = rootView.findViewById(id);
      if (lineDisruptionView == null) {
        break missingId;
      }
      // The nested binding does its own lookups of the included layout's children.
      DisruptionsStatesFavLineDisruptionsItemBinding binding_lineDisruptionView = DisruptionsStatesFavLineDisruptionsItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteLineBinding((MaterialCardView) rootView, itemContainer, binding_lineDisruptionView);
    }
    // Reached only through break missingId. id still holds the id that was not found, so the
    // exception message names that view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
