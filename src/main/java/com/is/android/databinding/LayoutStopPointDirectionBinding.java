/*
 * Binds the layout_stop_point_direction layout. It holds a RelativeLayout root, an ImageButton and
 * two TextViews found by ID, and headerDirectionStopContainer, which is the root itself. Both
 * inflate overloads create the view unattached and pass it to bind. bind places the root alias
 * between the lookups, but every lookup must succeed before the binding is built. The first
 * missing view ends the method with NullPointerException.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LayoutStopPointDirectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonChangeDirection;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout headerDirectionStopContainer;

  @NonNull
  public final TextView labelDestinationStop;

  @NonNull
  public final TextView textDestinationStop;

  private LayoutStopPointDirectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonChangeDirection,
      @NonNull RelativeLayout headerDirectionStopContainer, @NonNull TextView labelDestinationStop,
      @NonNull TextView textDestinationStop) {
    this.rootView = rootView;
    this.buttonChangeDirection = buttonChangeDirection;
    this.headerDirectionStopContainer = headerDirectionStopContainer;
    this.labelDestinationStop = labelDestinationStop;
    this.textDestinationStop = textDestinationStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand keeps root as the layout's own view for bind.
    View root = inflater.inflate(R.layout.layout_stop_point_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStopPointDirectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_change_direction;
      ImageButton buttonChangeDirection = rootView.findViewById(id);
      if (buttonChangeDirection == null) {
        break missingId;
      }

      // Taken from the root rather than by ID. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups can report a missing ID.
      RelativeLayout headerDirectionStopContainer = (RelativeLayout) rootView;

      id = R.id.label_destination_stop;
      TextView labelDestinationStop = rootView.findViewById(id);
      if (labelDestinationStop == null) {
        break missingId;
      }

      id = R.id.text_destination_stop;
      TextView textDestinationStop = rootView.findViewById(id);
      if (textDestinationStop == null) {
        break missingId;
      }

      return new LayoutStopPointDirectionBinding((RelativeLayout) rootView, buttonChangeDirection,
          headerDirectionStopContainer, labelDestinationStop, textDestinationStop);
    }
    // For example, if only text_destination_stop is absent, the two earlier lookups succeed and
    // the message names text_destination_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
