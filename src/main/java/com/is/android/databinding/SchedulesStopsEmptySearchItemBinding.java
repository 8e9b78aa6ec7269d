/*
 * Holds typed references to the row shown when a stop search is empty: a star image and a message
 * text inside a LinearLayout root. inflate creates the row and calls bind, and bind alone wraps an
 * existing view. bind checks the image first and the text second, and throws with the name of the
 * first one it cannot find.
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

public final class SchedulesStopsEmptySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses the same img_star id as the stops error row.
   */
  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final TextView textError;

  private SchedulesStopsEmptySearchItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStar, @NonNull TextView textError) {
    this.rootView = rootView;
    this.imgStar = imgStar;
    this.textError = textError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; attaching is done afterwards so that bind sees the row
    // root.
    View root = inflater.inflate(R.layout.schedules_stops_empty_search_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStopsEmptySearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If img_star is absent, id remains R.id.img_star at the break, so the exception names it even
    // when text_error is also absent.
    missingId: {
      id = R.id.img_star;
      ImageView imgStar = rootView.findViewById(id);
      if (imgStar == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      // Casting to LinearLayout happens only after both lookups succeed; another root type throws
      // ClassCastException.
      return new SchedulesStopsEmptySearchItemBinding((LinearLayout) rootView, imgStar, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
