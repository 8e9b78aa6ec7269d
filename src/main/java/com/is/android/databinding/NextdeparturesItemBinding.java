/*
 * Builds the view tree of the nextdepartures_item layout, or wraps an existing one, and returns an
 * object holding fifteen typed view references plus the ConstraintLayout root. inflate always
 * hands its result to bind. bind runs fourteen findViewById lookups and one cast of the root, in
 * alphabetical field order, and constructs the binding only if none of the lookups came back null.
 * When a lookup is null, bind throws a NullPointerException with that id's resource name, so no
 * partly filled instance can exist. Each instance keeps only its final references, set once by the
 * private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.drawable.line.LineIconView;

public final class NextdeparturesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView accessibilityInfo;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final FrameLayout containerDeparture1;

  @NonNull
  public final FrameLayout containerDeparture2;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final LinearLayout containerInfo;

  @NonNull
  public final ImageView diversion;

  /**
   * A custom view type. A view of a different class under line_icon_view makes the assignment in
   * bind throw ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final LineIconView lineIconView;

  /**
   * Uses the same R.id.name constant as NextdepartureTrainItemBinding. Each binding resolves it
   * only inside the tree it was given.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView nextButtonImage;

  @NonNull
  public final LinearLayout nextDepartureText;

  /**
   * Refers to the root itself, taken by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout nextDeparturesItemContainer;

  @NonNull
  public final RelativeLayout noNextDeparturesLayout;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final TextView subnetwork;

  private NextdeparturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView accessibilityInfo, @NonNull ImageView busNow,
      @NonNull FrameLayout containerDeparture1, @NonNull FrameLayout containerDeparture2,
      @NonNull RelativeLayout containerDepartureNow, @NonNull LinearLayout containerInfo,
      @NonNull ImageView diversion, @NonNull LineIconView lineIconView, @NonNull TextView name,
      @NonNull ImageView nextButtonImage, @NonNull LinearLayout nextDepartureText,
      @NonNull ConstraintLayout nextDeparturesItemContainer,
      @NonNull RelativeLayout noNextDeparturesLayout, @NonNull RelativeLayout spinner,
      @NonNull TextView subnetwork) {
    this.rootView = rootView;
    this.accessibilityInfo = accessibilityInfo;
    this.busNow = busNow;
    this.containerDeparture1 = containerDeparture1;
    this.containerDeparture2 = containerDeparture2;
    this.containerDepartureNow = containerDepartureNow;
    this.containerInfo = containerInfo;
    this.diversion = diversion;
    this.lineIconView = lineIconView;
    this.name = name;
    this.nextButtonImage = nextButtonImage;
    this.nextDepartureText = nextDepartureText;
    this.nextDeparturesItemContainer = nextDeparturesItemContainer;
    this.noNextDeparturesLayout = noNextDeparturesLayout;
    this.spinner = spinner;
    this.subnetwork = subnetwork;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build params from. A caller
    // adding the view to a list or container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdeparturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens through addView, so bind gets the
    // inflated root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.nextdepartures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdeparturesItemBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in `id`.
    int id;
    missingId: {
      // Lookups run alphabetically by field. For example, if spinner and subnetwork are both
      // missing, the break happens at spinner and the message names spinner.
      id = R.id.accessibility_info;
      ImageView accessibilityInfo = rootView.findViewById(id);
      if (accessibilityInfo == null) {
        break missingId;
      }

      id = R.id.bus_now;
      ImageView busNow = rootView.findViewById(id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure1;
      FrameLayout containerDeparture1 = rootView.findViewById(id);
      if (containerDeparture1 == null) {
        break missingId;
      }

      id = R.id.container_departure2;
      FrameLayout containerDeparture2 = rootView.findViewById(id);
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

      id = R.id.diversion;
      ImageView diversion = rootView.findViewById(id);
      if (diversion == null) {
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

      id = R.id.next_departure_text;
      LinearLayout nextDepartureText = rootView.findViewById(id);
      if (nextDepartureText == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, so missing views checked after this point, such as spinner, are
      // never reported.
      ConstraintLayout nextDeparturesItemContainer = (ConstraintLayout) rootView;

      id = R.id.no_next_departures_layout;
      RelativeLayout noNextDeparturesLayout = rootView.findViewById(id);
      if (noNextDeparturesLayout == null) {
        break missingId;
      }

      id = R.id.spinner;
      RelativeLayout spinner = rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.subnetwork;
      TextView subnetwork = rootView.findViewById(id);
      if (subnetwork == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. It is the same object as
      // nextDeparturesItemContainer.
      return new NextdeparturesItemBinding((ConstraintLayout) rootView, accessibilityInfo, busNow,
          containerDeparture1, containerDeparture2, containerDepartureNow, containerInfo, diversion,
          lineIconView, name, nextButtonImage, nextDepartureText, nextDeparturesItemContainer,
          noNextDeparturesLayout, spinner, subnetwork);
    }
    // id is whatever the last assignment left before the break, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
