/*
 * Binds the disruptions_time_filter_layout layout, which holds a current-time and a future-time
 * RadioButton. Here the layout is inflated straight into a required parent, and that parent
 * becomes the root. bind searches the root's subtree for both buttons and throws naming the first
 * one missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class DisruptionsTimeFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioButton timeFilterCurrentRadioButton;

  @NonNull
  public final RadioButton timeFilterFutureRadioButton;

  private DisruptionsTimeFilterLayoutBinding(@NonNull View rootView,
      @NonNull RadioButton timeFilterCurrentRadioButton,
      @NonNull RadioButton timeFilterFutureRadioButton) {
    this.rootView = rootView;
    this.timeFilterCurrentRadioButton = timeFilterCurrentRadioButton;
    this.timeFilterFutureRadioButton = timeFilterFutureRadioButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the bound root, so it cannot be null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to the non-null parent. bind then
    // receives the parent, so getRoot returns the caller's ViewGroup rather than a view from this
    // layout.
    inflater.inflate(R.layout.disruptions_time_filter_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static DisruptionsTimeFilterLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Records each id before its lookup, so a break leaves id naming the missing button. The
    // current-time button is checked first.
    missingId: {
      id = R.id.time_filter_current_radio_button;
      RadioButton timeFilterCurrentRadioButton = rootView.findViewById(id);
      if (timeFilterCurrentRadioButton == null) {
        break missingId;
      }

      id = R.id.time_filter_future_radio_button;
      RadioButton timeFilterFutureRadioButton = rootView.findViewById(id);
      if (timeFilterFutureRadioButton == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any view containing both buttons can
      // be bound.
      return new DisruptionsTimeFilterLayoutBinding(rootView, timeFilterCurrentRadioButton,
          timeFilterFutureRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
