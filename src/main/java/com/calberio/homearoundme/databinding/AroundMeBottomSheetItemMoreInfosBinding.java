/*
 * Plain view binding for the "more infos" card; it has no variables, dirty flags or rebind pass.
 * inflate creates the card layout and hands it to bind. bind looks up the open-map button and
 * title by id and returns an immutable holder of typed references. If a view is missing, it throws
 * with the name of the first missing id.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class AroundMeBottomSheetItemMoreInfosBinding implements ViewBinding {
  /**
   * The card is the root itself; cardView holds the same object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialButton openMap;

  @NonNull
  public final TextView title;

  private AroundMeBottomSheetItemMoreInfosBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull MaterialButton openMap,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.openMap = openMap;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so the returned root is always the
    // card rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.around_me_bottom_sheet_item_more_infos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundMeBottomSheetItemMoreInfosBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being searched. For
    // example, a missing title leaves id equal to R.id.title, which the exception then names.
    missingId: {
      // The root must be a MaterialCardView, or this cast throws ClassCastException.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.openMap;
      MaterialButton openMap = rootView.findViewById(id);
      if (openMap == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new AroundMeBottomSheetItemMoreInfosBinding((MaterialCardView) rootView, cardView,
          openMap, title);
    }
    // getResourceName gives the qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
