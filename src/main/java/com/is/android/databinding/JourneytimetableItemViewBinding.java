/*
 * Gives typed access to the ten child views of the journeytimetable_item_view layout and to its
 * RelativeLayout root. Both inflate overloads end in bind, and bind can also be called on a view
 * that was inflated elsewhere. bind looks up each child by ID in a fixed order and stops at the
 * first one not found, so a binding exists only when every field refers to a real view. The fields
 * are final and are set once, in the private constructor.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.timeline.ThermometerView;

public final class JourneytimetableItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView busNow;

  @NonNull
  public final RelativeLayout containerDeparture;

  @NonNull
  public final RelativeLayout containerDepartureNow;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView departureUnit;

  @NonNull
  public final ImageView diversion;

  @NonNull
  public final RelativeLayout messageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView realtime;

  @NonNull
  public final ThermometerView thermometerview;

  /**
   * Private, so instances come only from bind, and only after every lookup has succeeded.
   */
  private JourneytimetableItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView busNow, @NonNull RelativeLayout containerDeparture,
      @NonNull RelativeLayout containerDepartureNow, @NonNull TextView departureTimeText,
      @NonNull TextView departureUnit, @NonNull ImageView diversion,
      @NonNull RelativeLayout messageView, @NonNull TextView name, @NonNull ImageView realtime,
      @NonNull ThermometerView thermometerview) {
    this.rootView = rootView;
    this.busNow = busNow;
    this.containerDeparture = containerDeparture;
    this.containerDepartureNow = containerDepartureNow;
    this.departureTimeText = departureTimeText;
    this.departureUnit = departureUnit;
    this.diversion = diversion;
    this.messageView = messageView;
    this.name = name;
    this.realtime = realtime;
    this.thermometerview = thermometerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root has no parent and no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneytimetableItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. The parent is passed only so the root gets layout params
    // suited to it. Attaching by hand below keeps root pointing at the layout's own view rather
    // than at the parent.
    View root = inflater.inflate(R.layout.journeytimetable_item_view, parent, false);
    // If this flag is true while parent is null, the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneytimetableItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor, while id
    // keeps the ID that was being searched.
    missingId: {
      id = R.id.bus_now;
      ImageView busNow = rootView.findViewById(id);
      if (busNow == null) {
        break missingId;
      }

      id = R.id.container_departure;
      RelativeLayout containerDeparture = rootView.findViewById(id);
      if (containerDeparture == null) {
        break missingId;
      }

      id = R.id.container_departure_now;
      RelativeLayout containerDepartureNow = rootView.findViewById(id);
      if (containerDepartureNow == null) {
        break missingId;
      }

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

      id = R.id.diversion;
      ImageView diversion = rootView.findViewById(id);
      if (diversion == null) {
        break missingId;
      }

      id = R.id.message_view;
      RelativeLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.realtime;
      ImageView realtime = rootView.findViewById(id);
      if (realtime == null) {
        break missingId;
      }

      id = R.id.thermometerview;
      ThermometerView thermometerview = rootView.findViewById(id);
      if (thermometerview == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new JourneytimetableItemViewBinding((RelativeLayout) rootView, busNow,
          containerDeparture, containerDepartureNow, departureTimeText, departureUnit, diversion,
          messageView, name, realtime, thermometerview);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, if only realtime is absent, the earlier lookups succeed, id still holds
    // R.id.realtime, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
