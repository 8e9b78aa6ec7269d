/*
 * Binds the six views of the nextdepatures_time_item layout to typed fields. Here inflate adds the
 * layout's views directly into the caller's parent and then binds that parent, so the parent
 * itself becomes the binding's root. bind throws a NullPointerException naming the first id it
 * cannot find among the root and its descendants.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextdepaturesTimeItemBinding implements ViewBinding {
  /**
   * Typed only as View because the root is whatever container the views were placed in, not an
   * element of the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView departureUnit;

  @NonNull
  public final RelativeLayout divertedLayout;

  @NonNull
  public final RelativeLayout icEndDepartures;

  @NonNull
  public final AppCompatImageView realtime;

  @NonNull
  public final RelativeLayout roundNextDeparture;

  private NextdepaturesTimeItemBinding(@NonNull View rootView,
      @NonNull TextView departureTimeText, @NonNull TextView departureUnit,
      @NonNull RelativeLayout divertedLayout, @NonNull RelativeLayout icEndDepartures,
      @NonNull AppCompatImageView realtime, @NonNull RelativeLayout roundNextDeparture) {
    this.rootView = rootView;
    this.departureTimeText = departureTimeText;
    this.departureUnit = departureUnit;
    this.divertedLayout = divertedLayout;
    this.icEndDepartures = icEndDepartures;
    this.realtime = realtime;
    this.roundNextDeparture = roundNextDeparture;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepaturesTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout has nowhere else to go; a null parent fails at
    // once with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent; its return value is not used, since
    // the views are found by searching parent.
    inflater.inflate(R.layout.nextdepatures_time_item, parent);
    // The search runs over the whole parent, so it covers the newly added views together with
    // anything the parent already held.
    return bind(parent);
  }

  @NonNull
  public static NextdepaturesTimeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If departure_time_text and departure_unit exist but diverted_layout does not, the block
      // exits with id set to R.id.diverted_layout and the last three views are not searched.
      id = R.id.departure_time_text;
      TextView departureTimeText = rootView.findViewById(id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.departure_unit;
      TextView departureUnit = rootView.findViewById(id);
      if (departureUnit == null) {
        break missingId;
      }

      id = R.id.diverted_layout;
      RelativeLayout divertedLayout = rootView.findViewById(id);
      if (divertedLayout == null) {
        break missingId;
      }

      id = R.id.ic_end_departures;
      RelativeLayout icEndDepartures = rootView.findViewById(id);
      if (icEndDepartures == null) {
        break missingId;
      }

      id = R.id.realtime;
      AppCompatImageView realtime = rootView.findViewById(id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.round_next_departure;
      RelativeLayout roundNextDeparture = rootView.findViewById(id);
      if (roundNextDeparture == null) {
        break missingId;
      }

      // No cast is needed here, because the root field accepts any View.
      return new NextdepaturesTimeItemBinding(rootView, departureTimeText, departureUnit,
          divertedLayout, icEndDepartures, realtime, roundNextDeparture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
