/*
 * Gives typed access to the views of the stand_info_view layout: stand name, distance, price,
 * capacity and availability texts, their containers, a mode image and a book-now button. inflate
 * adds the layout's content to a parent the caller supplies and passes that parent to bind, so the
 * caller's own group becomes the binding's root rather than a newly created view. bind looks up
 * each required view by id under that root in a fixed order. It then either builds the binding or
 * throws on the first id it cannot find. After construction, callers read the public final fields
 * directly and nothing is looked up again.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * Holds one reference per required view, each set once in the private constructor, so a binding
 * can only be obtained through inflate or bind.
 */
public final class StandInfoViewBinding implements ViewBinding {
  /**
   * The view every lookup in bind searched; when created through inflate this is the parent group,
   * so getRoot hands back the caller's own ViewGroup typed only as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout bikeAvailableContainer;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final ImageView imageStandMode;

  @NonNull
  public final LinearLayout layoutAvailabilityContainer;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final LinearLayout nowSeparatorContainer;

  @NonNull
  public final RelativeLayout standAvailableContainer;

  @NonNull
  public final TextView textBikeAvailable;

  @NonNull
  public final TextView textBikeAvailableDescription;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textNow;

  @NonNull
  public final TextView textStandAvailable;

  @NonNull
  public final TextView textStandAvailableDescription;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  @NonNull
  public final TextView textStandPrice;

  /**
   * Private and called only from bind after every lookup has returned a view, which is what makes
   * the non-null annotations on the fields hold.
   */
  private StandInfoViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout bikeAvailableContainer, @NonNull Button bookNow,
      @NonNull LinearLayout contentContainer, @NonNull ImageView imageStandMode,
      @NonNull LinearLayout layoutAvailabilityContainer,
      @NonNull RelativeLayout layoutCapacityContainer, @NonNull LinearLayout nameContainer,
      @NonNull LinearLayout nowSeparatorContainer,
      @NonNull RelativeLayout standAvailableContainer, @NonNull TextView textBikeAvailable,
      @NonNull TextView textBikeAvailableDescription, @NonNull TextView textCapacity,
      @NonNull TextView textCapacityDescription, @NonNull TextView textCapacityLabel,
      @NonNull TextView textNow, @NonNull TextView textStandAvailable,
      @NonNull TextView textStandAvailableDescription, @NonNull TextView textStandDistanceFromTo,
      @NonNull TextView textStandName, @NonNull TextView textStandPrice) {
    this.rootView = rootView;
    this.bikeAvailableContainer = bikeAvailableContainer;
    this.bookNow = bookNow;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutAvailabilityContainer = layoutAvailabilityContainer;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.nowSeparatorContainer = nowSeparatorContainer;
    this.standAvailableContainer = standAvailableContainer;
    this.textBikeAvailable = textBikeAvailable;
    this.textBikeAvailableDescription = textBikeAvailableDescription;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textNow = textNow;
    this.textStandAvailable = textStandAvailable;
    this.textStandAvailableDescription = textStandAvailableDescription;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
    this.textStandPrice = textStandPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit test turns a null parent into a NullPointerException with the message "parent"
    // before anything is inflated, since bind needs the parent as its search root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, and its return value is
    // ignored here; the lookups in bind therefore run on parent, which must now contain every
    // required view.
    inflater.inflate(R.layout.stand_info_view, parent);
    return bind(parent);
  }

  /**
   * Requires every listed id to exist somewhere in rootView's tree; findViewById also matches
   * rootView itself. The order of the lookups below matters only for the error, because the first
   * missing id in the sequence is the one reported.
   */
  @NonNull
  public static StandInfoViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bike_available_container;
      RelativeLayout bikeAvailableContainer = rootView.findViewById(id);
      if (bikeAvailableContainer == null) {
        break missingId;
      }

      id = R.id.book_now;
      Button bookNow = rootView.findViewById(id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      ImageView imageStandMode = rootView.findViewById(id);
      if (imageStandMode == null) {
        break missingId;
      }

      id = R.id.layout_availability_container;
      LinearLayout layoutAvailabilityContainer = rootView.findViewById(id);
      if (layoutAvailabilityContainer == null) {
        break missingId;
      }

      id = R.id.layout_capacity_container;
      RelativeLayout layoutCapacityContainer = rootView.findViewById(id);
      if (layoutCapacityContainer == null) {
        break missingId;
      }

      id = R.id.name_container;
      LinearLayout nameContainer = rootView.findViewById(id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.now_separator_container;
      LinearLayout nowSeparatorContainer = rootView.findViewById(id);
      if (nowSeparatorContainer == null) {
        break missingId;
      }

      id = R.id.stand_available_container;
      RelativeLayout standAvailableContainer = rootView.findViewById(id);
      if (standAvailableContainer == null) {
        break missingId;
      }

      id = R.id.text_bike_available;
      TextView textBikeAvailable = rootView.findViewById(id);
      if (textBikeAvailable == null) {
        break missingId;
      }

      id = R.id.text_bike_available_description;
      TextView textBikeAvailableDescription = rootView.findViewById(id);
      if (textBikeAvailableDescription == null) {
        break missingId;
      }

      id = R.id.text_capacity;
      TextView textCapacity = rootView.findViewById(id);
      if (textCapacity == null) {
        break missingId;
      }

      id = R.id.text_capacity_description;
      TextView textCapacityDescription = rootView.findViewById(id);
      if (textCapacityDescription == null) {
        break missingId;
      }

      id = R.id.text_capacity_label;
      TextView textCapacityLabel = rootView.findViewById(id);
      if (textCapacityLabel == null) {
        break missingId;
      }

      id = R.id.text_now;
      TextView textNow = rootView.findViewById(id);
      if (textNow == null) {
        break missingId;
      }

      id = R.id.text_stand_available;
      TextView textStandAvailable = rootView.findViewById(id);
      if (textStandAvailable == null) {
        break missingId;
      }

      id = R.id.text_stand_available_description;
      TextView textStandAvailableDescription = rootView.findViewById(id);
      if (textStandAvailableDescription == null) {
        break missingId;
      }

      id = R.id.text_stand_distance_from_to;
      TextView textStandDistanceFromTo = rootView.findViewById(id);
      if (textStandDistanceFromTo == null) {
        break missingId;
      }

      id = R.id.text_stand_name;
      TextView textStandName = rootView.findViewById(id);
      if (textStandName == null) {
        break missingId;
      }

      id = R.id.text_stand_price;
      TextView textStandPrice = rootView.findViewById(id);
      if (textStandPrice == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned a view. The arguments must follow the
      // constructor's parameter order exactly, because many parameters share a type and a swapped
      // pair would still compile.
      return new StandInfoViewBinding(rootView, bikeAvailableContainer, bookNow, contentContainer,
          imageStandMode, layoutAvailabilityContainer, layoutCapacityContainer, nameContainer,
          nowSeparatorContainer, standAvailableContainer, textBikeAvailable,
          textBikeAvailableDescription, textCapacity, textCapacityDescription, textCapacityLabel,
          textNow, textStandAvailable, textStandAvailableDescription, textStandDistanceFromTo,
          textStandName, textStandPrice);
    }
    // id still holds the value assigned just before the failed lookup. For example, if
    // bike_available_container is found but book_now is absent, getResourceName turns that int
    // into a name of the form package:id/book_now, and this name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
