/*
 * Binds the display time item, a LinearLayout root with a destination text and a time text. Both
 * inflate overloads inflate the layout and hand the view to bind, which returns the binding only
 * when both texts are found and otherwise throws NullPointerException naming the missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class NextDeparturesDisplayTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final TextView timeText;

  private NextDeparturesDisplayTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView destinationText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.destinationText = destinationText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of the parent; addView below needs
    // a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.next_departures_display_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDeparturesDisplayTimeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before the lookup so the message can name destination_text if this view is
      // absent.
      id = R.id.destination_text;
      TextView destinationText = rootView.findViewById(id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NextDeparturesDisplayTimeItemBinding((LinearLayout) rootView, destinationText,
          timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
