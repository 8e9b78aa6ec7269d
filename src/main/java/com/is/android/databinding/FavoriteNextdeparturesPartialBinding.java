/*
 * Gives typed access to the views of the favorite_nextdepartures_partial layout, whose root is a
 * LinearLayout with eleven required children. Either inflate overload inflates the layout and
 * passes its root to bind. bind looks each child up by id in a fixed order and calls the private
 * constructor only after every lookup succeeds, so an instance always holds all eleven views
 * non-null. If a child is missing, bind throws a NullPointerException naming the first missing id
 * and returns no partial binding.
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
import com.is.android.components.drawable.line.LineIconView;

public final class FavoriteNextdeparturesPartialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final RelativeLayout containerDeparture1;

  @NonNull
  public final RelativeLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final RelativeLayout containerModes;

  @NonNull
  public final LineIconView lineIconView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final RelativeLayout noNextDepartures;

  @NonNull
  public final RelativeLayout spinner;

  private FavoriteNextdeparturesPartialBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture1,
      @NonNull RelativeLayout containerDeparture2, @NonNull RelativeLayout containerDepartureNow,
      @NonNull LinearLayout containerInfo, @NonNull RelativeLayout containerModes,
      @NonNull LineIconView lineIconView, @NonNull TextView name,
      @NonNull ImageView nextButtonImage, @NonNull RelativeLayout noNextDepartures,
      @NonNull RelativeLayout spinner) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.containerModes = containerModes;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.noNextDepartures = noNextDepartures;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and the caller
    // must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params for the root from
    // that parent, and the separate addView then attaches it. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.favorite_nextdepartures_partial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteNextdeparturesPartialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bus_now;
      ImageView busNow = rootView.findViewById(id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      RelativeLayout containerDeparture1 = rootView.findViewById(id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      RelativeLayout containerDeparture2 = rootView.findViewById(id);
      if (containerDeparture2 == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = rootView.findViewById(id);
      if (containerDepartureNow == null) {
        break missingId;
      }

      id = R.id.container_info;
      LinearLayout containerInfo = rootView.findViewById(id);
      if (containerInfo == null) {
        break missingId;
      }

      id = R.id.container_modes;
      RelativeLayout containerModes = rootView.findViewById(id);
      if (containerModes == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconView lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nextButtonImage;
      ImageView nextButtonImage = rootView.findViewById(id);
      if (nextButtonImage == null) {
        break missingId;
      }

      id = R.id.no_next_departures;
      RelativeLayout noNextDepartures = rootView.findViewById(id);
      if (noNextDepartures == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout, for example when bind is called on the root of another
      // layout.
      return new FavoriteNextdeparturesPartialBinding((LinearLayout) rootView, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo,
          containerModes, lineIconView, name, nextButtonImage, noNextDepartures, spinner);
    }
    // id still holds the value set just before the failed lookup. For example, a layout that has
    // the other ten views but lacks spinner reports the resource name of R.id.spinner, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
