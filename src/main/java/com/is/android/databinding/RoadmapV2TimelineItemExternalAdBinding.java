/*
 * Binds the external-ad timeline item layout to typed view fields, so callers reach its views
 * without doing their own lookups. Both inflate overloads end in the three-argument one, which
 * inflates the layout detached and passes the root to bind. bind resolves each child by id and
 * builds the instance through the private constructor. It fails fast with a NullPointerException
 * naming the first id it cannot find, so a caller gets either a binding with every public view
 * field set or no binding at all. The fields are final and set once, so a binding always reflects
 * the view tree it was built from.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class RoadmapV2TimelineItemExternalAdBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is private so callers go through the
   * ViewBinding accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so
   * anything done to this field affects the whole item.
   */
  @NonNull
  public final LinearLayout externalAdLayout;

  @NonNull
  public final ImageView imageOrigin;

  @NonNull
  public final ImageView imageviewAvailablePlaces;

  @NonNull
  public final ImageView imageviewInfo;

  @NonNull
  public final ImageView imageviewPriceByplace;

  @NonNull
  public final RelativeLayout layoutAvailablePlaces;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final RelativeLayout layoutMatchingAds;

  @NonNull
  public final LinearLayout layoutOrigin;

  @NonNull
  public final RelativeLayout layoutPriceByplace;

  @NonNull
  public final TextView textOrigin;

  @NonNull
  public final TextView textviewAvailablePlacesValue;

  @NonNull
  public final TextView textviewInfo;

  @NonNull
  public final TextView textviewMatchingAds;

  @NonNull
  public final TextView textviewPriceByplaceValue;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * looked-up views is null.
   */
  private RoadmapV2TimelineItemExternalAdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout externalAdLayout, @NonNull ImageView imageOrigin,
      @NonNull ImageView imageviewAvailablePlaces, @NonNull ImageView imageviewInfo,
      @NonNull ImageView imageviewPriceByplace, @NonNull RelativeLayout layoutAvailablePlaces,
      @NonNull RelativeLayout layoutInfo, @NonNull RelativeLayout layoutMatchingAds,
      @NonNull LinearLayout layoutOrigin, @NonNull RelativeLayout layoutPriceByplace,
      @NonNull TextView textOrigin, @NonNull TextView textviewAvailablePlacesValue,
      @NonNull TextView textviewInfo, @NonNull TextView textviewMatchingAds,
      @NonNull TextView textviewPriceByplaceValue) {
    this.rootView = rootView;
    this.externalAdLayout = externalAdLayout;
    this.imageOrigin = imageOrigin;
    this.imageviewAvailablePlaces = imageviewAvailablePlaces;
    this.imageviewInfo = imageviewInfo;
    this.imageviewPriceByplace = imageviewPriceByplace;
    this.layoutAvailablePlaces = layoutAvailablePlaces;
    this.layoutInfo = layoutInfo;
    this.layoutMatchingAds = layoutMatchingAds;
    this.layoutOrigin = layoutOrigin;
    this.layoutPriceByplace = layoutPriceByplace;
    this.textOrigin = textOrigin;
    this.textviewAvailablePlacesValue = textviewAvailablePlacesValue;
    this.textviewInfo = textviewInfo;
    this.textviewMatchingAds = textviewMatchingAds;
    this.textviewPriceByplaceValue = textviewPriceByplaceValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters declared on the root are not resolved against a
   * container; the caller attaches the returned root itself.
   */
  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachment is wanted, so the returned view is
    // always the layout root rather than the parent, which bind needs in order to cast it to
    // LinearLayout.
    View root = inflater.inflate(R.layout.roadmap_v2_timeline_item_external_ad, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes an already inflated root, for example one held by a list item, and checks each required
   * child in a fixed order.
   */
  @NonNull
  public static RoadmapV2TimelineItemExternalAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-id message.
      LinearLayout externalAdLayout = (LinearLayout) rootView;

      // findViewById also matches the root itself, and the ids are checked in this order, so with
      // several views absent only the first, here image_origin, is named.
      id = R.id.image_origin;
      ImageView imageOrigin = rootView.findViewById(id);
      if (imageOrigin == null) {
        break missingId;
      }

      id = R.id.imageview_available_places;
      ImageView imageviewAvailablePlaces = rootView.findViewById(id);
      if (imageviewAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.imageview_info;
      ImageView imageviewInfo = rootView.findViewById(id);
      if (imageviewInfo == null) {
        break missingId;
      }

      id = R.id.imageview_price_byplace;
      ImageView imageviewPriceByplace = rootView.findViewById(id);
      if (imageviewPriceByplace == null) {
        break missingId;
      }

      id = R.id.layout_available_places;
      RelativeLayout layoutAvailablePlaces = rootView.findViewById(id);
      if (layoutAvailablePlaces == null) {
        break missingId;
      }

      id = R.id.layout_info;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_matching_ads;
      RelativeLayout layoutMatchingAds = rootView.findViewById(id);
      if (layoutMatchingAds == null) {
        break missingId;
      }

      id = R.id.layout_origin;
      LinearLayout layoutOrigin = rootView.findViewById(id);
      if (layoutOrigin == null) {
        break missingId;
      }

      id = R.id.layout_price_byplace;
      RelativeLayout layoutPriceByplace = rootView.findViewById(id);
      if (layoutPriceByplace == null) {
        break missingId;
      }

      id = R.id.text_origin;
      TextView textOrigin = rootView.findViewById(id);
      if (textOrigin == null) {
        break missingId;
      }

      id = R.id.textview_available_places_value;
      TextView textviewAvailablePlacesValue = rootView.findViewById(id);
      if (textviewAvailablePlacesValue == null) {
        break missingId;
      }

      id = R.id.textview_info;
      TextView textviewInfo = rootView.findViewById(id);
      if (textviewInfo == null) {
        break missingId;
      }

      id = R.id.textview_matching_ads;
      TextView textviewMatchingAds = rootView.findViewById(id);
      if (textviewMatchingAds == null) {
        break missingId;
      }

      id = R.id.textview_price_byplace_value;
      TextView textviewPriceByplaceValue = rootView.findViewById(id);
      if (textviewPriceByplaceValue == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what keeps the @NonNull fields
      // true.
      return new RoadmapV2TimelineItemExternalAdBinding((LinearLayout) rootView, externalAdLayout,
          imageOrigin, imageviewAvailablePlaces, imageviewInfo, imageviewPriceByplace,
          layoutAvailablePlaces, layoutInfo, layoutMatchingAds, layoutOrigin, layoutPriceByplace,
          textOrigin, textviewAvailablePlacesValue, textviewInfo, textviewMatchingAds,
          textviewPriceByplaceValue);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the error names
    // the layout id instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
