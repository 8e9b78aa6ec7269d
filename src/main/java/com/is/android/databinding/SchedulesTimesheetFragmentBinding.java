/*
 * Binds the timesheet screen layout: a LinearLayout root plus 23 descendant views, among them
 * header rows, error widgets, a refresh button, two tables, scroll containers and two layouts from
 * com.is.android.views.schedules. inflate builds the tree detached, attaches it by hand if asked,
 * and calls bind. bind looks up all 23 ids in a fixed order and stops at the first that is absent.
 * The absent id's resource name goes into a NullPointerException, so a returned binding always has
 * every field set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.DestinationDisplaysLayout;
import com.is.android.views.schedules.StopPointDirectionLayout;

public final class SchedulesTimesheetFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView destName;

  @NonNull
  public final LinearLayout destinationSelection;

  @NonNull
  public final TextView dir;

  /**
   * divider, dividerBottom and dividerTop are typed as plain View, so any view class carrying
   * these ids satisfies them.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView firstLastDepartureInfoText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView imgSelection;

  /**
   * These two fields use custom layout classes, so the XML element for each id must be that class
   * or a subclass for bind's cast to pass.
   */
  @NonNull
  public final DestinationDisplaysLayout layoutDestinationDisplays;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * tableNotes and tableTimesheet share a type, as do header and headerView, so nothing in the
   * types stops one being mixed up with the other.
   */
  @NonNull
  public final TableLayout tableNotes;

  @NonNull
  public final TableLayout tableTimesheet;

  @NonNull
  public final HorizontalScrollView timesheetScroller;

  @NonNull
  public final TextView userFeedback;

  private SchedulesTimesheetFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView clock,
      @NonNull TextView dateTimeText, @NonNull TextView destName,
      @NonNull LinearLayout destinationSelection, @NonNull TextView dir, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull ImageView errorImage,
      @NonNull TextView errorMessage, @NonNull TextView firstLastDepartureInfoText,
      @NonNull LinearLayout header, @NonNull LinearLayout headerView, @NonNull ImageView imgSelection,
      @NonNull DestinationDisplaysLayout layoutDestinationDisplays,
      @NonNull StopPointDirectionLayout layoutStopPointDirection, @NonNull ProgressBar progressBar,
      @NonNull MaterialButton refreshButton, @NonNull ScrollView scrollView,
      @NonNull TableLayout tableNotes, @NonNull TableLayout tableTimesheet,
      @NonNull HorizontalScrollView timesheetScroller, @NonNull TextView userFeedback) {
    this.rootView = rootView;
    this.clock = clock;
    this.dateTimeText = dateTimeText;
    this.destName = destName;
    this.destinationSelection = destinationSelection;
    this.dir = dir;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.errorImage = errorImage;
    this.errorMessage = errorMessage;
    this.firstLastDepartureInfoText = firstLastDepartureInfoText;
    this.header = header;
    this.headerView = headerView;
    this.imgSelection = imgSelection;
    this.layoutDestinationDisplays = layoutDestinationDisplays;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.progressBar = progressBar;
    this.refreshButton = refreshButton;
    this.scrollView = scrollView;
    this.tableNotes = tableNotes;
    this.tableTimesheet = tableTimesheet;
    this.timesheetScroller = timesheetScroller;
    this.userFeedback = userFeedback;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout root that bind
    // casts to LinearLayout. The parent, if given, only shapes the layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.schedules_timesheet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesTimesheetFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so the error can name the missing one.
    int id;
    // Lookups follow the id order clock through user_feedback, and id is updated before each one.
    // If both table_notes and clock are missing, the error names clock, because the block is left
    // at the first failure.
    missingId: {
      id = R.id.clock;
      ImageView clock = rootView.findViewById(id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.destName;
      TextView destName = rootView.findViewById(id);
      if (destName == null) {
        break missingId;
      }

      id = R.id.destinationSelection;
      LinearLayout destinationSelection = rootView.findViewById(id);
      if (destinationSelection == null) {
        break missingId;
      }

      id = R.id.dir;
      TextView dir = rootView.findViewById(id);
      if (dir == null) {
        break missingId;
      }

      // A plain View target means this lookup fails only when the id is absent, never on a class
      // mismatch.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.error_image;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.firstLastDepartureInfoText;
      TextView firstLastDepartureInfoText = rootView.findViewById(id);
      if (firstLastDepartureInfoText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerView;
      LinearLayout headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgSelection;
      ImageView imgSelection = rootView.findViewById(id);
      if (imgSelection == null) {
        break missingId;
      }

      // findViewById casts on assignment, so a view with this id of another class throws
      // ClassCastException here instead of taking the missing-id path.
      id = R.id.layout_destination_displays;
      DestinationDisplaysLayout layoutDestinationDisplays = rootView.findViewById(id);
      if (layoutDestinationDisplays == null) {
        break missingId;
      }

      id = R.id.layout_stop_point_direction;
      StopPointDirectionLayout layoutStopPointDirection = rootView.findViewById(id);
      if (layoutStopPointDirection == null) {
        break missingId;
      }

      // R.id.progressBar is an app-wide constant, but the search is limited to rootView's subtree,
      // so only this layout's bar can match.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      MaterialButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.table_notes;
      TableLayout tableNotes = rootView.findViewById(id);
      if (tableNotes == null) {
        break missingId;
      }

      id = R.id.table_timesheet;
      TableLayout tableTimesheet = rootView.findViewById(id);
      if (tableTimesheet == null) {
        break missingId;
      }

      id = R.id.timesheet_scroller;
      HorizontalScrollView timesheetScroller = rootView.findViewById(id);
      if (timesheetScroller == null) {
        break missingId;
      }

      id = R.id.user_feedback;
      TextView userFeedback = rootView.findViewById(id);
      if (userFeedback == null) {
        break missingId;
      }

      // Arguments are positional: passing tableTimesheet where tableNotes belongs, or headerView
      // for header, would compile and silently bind the wrong views. The cast also needs a
      // LinearLayout root.
      return new SchedulesTimesheetFragmentBinding((LinearLayout) rootView, clock, dateTimeText,
          destName, destinationSelection, dir, divider, dividerBottom, dividerTop, errorImage,
          errorMessage, firstLastDepartureInfoText, header, headerView, imgSelection,
          layoutDestinationDisplays, layoutStopPointDirection, progressBar, refreshButton,
          scrollView, tableNotes, tableTimesheet, timesheetScroller, userFeedback);
    }
    // Only reached by a break, when id still holds the lookup that returned null; getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
