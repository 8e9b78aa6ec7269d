/*
 * Holds direct references to the bottom sheet fragment layout's views: the list, the progress bar
 * and the empty-state group with its image and text. inflate creates the view tree and hands it to
 * bind. bind looks up each required id and builds the binding, or throws if any view is absent. No
 * data is bound here; callers set the views themselves through the public fields.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group aroundMeNoItems;

  @NonNull
  public final ImageView aroundMeNoItemsImage;

  @NonNull
  public final TextView aroundMeNoItemsText;

  @NonNull
  public final RecyclerView aroundMeRecyclerView;

  @NonNull
  public final ConstraintLayout bottomSheetContainer;

  @NonNull
  public final ProgressBar itemProgress;

  private AroundMeBottomSheetFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group aroundMeNoItems, @NonNull ImageView aroundMeNoItemsImage,
      @NonNull TextView aroundMeNoItemsText, @NonNull RecyclerView aroundMeRecyclerView,
      @NonNull ConstraintLayout bottomSheetContainer, @NonNull ProgressBar itemProgress) {
    this.rootView = rootView;
    this.aroundMeNoItems = aroundMeNoItems;
    this.aroundMeNoItemsImage = aroundMeNoItemsImage;
    this.aroundMeNoItemsText = aroundMeNoItemsText;
    this.aroundMeRecyclerView = aroundMeRecyclerView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.itemProgress = itemProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take layout parameters from it while attaching
    // stays the caller's choice; with attachToParent true, a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id, so
    // one message path serves all five lookups.
    missingId: {
      id = R.id.around_me_no_items;
      Group aroundMeNoItems = rootView.findViewById(id);
      if (aroundMeNoItems == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_image;
      ImageView aroundMeNoItemsImage = rootView.findViewById(id);
      if (aroundMeNoItemsImage == null) {
        break missingId;
      }

      id = R.id.around_me_no_items_text;
      TextView aroundMeNoItemsText = rootView.findViewById(id);
      if (aroundMeNoItemsText == null) {
        break missingId;
      }

      id = R.id.around_me_recycler_view;
      RecyclerView aroundMeRecyclerView = rootView.findViewById(id);
      if (aroundMeRecyclerView == null) {
        break missingId;
      }

      // The root itself serves as the container, so it needs no lookup, but the root must be a
      // ConstraintLayout or the cast throws.
      ConstraintLayout bottomSheetContainer = (ConstraintLayout) rootView;

      id = R.id.item_progress;
      ProgressBar itemProgress = rootView.findViewById(id);
      if (itemProgress == null) {
        break missingId;
      }

      return new AroundMeBottomSheetFragmentBinding((ConstraintLayout) rootView, aroundMeNoItems,
          aroundMeNoItemsImage, aroundMeNoItemsText, aroundMeRecyclerView, bottomSheetContainer,
          itemProgress);
    }
    // Turns the numeric id into its resource name for the message, in the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
