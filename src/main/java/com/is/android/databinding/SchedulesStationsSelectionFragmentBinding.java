/*
 * Holds typed references to a station selection screen. The screen has start and end text inputs,
 * a header panel, a history list and a search button, all inside a NestedScrollView root. Both
 * inflate overloads end in bind, which looks up five children by id and stops at the first one
 * that is absent. The holder is immutable, and getRoot returns the scroll view.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.components.view.BorderedButtonView;

public final class SchedulesStationsSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText endStationText;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Uses the app's own BorderedButtonView type, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final BorderedButtonView searchButton;

  @NonNull
  public final EditText startStationText;

  private SchedulesStationsSelectionFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText endStationText, @NonNull LinearLayout headerPanel,
      @NonNull RecyclerView historyList, @NonNull BorderedButtonView searchButton,
      @NonNull EditText startStationText) {
    this.rootView = rootView;
    this.endStationText = endStationText;
    this.headerPanel = headerPanel;
    this.historyList = historyList;
    this.searchButton = searchButton;
    this.startStationText = startStationText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the NestedScrollView root that bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.schedules_stations_selection_fragment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesStationsSelectionFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Children are checked in the order end_station_text, headerPanel, history_list,
    // search_button, start_station_text. The end field is resolved before the start field, so if
    // both inputs are missing the exception names end_station_text.
    missingId: {
      id = R.id.end_station_text;
      EditText endStationText = rootView.findViewById(id);
      if (endStationText == null) {
        break missingId;
      }

      id = R.id.headerPanel;
      LinearLayout headerPanel = rootView.findViewById(id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.history_list;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.search_button;
      BorderedButtonView searchButton = rootView.findViewById(id);
      if (searchButton == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor means all five children were found.
      id = R.id.start_station_text;
      EditText startStationText = rootView.findViewById(id);
      if (startStationText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView throws ClassCastException here, after all children
      // were resolved.
      return new SchedulesStationsSelectionFragmentBinding((NestedScrollView) rootView,
          endStationText, headerPanel, historyList, searchButton, startStationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
