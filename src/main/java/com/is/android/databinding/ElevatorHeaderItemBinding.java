/*
 * Binds the elevator header item: a LinearLayout root holding a date TextView and a stop-name
 * TextView. bind looks up text_date and then text_stop_name, leaves the block at the first null,
 * and throws with that id's resource name. Otherwise it wraps the root and both views.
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

public final class ElevatorHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textStopName;

  private ElevatorHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textStopName) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textStopName = textStopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false sizes the root for that parent without attaching it; attachment
    // happens next only on request.
    View root = inflater.inflate(R.layout.elevator_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorHeaderItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in "id" for the error below.
    int id;
    missingId: {
      // The date view is checked first, so a layout missing both reports text_date.
      id = R.id.text_date;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_stop_name;
      TextView textStopName = rootView.findViewById(id);
      if (textStopName == null) {
        break missingId;
      }

      // Both lookups succeeded, so neither @NonNull field is null; a root that is not a
      // LinearLayout fails this cast.
      return new ElevatorHeaderItemBinding((LinearLayout) rootView, textDate, textStopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
