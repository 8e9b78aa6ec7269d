/*
 * Holds typed references to the row shown for a stop error: a message text and a star image inside
 * a LinearLayout root. Both inflate overloads delegate to bind, which resolves the text before the
 * image and fails with the name of the first view that is absent. The fields are final, so the
 * holder keeps the views it was built with.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesStopsErrorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * Same id, img_star, as in the empty-search row; the two layouts share that image id.
   */
  @NonNull
  public final ImageView imgStar;

  private SchedulesStopsErrorItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull ImageView imgStar) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.imgStar = imgStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.schedules_stops_error_item, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsErrorItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order here is errorText first and then img_star, the reverse of the empty-search row. If
    // both are missing, the message names errorText.
    missingId: {
      id = R.id.errorText;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point; a root of another type throws
      // ClassCastException.
      return new SchedulesStopsErrorItemBinding((LinearLayout) rootView, errorText, imgStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
