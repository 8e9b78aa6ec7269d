/*
 * Holds typed references to the bottom-sheet menu layout: a CoordinatorLayout root, the menu card
 * and its RecyclerView. inflate creates the layout without attaching it, adds it to the parent
 * when asked, and passes the root to bind. bind looks up the card and the list by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.R;

public final class BottomSheetMenuFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. The public rootView field is set to the same object in bind, so both
   * names refer to the layout root.
   */
  @NonNull
  private final CoordinatorLayout rootView_;

  @NonNull
  public final MaterialCardView bottomSheetMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CoordinatorLayout rootView;

  private BottomSheetMenuFragmentBinding(@NonNull CoordinatorLayout rootView_,
      @NonNull MaterialCardView bottomSheetMenu, @NonNull RecyclerView recyclerView,
      @NonNull CoordinatorLayout rootView) {
    this.rootView_ = rootView_;
    this.bottomSheetMenu = bottomSheetMenu;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root. A null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMenuFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves the id of the missing view available for
    // the error message.
    missingId: {
      id = R.id.bottom_sheet_menu;
      MaterialCardView bottomSheetMenu = rootView.findViewById(id);
      if (bottomSheetMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout and passes it twice, filling both rootView_ and
      // rootView.
      return new BottomSheetMenuFragmentBinding((CoordinatorLayout) rootView, bottomSheetMenu,
          recyclerView, (CoordinatorLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
