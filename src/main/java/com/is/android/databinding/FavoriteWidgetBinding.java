/*
 * Holds typed, non-null references to the 46 child views of the favorite_widget layout, plus its
 * RelativeLayout root. A caller either calls inflate, which inflates R.layout.favorite_widget,
 * optionally adds the result to a parent and passes it to bind, or calls bind directly on a view
 * tree it already has. bind looks up each view by ID in a fixed order and then either builds the
 * binding through the private constructor or throws, so no instance exists with a missing view.
 * All references are final and set once, so a binding stays tied to the view tree it was built
 * from; a new inflation needs a new binding.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root through
 * getRoot.
 */
public final class FavoriteWidgetBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; a root of any other type makes that cast in
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.destination_text_1. In each numbered group (destinationText, divider,
   * realTimeIcon, realtimeLayout, timeText, vehicleJourneyNameText), the digit in the field name
   * is the digit at the end of its ID, e.g. timeText3 comes from R.id.time_text_3.
   */
  @NonNull
  public final TextView destinationText1;

  @NonNull
  public final TextView destinationText2;

  @NonNull
  public final TextView destinationText3;

  @NonNull
  public final TextView destinationText4;

  /**
   * Bound from R.id.divider, the one divider without a number; together with divider1 to divider4
   * there are five FrameLayout dividers.
   */
  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final FrameLayout divider1;

  @NonNull
  public final FrameLayout divider2;

  @NonNull
  public final FrameLayout divider3;

  @NonNull
  public final FrameLayout divider4;

  /**
   * Looked up with the camel-case ID R.id.favoriteStopArea, unlike the snake-case IDs around it.
   */
  @NonNull
  public final ImageView favoriteStopArea;

  /**
   * Typed as ImageView and bound from R.id.line_info_layout.
   */
  @NonNull
  public final ImageView lineInfoLayout;

  @NonNull
  public final ImageView modeIconView;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RelativeLayout nextDepartures;

  @NonNull
  public final RelativeLayout nextDeparturesContainer;

  @NonNull
  public final RelativeLayout noFavoritesView;

  @NonNull
  public final TextView noSchedules;

  /**
   * pageDot0 to pageDot4 count from 0, unlike the other numbered groups, which start at 1; their
   * IDs are R.id.page_dot_0 to R.id.page_dot_4.
   */
  @NonNull
  public final ImageView pageDot0;

  @NonNull
  public final ImageView pageDot1;

  @NonNull
  public final ImageView pageDot2;

  @NonNull
  public final ImageView pageDot3;

  @NonNull
  public final ImageView pageDot4;

  /**
   * Bound from R.id.page_dots, separately from the five pageDot fields; bind checks each of the
   * six on its own.
   */
  @NonNull
  public final LinearLayout pageDots;

  @NonNull
  public final ImageButton previousButton;

  @NonNull
  public final ImageView realTimeIcon1;

  @NonNull
  public final ImageView realTimeIcon2;

  @NonNull
  public final ImageView realTimeIcon3;

  @NonNull
  public final ImageView realTimeIcon4;

  @NonNull
  public final RelativeLayout realtimeLayout1;

  @NonNull
  public final RelativeLayout realtimeLayout2;

  @NonNull
  public final RelativeLayout realtimeLayout3;

  @NonNull
  public final RelativeLayout realtimeLayout4;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final TextView refreshDateText;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TextView stopName;

  @NonNull
  public final TextView timeText1;

  @NonNull
  public final TextView timeText2;

  @NonNull
  public final TextView timeText3;

  @NonNull
  public final TextView timeText4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView vehicleJourneyNameText1;

  @NonNull
  public final TextView vehicleJourneyNameText2;

  @NonNull
  public final TextView vehicleJourneyNameText3;

  @NonNull
  public final TextView vehicleJourneyNameText4;

  @NonNull
  public final ImageView warningLine;

  private FavoriteWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView destinationText1,
      @NonNull TextView destinationText2, @NonNull TextView destinationText3,
      @NonNull TextView destinationText4, @NonNull FrameLayout divider,
      @NonNull FrameLayout divider1, @NonNull FrameLayout divider2, @NonNull FrameLayout divider3,
      @NonNull FrameLayout divider4, @NonNull ImageView favoriteStopArea,
      @NonNull ImageView lineInfoLayout, @NonNull ImageView modeIconView,
      @NonNull ImageButton nextButton, @NonNull RelativeLayout nextDepartures,
      @NonNull RelativeLayout nextDeparturesContainer, @NonNull RelativeLayout noFavoritesView,
      @NonNull TextView noSchedules, @NonNull ImageView pageDot0, @NonNull ImageView pageDot1,
      @NonNull ImageView pageDot2, @NonNull ImageView pageDot3, @NonNull ImageView pageDot4,
      @NonNull LinearLayout pageDots, @NonNull ImageButton previousButton,
      @NonNull ImageView realTimeIcon1, @NonNull ImageView realTimeIcon2,
      @NonNull ImageView realTimeIcon3, @NonNull ImageView realTimeIcon4,
      @NonNull RelativeLayout realtimeLayout1, @NonNull RelativeLayout realtimeLayout2,
      @NonNull RelativeLayout realtimeLayout3, @NonNull RelativeLayout realtimeLayout4,
      @NonNull ImageButton refreshButton, @NonNull TextView refreshDateText,
      @NonNull ImageView star, @NonNull TextView stopName, @NonNull TextView timeText1,
      @NonNull TextView timeText2, @NonNull TextView timeText3, @NonNull TextView timeText4,
      @NonNull TextView title, @NonNull TextView vehicleJourneyNameText1,
      @NonNull TextView vehicleJourneyNameText2, @NonNull TextView vehicleJourneyNameText3,
      @NonNull TextView vehicleJourneyNameText4, @NonNull ImageView warningLine) {
    this.rootView = rootView;
    this.destinationText1 = destinationText1;
    this.destinationText2 = destinationText2;
    this.destinationText3 = destinationText3;
    this.destinationText4 = destinationText4;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.favoriteStopArea = favoriteStopArea;
    this.lineInfoLayout = lineInfoLayout;
    this.modeIconView = modeIconView;
    this.nextButton = nextButton;
    this.nextDepartures = nextDepartures;
    this.nextDeparturesContainer = nextDeparturesContainer;
    this.noFavoritesView = noFavoritesView;
    this.noSchedules = noSchedules;
    this.pageDot0 = pageDot0;
    this.pageDot1 = pageDot1;
    this.pageDot2 = pageDot2;
    this.pageDot3 = pageDot3;
    this.pageDot4 = pageDot4;
    this.pageDots = pageDots;
    this.previousButton = previousButton;
    this.realTimeIcon1 = realTimeIcon1;
    this.realTimeIcon2 = realTimeIcon2;
    this.realTimeIcon3 = realTimeIcon3;
    this.realTimeIcon4 = realTimeIcon4;
    this.realtimeLayout1 = realtimeLayout1;
    this.realtimeLayout2 = realtimeLayout2;
    this.realtimeLayout3 = realtimeLayout3;
    this.realtimeLayout4 = realtimeLayout4;
    this.refreshButton = refreshButton;
    this.refreshDateText = refreshDateText;
    this.star = star;
    this.stopName = stopName;
    this.timeText1 = timeText1;
    this.timeText2 = timeText2;
    this.timeText3 = timeText3;
    this.timeText4 = timeText4;
    this.title = title;
    this.vehicleJourneyNameText1 = vehicleJourneyNameText1;
    this.vehicleJourneyNameText2 = vehicleJourneyNameText2;
    this.vehicleJourneyNameText3 = vehicleJourneyNameText3;
    this.vehicleJourneyNameText4 = vehicleJourneyNameText4;
    this.warningLine = warningLine;
  }

  /**
   * Returns the same view that bind received, so after inflate it is the inflated layout root, not
   * the parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * apply the root element's layout_ attributes, so the caller must supply layout params when
   * adding the root somewhere.
   */
  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call throws
   * NullPointerException. With a parent but attachToParent false, parent only supplies layout
   * params and the root stays detached.
   */
  @NonNull
  public static FavoriteWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, because with true LayoutInflater returns the parent
    // instead of the inflated view, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.favorite_widget, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as letting the inflater attach,
      // while root still refers to the inflated view.
      parent.addView(root);
    }
    // If the layout lacks any required ID, bind throws; when attachToParent was true, root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 46 IDs; findViewById also checks rootView itself,
   * and the root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static FavoriteWidgetBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block; its ID goes into the exception below.
    int id;
    // Lookups run in the order written, so when several views are missing only the first is
    // reported. For example, with both destination_text_2 and warning_line absent, the block is
    // left at destination_text_2 and warning_line is never searched.
    missingId: {
      // id is updated before each lookup, so at a break it still holds the ID that failed;
      // assigning it after findViewById would report the previous ID instead.
      id = R.id.destination_text_1;
      // findViewById is generic, so the result is cast to TextView on assignment; a view that
      // exists under this ID but has another type throws ClassCastException here rather than the
      // missing-view exception.
      TextView destinationText1 = rootView.findViewById(id);
      if (destinationText1 == null) {
        break missingId;
      }

      id = R.id.destination_text_2;
      TextView destinationText2 = rootView.findViewById(id);
      if (destinationText2 == null) {
        break missingId;
      }

      id = R.id.destination_text_3;
      TextView destinationText3 = rootView.findViewById(id);
      if (destinationText3 == null) {
        break missingId;
      }

      id = R.id.destination_text_4;
      TextView destinationText4 = rootView.findViewById(id);
      if (destinationText4 == null) {
        break missingId;
      }

      id = R.id.divider;
      FrameLayout divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_1;
      FrameLayout divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      FrameLayout divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_3;
      FrameLayout divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider_4;
      FrameLayout divider4 = rootView.findViewById(id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.favoriteStopArea;
      ImageView favoriteStopArea = rootView.findViewById(id);
      if (favoriteStopArea == null) {
        break missingId;
      }

      id = R.id.line_info_layout;
      ImageView lineInfoLayout = rootView.findViewById(id);
      if (lineInfoLayout == null) {
        break missingId;
      }

      id = R.id.mode_icon_view;
      ImageView modeIconView = rootView.findViewById(id);
      if (modeIconView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.nextDepartures;
      RelativeLayout nextDepartures = rootView.findViewById(id);
      if (nextDepartures == null) {
        break missingId;
      }

      id = R.id.nextDeparturesContainer;
      RelativeLayout nextDeparturesContainer = rootView.findViewById(id);
      if (nextDeparturesContainer == null) {
        break missingId;
      }

      id = R.id.no_favorites_view;
      RelativeLayout noFavoritesView = rootView.findViewById(id);
      if (noFavoritesView == null) {
        break missingId;
      }

      id = R.id.noSchedules;
      TextView noSchedules = rootView.findViewById(id);
      if (noSchedules == null) {
        break missingId;
      }

      id = R.id.page_dot_0;
      ImageView pageDot0 = rootView.findViewById(id);
      if (pageDot0 == null) {
        break missingId;
      }

      id = R.id.page_dot_1;
      ImageView pageDot1 = rootView.findViewById(id);
      if (pageDot1 == null) {
        break missingId;
      }

      id = R.id.page_dot_2;
      ImageView pageDot2 = rootView.findViewById(id);
      if (pageDot2 == null) {
        break missingId;
      }

      id = R.id.page_dot_3;
      ImageView pageDot3 = rootView.findViewById(id);
      if (pageDot3 == null) {
        break missingId;
      }

      id = R.id.page_dot_4;
      ImageView pageDot4 = rootView.findViewById(id);
      if (pageDot4 == null) {
        break missingId;
      }

      id = R.id.page_dots;
      LinearLayout pageDots = rootView.findViewById(id);
      if (pageDots == null) {
        break missingId;
      }

      id = R.id.previousButton;
      ImageButton previousButton = rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.real_time_icon_1;
      ImageView realTimeIcon1 = rootView.findViewById(id);
      if (realTimeIcon1 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_2;
      ImageView realTimeIcon2 = rootView.findViewById(id);
      if (realTimeIcon2 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_3;
      ImageView realTimeIcon3 = rootView.findViewById(id);
      if (realTimeIcon3 == null) {
        break missingId;
      }

      id = R.id.real_time_icon_4;
      ImageView realTimeIcon4 = rootView.findViewById(id);
      if (realTimeIcon4 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_1;
      RelativeLayout realtimeLayout1 = rootView.findViewById(id);
      if (realtimeLayout1 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_2;
      RelativeLayout realtimeLayout2 = rootView.findViewById(id);
      if (realtimeLayout2 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_3;
      RelativeLayout realtimeLayout3 = rootView.findViewById(id);
      if (realtimeLayout3 == null) {
        break missingId;
      }

      id = R.id.realtime_layout_4;
      RelativeLayout realtimeLayout4 = rootView.findViewById(id);
      if (realtimeLayout4 == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      ImageButton refreshButton = rootView.findViewById(id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshDateText;
      TextView refreshDateText = rootView.findViewById(id);
      if (refreshDateText == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      id = R.id.stop_name;
      TextView stopName = rootView.findViewById(id);
      if (stopName == null) {
        break missingId;
      }

      id = R.id.time_text_1;
      TextView timeText1 = rootView.findViewById(id);
      if (timeText1 == null) {
        break missingId;
      }

      id = R.id.time_text_2;
      TextView timeText2 = rootView.findViewById(id);
      if (timeText2 == null) {
        break missingId;
      }

      id = R.id.time_text_3;
      TextView timeText3 = rootView.findViewById(id);
      if (timeText3 == null) {
        break missingId;
      }

      id = R.id.time_text_4;
      TextView timeText4 = rootView.findViewById(id);
      if (timeText4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_1;
      TextView vehicleJourneyNameText1 = rootView.findViewById(id);
      if (vehicleJourneyNameText1 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_2;
      TextView vehicleJourneyNameText2 = rootView.findViewById(id);
      if (vehicleJourneyNameText2 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_3;
      TextView vehicleJourneyNameText3 = rootView.findViewById(id);
      if (vehicleJourneyNameText3 == null) {
        break missingId;
      }

      id = R.id.vehicle_journey_name_text_4;
      TextView vehicleJourneyNameText4 = rootView.findViewById(id);
      if (vehicleJourneyNameText4 == null) {
        break missingId;
      }

      id = R.id.warning_line;
      ImageView warningLine = rootView.findViewById(id);
      if (warningLine == null) {
        break missingId;
      }

      // Reached only when all 46 lookups returned non-null. The cast of rootView happens only now,
      // so a root that is not a RelativeLayout fails after every child has been found.
      return new FavoriteWidgetBinding((RelativeLayout) rootView, destinationText1,
          destinationText2, destinationText3, destinationText4, divider, divider1,
          divider2, divider3, divider4, favoriteStopArea, lineInfoLayout, modeIconView, nextButton,
          nextDepartures, nextDeparturesContainer, noFavoritesView, noSchedules, pageDot0, pageDot1,
          pageDot2, pageDot3, pageDot4, pageDots, previousButton, realTimeIcon1, realTimeIcon2,
          realTimeIcon3, realTimeIcon4, realtimeLayout1, realtimeLayout2, realtimeLayout3,
          realtimeLayout4, refreshButton, refreshDateText, star, stopName, timeText1, timeText2,
          timeText3, timeText4, title, vehicleJourneyNameText1, vehicleJourneyNameText2,
          vehicleJourneyNameText3, vehicleJourneyNameText4, warningLine);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, e.g.
    // com.is.android:id/warning_line, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure, so a caller never gets a partly filled binding; the
    // exception type to catch is NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
