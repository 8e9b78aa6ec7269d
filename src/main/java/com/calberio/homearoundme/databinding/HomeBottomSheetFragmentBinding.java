/*
 * Holds typed references to the home bottom sheet views. inflate builds
 * home_bottom_sheet_fragment, and bind looks up each child by id: the recycler view with its
 * background and logo, the go-now card and its divider, the item container, the search icon and
 * the title. The root ConstraintLayout doubles as bottomSheetContainer. A missing view stops bind
 * with a NullPointerException naming its resource; otherwise the binding holds only fixed view
 * references.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class HomeBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final RecyclerView bottomSheetRecyclerView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View bottomSheetRecyclerViewBackground;

  @NonNull
  public final AppCompatImageView bottomSheetRecyclerViewBackgroundLogo;

  @NonNull
  public final MaterialCardView goNow;

  @NonNull
  public final View goNowDivider;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView title;

  private HomeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull RecyclerView bottomSheetRecyclerView,
      @NonNull View bottomSheetRecyclerViewBackground,
      @NonNull AppCompatImageView bottomSheetRecyclerViewBackgroundLogo,
      @NonNull MaterialCardView goNow, @NonNull View goNowDivider,
      @NonNull ConstraintLayout itemContainer, @NonNull ImageView searchIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetRecyclerView = bottomSheetRecyclerView;
    this.bottomSheetRecyclerViewBackground = bottomSheetRecyclerViewBackground;
    this.bottomSheetRecyclerViewBackgroundLogo = bottomSheetRecyclerViewBackgroundLogo;
    this.goNow = goNow;
    this.goNowDivider = goNowDivider;
    this.itemContainer = itemContainer;
    this.searchIcon = searchIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for layout params. addView below
    // handles any attachment, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.home_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. A null result breaks out of this block, leaving that id for
    // the error message after it.
    missingId: {
      // The root is cast to ConstraintLayout before any lookup, so a layout with another root type
      // fails with ClassCastException rather than the missing-view error.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.bottom_sheet_recycler_view;
      RecyclerView bottomSheetRecyclerView = rootView.findViewById(id);
      if (bottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background;
      View bottomSheetRecyclerViewBackground = rootView.findViewById(id);
      if (bottomSheetRecyclerViewBackground == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_recycler_view_background_logo;
      AppCompatImageView bottomSheetRecyclerViewBackgroundLogo = rootView.findViewById(id);
      if (bottomSheetRecyclerViewBackgroundLogo == null) {
        break missingId;
      }

      id = R.id.go_now;
      MaterialCardView goNow = rootView.findViewById(id);
      if (goNow == null) {
        break missingId;
      }

      id = R.id.go_now_divider;
      View goNowDivider = rootView.findViewById(id);
      if (goNowDivider == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      // This is the last of eight lookups; reaching the return means every child id was found.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomSheetContainer, so both fields hold the
      // same container.
      return new HomeBottomSheetFragmentBinding((ConstraintLayout) rootView, bottomSheetContainer,
          bottomSheetRecyclerView, bottomSheetRecyclerViewBackground,
          bottomSheetRecyclerViewBackgroundLogo, goNow, goNowDivider, itemContainer, searchIcon,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. a layout without go_now fails here after
    // the three recycler-related lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
