/*
 * Gives typed access to a favourite-schedule card and the included next-departures row inside it,
 * with no bound variable. inflate builds the views from this layout and passes the root to bind.
 * bind checks the root type, finds the included view and wraps it in that row's own binding. The
 * root card is stored twice, as rootView and as itemContainer.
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
 * The views of home_bottom_sheet_item_favorite_schedule: a favourite stop with its next departures.
 */
public final class HomeBottomSheetItemFavoriteScheduleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemContainer;

  /**
   * Binding of the included next-departures layout, through which its child views are reached.
   */
  @NonNull
  public final FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView;

  private HomeBottomSheetItemFavoriteScheduleBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView itemContainer, @NonNull FavoritesNextDeparturesV2GenericItemBinding lineDisruptionView) {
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
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params. Attaching waits for the addView below, so
    // the view is bound the same way in both cases.
    View root = inflater.inflate(R.layout.home_bottom_sheet_item_favorite_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetItemFavoriteScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException if the root is not a MaterialCardView.
      MaterialCardView itemContainer = (MaterialCardView) rootView;

      id = R.id.lineDisruptionView;
      // Searched from the root through all descendants; a null result means the layout lacks this
      // id.
      View lineDisruptionView = rootView.findViewById(id);
      if (lineDisruptionView == null) {
        break missingId;
      }
      // The included layout's binding performs its own lookups inside the found view.
      FavoritesNextDeparturesV2GenericItemBinding binding_lineDisruptionView = FavoritesNextDeparturesV2GenericItemBinding.bind(lineDisruptionView);

      return new HomeBottomSheetItemFavoriteScheduleBinding((MaterialCardView) rootView, itemContainer, binding_lineDisruptionView);
    }
    // Only reached after the break. The message names the absent view by the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
