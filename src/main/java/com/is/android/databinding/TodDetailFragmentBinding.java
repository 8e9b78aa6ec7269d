/*
 * Binds the detail fragment layout: a ConstraintLayout root plus nine required children. Among
 * them are a coordinator, a MaterialCardView, a map frame, two buttons, a progress bar and an
 * offline container with its image and text. inflate builds the tree and hands the root to bind,
 * which must find every child before a binding is created. The fields are final, so the binding
 * keeps pointing at the views it found even if the tree changes later.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.is.android.R;

public final class TodDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final MaterialCardView detailBottomSheet;

  @NonNull
  public final MaterialButton detailPrimaryActionButton;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final ConstraintLayout offlineContainer;

  @NonNull
  public final ImageView offlineImage;

  @NonNull
  public final TextView offlineText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton refreshButton;

  private TodDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView detailBottomSheet,
      @NonNull MaterialButton detailPrimaryActionButton, @NonNull FrameLayout map,
      @NonNull ConstraintLayout offlineContainer, @NonNull ImageView offlineImage,
      @NonNull TextView offlineText, @NonNull ProgressBar progress,
      @NonNull MaterialButton refreshButton) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.detailBottomSheet = detailBottomSheet;
    this.detailPrimaryActionButton = detailPrimaryActionButton;
    this.map = map;
    this.offlineContainer = offlineContainer;
    this.offlineImage = offlineImage;
    this.offlineText = offlineText;
    this.progress = progress;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. If attachToParent is true while parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.tod_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodDetailFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and stop at the first miss; id is reassigned just before each
    // search so that, after a break, it names the view that failed. For example, if coordinator
    // and detailBottomSheet are found but detailPrimaryActionButton is not, id equals
    // R.id.detailPrimaryActionButton and that name is thrown. The six later views are never
    // searched.
    missingId: {
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.detailBottomSheet;
      MaterialCardView detailBottomSheet = rootView.findViewById(id);
      if (detailBottomSheet == null) {
        break missingId;
      }

      id = R.id.detailPrimaryActionButton;
      MaterialButton detailPrimaryActionButton = rootView.findViewById(id);
      if (detailPrimaryActionButton == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      // offlineContainer is looked up from the root like the others, not from inside another
      // container. bind therefore accepts offlineImage and offlineText anywhere under the root.
      id = R.id.offlineContainer;
      ConstraintLayout offlineContainer = rootView.findViewById(id);
      if (offlineContainer == null) {
        break missingId;
      }

      id = R.id.offlineImage;
      ImageView offlineImage = rootView.findViewById(id);
      if (offlineImage == null) {
        break missingId;
      }

      id = R.id.offlineText;
      TextView offlineText = rootView.findViewById(id);
      if (offlineText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      MaterialButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast assumes the layout's root is a
      // ConstraintLayout.
      return new TodDetailFragmentBinding((ConstraintLayout) rootView, coordinator,
          detailBottomSheet, detailPrimaryActionButton, map, offlineContainer, offlineImage,
          offlineText, progress, refreshButton);
    }
    // The labelled block reaches this line only through break, so id is always one of the nine ids
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
