/*
 * Binds a bike park info layout that is inflated straight into a caller's container, so the
 * holder's root is that container rather than a view of its own. It keeps nine descendant views:
 * two RelativeLayouts, a mode image, a name LinearLayout and five TextViews for capacity and stand
 * details. inflate requires a parent, adds the layout's content to it, and then binds the parent.
 * bind looks up the nine IDs in turn and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class BikeParkInfoViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the content was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final AppCompatImageView imageStandMode;

  @NonNull
  public final RelativeLayout layoutCapacityContainer;

  @NonNull
  public final LinearLayout nameContainer;

  @NonNull
  public final TextView textCapacity;

  @NonNull
  public final TextView textCapacityDescription;

  @NonNull
  public final TextView textCapacityLabel;

  @NonNull
  public final TextView textStandDistanceFromTo;

  @NonNull
  public final TextView textStandName;

  private BikeParkInfoViewBinding(@NonNull View rootView,
      @NonNull RelativeLayout contentContainer, @NonNull AppCompatImageView imageStandMode,
      @NonNull RelativeLayout layoutCapacityContainer, @NonNull LinearLayout nameContainer,
      @NonNull TextView textCapacity, @NonNull TextView textCapacityDescription,
      @NonNull TextView textCapacityLabel, @NonNull TextView textStandDistanceFromTo,
      @NonNull TextView textStandName) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.imageStandMode = imageStandMode;
    this.layoutCapacityContainer = layoutCapacityContainer;
    this.nameContainer = nameContainer;
    this.textCapacity = textCapacity;
    this.textCapacityDescription = textCapacityDescription;
    this.textCapacityLabel = textCapacityLabel;
    this.textStandDistanceFromTo = textStandDistanceFromTo;
    this.textStandName = textStandName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This is the only inflate overload, and it has no attach flag: the content always goes into
   * parent, which must be non-null.
   */
  @NonNull
  public static BikeParkInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent because parent is non-null. The
    // binding is then built over parent, not over the inflated content.
    inflater.inflate(R.layout.bike_park_info_view, parent);
    return bind(parent);
  }

  @NonNull
  public static BikeParkInfoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups search all of rootView. If parent already holds views with these IDs, findViewById
    // may return those instead of the ones just added.
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_stand_mode;
      AppCompatImageView imageStandMode = rootView.findViewById(id);
      if (imageStandMode == null) {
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

      // No cast is applied to rootView, so any View type is accepted as the root.
      return new BikeParkInfoViewBinding(rootView, contentContainer, imageStandMode,
          layoutCapacityContainer, nameContainer, textCapacity, textCapacityDescription,
          textCapacityLabel, textStandDistanceFromTo, textStandName);
    }
    // For example, if text_capacity_label is absent, the six earlier lookups have succeeded and
    // the message ends in id/text_capacity_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
