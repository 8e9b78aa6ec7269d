/*
 * Binds the flight_resume_view layout with view binding, exposing its airport, departure-hour,
 * image and town views along with the RelativeLayout root. inflate loads the layout unattached,
 * adds it to the parent when asked, and passes the root to bind. bind looks up the four views in a
 * fixed order and throws a NullPointerException that names the first missing id.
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

public final class FlightResumeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView airportText;

  @NonNull
  public final TextView departureHour;

  /**
   * bind casts whatever view carries the imageV id, so that view must be an ImageView, or a
   * ClassCastException is thrown.
   */
  @NonNull
  public final ImageView imageV;

  @NonNull
  public final TextView town;

  private FlightResumeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView airportText, @NonNull TextView departureHour, @NonNull ImageView imageV,
      @NonNull TextView town) {
    this.rootView = rootView;
    this.airportText = airportText;
    this.departureHour = departureHour;
    this.imageV = imageV;
    this.town = town;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlightResumeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so bind receives the inflated root and not
    // the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.flight_resume_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlightResumeViewBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order airport_text, departure_hour, imageV, town. For example, if the
    // last two are both absent, the error names imageV, the first of them checked.
    missingId: {
      id = R.id.airport_text;
      TextView airportText = (TextView) rootView.findViewById(id);
      if (airportText == null) {
        break missingId;
      }

      id = R.id.departure_hour;
      TextView departureHour = (TextView) rootView.findViewById(id);
      if (departureHour == null) {
        break missingId;
      }

      id = R.id.imageV;
      ImageView imageV = (ImageView) rootView.findViewById(id);
      if (imageV == null) {
        break missingId;
      }

      id = R.id.town;
      TextView town = (TextView) rootView.findViewById(id);
      if (town == null) {
        break missingId;
      }

      return new FlightResumeViewBinding((RelativeLayout) rootView, airportText, departureHour,
          imageV, town);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
