/*
 * Gives typed access to the views of the zoom_bebug_view layout, whose root is a MaterialCardView
 * rather than a ConstraintLayout. inflate builds the layout and hands it to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up eleven children by id in a fixed
 * order and takes the root by cast. If any child is missing, it throws a NullPointerException
 * naming that id, and no binding is made.
 */
package com.calberio.homearoundme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.R;

public final class ZoomBebugViewBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot gives callers card methods without a cast. It is the
   * same object as zoomDebugCard.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView nbItems;

  @NonNull
  public final TextView nbItemsOnBounds;

  @NonNull
  public final TextView nbItemsOnBoundsValue;

  @NonNull
  public final TextView nbItemsOnMap;

  @NonNull
  public final TextView nbItemsOnMapValue;

  @NonNull
  public final TextView nbItemsValue;

  /**
   * Unlike zoomDebugCard, this is a ConstraintLayout found by id inside the card, not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout zoomDebug;

  /**
   * Same object as the private rootView, exposed as a public field while rootView stays behind
   * getRoot.
   */
  @NonNull
  public final MaterialCardView zoomDebugCard;

  @NonNull
  public final TextView zoomLevel;

  @NonNull
  public final TextView zoomLevelLabel;

  @NonNull
  public final TextView zoomLevelToRequest;

  @NonNull
  public final TextView zoomLevelToRequestValue;

  /**
   * Arguments follow the alphabetical order of the field names, with the root first. bind must
   * pass them in exactly this order: most of them share the TextView type, so a swapped pair would
   * still compile.
   */
  private ZoomBebugViewBinding(@NonNull MaterialCardView rootView, @NonNull TextView nbItems,
      @NonNull TextView nbItemsOnBounds, @NonNull TextView nbItemsOnBoundsValue,
      @NonNull TextView nbItemsOnMap, @NonNull TextView nbItemsOnMapValue,
      @NonNull TextView nbItemsValue, @NonNull ConstraintLayout zoomDebug,
      @NonNull MaterialCardView zoomDebugCard, @NonNull TextView zoomLevel,
      @NonNull TextView zoomLevelLabel, @NonNull TextView zoomLevelToRequest,
      @NonNull TextView zoomLevelToRequestValue) {
    this.rootView = rootView;
    this.nbItems = nbItems;
    this.nbItemsOnBounds = nbItemsOnBounds;
    this.nbItemsOnBoundsValue = nbItemsOnBoundsValue;
    this.nbItemsOnMap = nbItemsOnMap;
    this.nbItemsOnMapValue = nbItemsOnMapValue;
    this.nbItemsValue = nbItemsValue;
    this.zoomDebug = zoomDebug;
    this.zoomDebugCard = zoomDebugCard;
    this.zoomLevel = zoomLevel;
    this.zoomLevelLabel = zoomLevelLabel;
    this.zoomLevelToRequest = zoomLevelToRequest;
    this.zoomLevelToRequestValue = zoomLevelToRequestValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomBebugViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from the XML are not turned into layout params.
    // A later addView then gives the card the container's default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomBebugViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes the root's layout params. The view is attached by addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.zoom_bebug_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomBebugViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so a single error path can report it.
    int id;
    missingId: {
      id = R.id.nb_items;
      TextView nbItems = rootView.findViewById(id);
      if (nbItems == null) {
        break missingId;
      }

      id = R.id.nb_items_on_bounds;
      TextView nbItemsOnBounds = rootView.findViewById(id);
      if (nbItemsOnBounds == null) {
        break missingId;
      }

      id = R.id.nb_items_on_bounds_value;
      TextView nbItemsOnBoundsValue = rootView.findViewById(id);
      if (nbItemsOnBoundsValue == null) {
        break missingId;
      }

      id = R.id.nb_items_on_map;
      TextView nbItemsOnMap = rootView.findViewById(id);
      if (nbItemsOnMap == null) {
        break missingId;
      }

      id = R.id.nb_items_on_map_value;
      TextView nbItemsOnMapValue = rootView.findViewById(id);
      if (nbItemsOnMapValue == null) {
        break missingId;
      }

      id = R.id.nb_items_value;
      TextView nbItemsValue = rootView.findViewById(id);
      if (nbItemsValue == null) {
        break missingId;
      }

      id = R.id.zoom_debug;
      ConstraintLayout zoomDebug = rootView.findViewById(id);
      if (zoomDebug == null) {
        break missingId;
      }

      // The card root needs no lookup. If the view given to bind is not a MaterialCardView, this
      // cast throws ClassCastException instead of the missing-view error.
      MaterialCardView zoomDebugCard = (MaterialCardView) rootView;

      id = R.id.zoom_level;
      TextView zoomLevel = rootView.findViewById(id);
      if (zoomLevel == null) {
        break missingId;
      }

      id = R.id.zoom_level_label;
      TextView zoomLevelLabel = rootView.findViewById(id);
      if (zoomLevelLabel == null) {
        break missingId;
      }

      id = R.id.zoom_level_to_request;
      TextView zoomLevelToRequest = rootView.findViewById(id);
      if (zoomLevelToRequest == null) {
        break missingId;
      }

      id = R.id.zoom_level_to_request_value;
      TextView zoomLevelToRequestValue = rootView.findViewById(id);
      if (zoomLevelToRequestValue == null) {
        break missingId;
      }

      return new ZoomBebugViewBinding((MaterialCardView) rootView, nbItems, nbItemsOnBounds,
          nbItemsOnBoundsValue, nbItemsOnMap, nbItemsOnMapValue, nbItemsValue, zoomDebug,
          zoomDebugCard, zoomLevel, zoomLevelLabel, zoomLevelToRequest, zoomLevelToRequestValue);
    }
    // Example: if nb_items and nb_items_on_bounds are found but nb_items_on_bounds_value is not,
    // id holds that third id. The message then ends with
    // com.calberio.homearoundme:id/nb_items_on_bounds_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
