/*
 * Binds the timesheet row layout. inflate builds the view tree, and bind looks up five required
 * children under the LinearLayout root: the arrival, departure and duration texts, a label and a
 * LineIconViewV2, which it keeps in final fields. bind either returns a binding with every field
 * set or throws, so callers never get a partly filled binding.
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
import com.is.android.components.drawable.line.LineIconViewV2;

public final class TimesheetTimesItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalText;

  @NonNull
  public final TextView departureText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView label;

  @NonNull
  public final LineIconViewV2 lineIconView;

  private TimesheetTimesItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalText, @NonNull TextView departureText,
      @NonNull TextView durationText, @NonNull TextView label,
      @NonNull LineIconViewV2 lineIconView) {
    this.rootView = rootView;
    this.arrivalText = arrivalText;
    this.departureText = departureText;
    this.durationText = durationText;
    this.label = label;
    this.lineIconView = lineIconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesheetTimesItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimesheetTimesItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.timesheet_times_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimesheetTimesItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to look up before it searches. A failed lookup breaks
    // out with id still naming that view, which the code after the block reports. Checks run in
    // field order, so if both arrival_text and label are absent, only arrival_text is named.
    missingId: {
      id = R.id.arrival_text;
      TextView arrivalText = rootView.findViewById(id);
      if (arrivalText == null) {
        break missingId;
      }

      id = R.id.departure_text;
      TextView departureText = rootView.findViewById(id);
      if (departureText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.line_icon_view;
      LineIconViewV2 lineIconView = rootView.findViewById(id);
      if (lineIconView == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a LinearLayout fails here with
      // ClassCastException rather than with the missing-view message.
      return new TimesheetTimesItemViewBinding((LinearLayout) rootView, arrivalText, departureText,
          durationText, label, lineIconView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text. A break is the only way to reach this line, so a missing view always ends here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
