/*
 * Holds typed references to the 49 id'd views of the create_ad_fragment layout, so callers can
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods or passes an already inflated tree to bind. Both paths end in bind, which looks
 * up each view by id and hands them all to the private constructor. If any lookup fails, bind
 * throws instead of returning a partly filled object, so every public field of a returned instance
 * is non-null. The root is exposed through getRoot, as the ViewBinding interface requires.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.is.android.R;
import com.is.android.components.layouts.PricePickerLayout;
import com.is.android.views.user.profile.UserVehicleView;

/**
 * Every field is final and set once by the private constructor. A binding therefore always points
 * at the tree it was built from, and a freshly inflated tree needs a new binding.
 */
public final class CreateAdFragmentBinding implements ViewBinding {
  /**
   * The top of the inflated tree; bind casts it to RelativeLayout, so the layout's root element
   * has to be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText adCommentEditText;

  @NonNull
  public final Button adCreationJourneyRecur;

  @NonNull
  public final LinearLayout adCreationJourneyType;

  @NonNull
  public final Button adCreationJourneyUnique;

  @NonNull
  public final PricePickerLayout adCreationPricePicker;

  @NonNull
  public final TextView bypassButton;

  @NonNull
  public final CheckBox cashPayment;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final AppCompatCheckBox checkboxAvoidTolls;

  @NonNull
  public final AppCompatCheckBox checkboxMatchingNotifications;

  @NonNull
  public final AppCompatCheckBox checkboxVisibleToCommunityOnly;

  @NonNull
  public final LinearLayout choosePaymentModeLayout;

  @NonNull
  public final Button createAdButton;

  @NonNull
  public final TextView destination;

  /**
   * Typed as plain View, so any view class under this id (and under divider1 below) satisfies the
   * lookup.
   */
  @NonNull
  public final View divider0;

  @NonNull
  public final View divider1;

  @NonNull
  public final RadioButton fixedHours;

  @NonNull
  public final CheckBox freeRide;

  @NonNull
  public final TextView hourOutward;

  @NonNull
  public final TextView hourReturn;

  @NonNull
  public final TextView infosActions;

  @NonNull
  public final LinearLayout infosActionsPanel;

  @NonNull
  public final LinearLayout optionsContainer;

  @NonNull
  public final TextView origin;

  @NonNull
  public final LinearLayout originDestination;

  @NonNull
  public final LinearLayout paymentModes;

  @NonNull
  public final LinearLayout price;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final RelativeLayout regularJourneyContainer;

  @NonNull
  public final RelativeLayout schedulesOutward;

  @NonNull
  public final RelativeLayout schedulesReturn;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TableLayout selectDays;

  @NonNull
  public final TableLayout selectHourOutward;

  @NonNull
  public final TableLayout selectHourReturn;

  @NonNull
  public final RadioGroup selectTypeHours;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleR;

  @NonNull
  public final RelativeLayout uniqueJourneyContainer;

  @NonNull
  public final TextView uniqueJourneyDate;

  @NonNull
  public final RelativeLayout uniqueJourneyDateContainer;

  @NonNull
  public final TextView uniqueJourneyHourOutward;

  @NonNull
  public final TextView uniqueJourneyOutwardTitle;

  @NonNull
  public final RelativeLayout uniqueJourneySchedulesOutward;

  @NonNull
  public final UserVehicleView userVehicleView;

  @NonNull
  public final RadioButton variableHours;

  @NonNull
  public final LinearLayout vehiclesContainer;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null. Several parameters share a type, so swapping two arguments in bind's final call would
   * still compile but would wire the wrong view to a field; the two lists must stay in the same
   * order.
   */
  private CreateAdFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText adCommentEditText, @NonNull Button adCreationJourneyRecur,
      @NonNull LinearLayout adCreationJourneyType, @NonNull Button adCreationJourneyUnique,
      @NonNull PricePickerLayout adCreationPricePicker, @NonNull TextView bypassButton,
      @NonNull CheckBox cashPayment, @NonNull CheckBox cb,
      @NonNull AppCompatCheckBox checkboxAvoidTolls,
      @NonNull AppCompatCheckBox checkboxMatchingNotifications,
      @NonNull AppCompatCheckBox checkboxVisibleToCommunityOnly,
      @NonNull LinearLayout choosePaymentModeLayout, @NonNull Button createAdButton,
      @NonNull TextView destination, @NonNull View divider0, @NonNull View divider1,
      @NonNull RadioButton fixedHours, @NonNull CheckBox freeRide, @NonNull TextView hourOutward,
      @NonNull TextView hourReturn, @NonNull TextView infosActions,
      @NonNull LinearLayout infosActionsPanel, @NonNull LinearLayout optionsContainer,
      @NonNull TextView origin, @NonNull LinearLayout originDestination,
      @NonNull LinearLayout paymentModes, @NonNull LinearLayout price,
      @NonNull LinearLayout priceContainer, @NonNull RelativeLayout regularJourneyContainer,
      @NonNull RelativeLayout schedulesOutward, @NonNull RelativeLayout schedulesReturn,
      @NonNull NestedScrollView scroll, @NonNull TableLayout selectDays,
      @NonNull TableLayout selectHourOutward, @NonNull TableLayout selectHourReturn,
      @NonNull RadioGroup selectTypeHours, @NonNull TabLayout tabLayout,
      @NonNull TextView textView4, @NonNull TextView title, @NonNull TextView titleR,
      @NonNull RelativeLayout uniqueJourneyContainer, @NonNull TextView uniqueJourneyDate,
      @NonNull RelativeLayout uniqueJourneyDateContainer,
      @NonNull TextView uniqueJourneyHourOutward, @NonNull TextView uniqueJourneyOutwardTitle,
      @NonNull RelativeLayout uniqueJourneySchedulesOutward,
      @NonNull UserVehicleView userVehicleView, @NonNull RadioButton variableHours,
      @NonNull LinearLayout vehiclesContainer) {
    // Only stores references; nothing in the views is read or changed, so construction has no
    // effect on what is displayed.
    this.rootView = rootView;
    this.adCommentEditText = adCommentEditText;
    this.adCreationJourneyRecur = adCreationJourneyRecur;
    this.adCreationJourneyType = adCreationJourneyType;
    this.adCreationJourneyUnique = adCreationJourneyUnique;
    this.adCreationPricePicker = adCreationPricePicker;
    this.bypassButton = bypassButton;
    this.cashPayment = cashPayment;
    this.cb = cb;
    this.checkboxAvoidTolls = checkboxAvoidTolls;
    this.checkboxMatchingNotifications = checkboxMatchingNotifications;
    this.checkboxVisibleToCommunityOnly = checkboxVisibleToCommunityOnly;
    this.choosePaymentModeLayout = choosePaymentModeLayout;
    this.createAdButton = createAdButton;
    this.destination = destination;
    this.divider0 = divider0;
    this.divider1 = divider1;
    this.fixedHours = fixedHours;
    this.freeRide = freeRide;
    this.hourOutward = hourOutward;
    this.hourReturn = hourReturn;
    this.infosActions = infosActions;
    this.infosActionsPanel = infosActionsPanel;
    this.optionsContainer = optionsContainer;
    this.origin = origin;
    this.originDestination = originDestination;
    this.paymentModes = paymentModes;
    this.price = price;
    this.priceContainer = priceContainer;
    this.regularJourneyContainer = regularJourneyContainer;
    this.schedulesOutward = schedulesOutward;
    this.schedulesReturn = schedulesReturn;
    this.scroll = scroll;
    this.selectDays = selectDays;
    this.selectHourOutward = selectHourOutward;
    this.selectHourReturn = selectHourReturn;
    this.selectTypeHours = selectTypeHours;
    this.tabLayout = tabLayout;
    this.textView4 = textView4;
    this.title = title;
    this.titleR = titleR;
    this.uniqueJourneyContainer = uniqueJourneyContainer;
    this.uniqueJourneyDate = uniqueJourneyDate;
    this.uniqueJourneyDateContainer = uniqueJourneyDateContainer;
    this.uniqueJourneyHourOutward = uniqueJourneyHourOutward;
    this.uniqueJourneyOutwardTitle = uniqueJourneyOutwardTitle;
    this.uniqueJourneySchedulesOutward = uniqueJourneySchedulesOutward;
    this.userVehicleView = userVehicleView;
    this.variableHours = variableHours;
    this.vehiclesContainer = vehiclesContainer;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, not a new view; this is the view a
   * caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes get no parent
   * to be resolved against, and the caller must add the root to a container itself.
   */
  @NonNull
  public static CreateAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is passed to the inflater only so the root's layout attributes
   * become LayoutParams suited to that parent; false is passed so the inflater itself never
   * attaches.
   */
  @NonNull
  public static CreateAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_ad_fragment, parent, false);
    // Attaching here, rather than through the inflater's own flag, keeps the inflater's return
    // value equal to the layout's root, which bind needs for its lookups and its cast. When
    // attachToParent is true, parent has to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already added to parent before bind runs, so if bind throws for a missing view,
    // the root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree. Each id is looked up with findViewById, which searches
   * rootView and its descendants, in the order of the fields. The first id that finds nothing ends
   * the search, and only that id is reported, even when others are also missing. Each result is
   * assigned to a variable of the field's type, so a view of another class under the same id
   * throws ClassCastException rather than being reported as missing.
   */
  @NonNull
  public static CreateAdFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // The labeled block works as a forward jump: a break skips the remaining lookups and the
    // return, landing on the error code after the block. Only a complete run of lookups reaches
    // the return.
    missingId: {
      // Example: if the layout lacked the comment field, this first lookup returns null and the
      // break leaves id at R.id.adCommentEditText. The exception then names that resource without
      // any further lookup being made.
      id = R.id.adCommentEditText;
      EditText adCommentEditText = rootView.findViewById(id);
      if (adCommentEditText == null) {
        break missingId;
      }

      id = R.id.ad_creation_journey_recur;
      Button adCreationJourneyRecur = rootView.findViewById(id);
      if (adCreationJourneyRecur == null) {
        break missingId;
      }

      id = R.id.ad_creation_journey_type;
      LinearLayout adCreationJourneyType = rootView.findViewById(id);
      if (adCreationJourneyType == null) {
        break missingId;
      }

      id = R.id.ad_creation_journey_unique;
      Button adCreationJourneyUnique = rootView.findViewById(id);
      if (adCreationJourneyUnique == null) {
        break missingId;
      }

      id = R.id.ad_creation_price_picker;
      // The declared type is a project class, so the element under this id must be a
      // PricePickerLayout or a subclass, else the assignment throws ClassCastException.
      PricePickerLayout adCreationPricePicker = rootView.findViewById(id);
      if (adCreationPricePicker == null) {
        break missingId;
      }

      id = R.id.bypassButton;
      TextView bypassButton = rootView.findViewById(id);
      if (bypassButton == null) {
        break missingId;
      }

      id = R.id.cashPayment;
      CheckBox cashPayment = rootView.findViewById(id);
      if (cashPayment == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.checkbox_avoid_tolls;
      AppCompatCheckBox checkboxAvoidTolls = rootView.findViewById(id);
      if (checkboxAvoidTolls == null) {
        break missingId;
      }

      id = R.id.checkbox_matching_notifications;
      AppCompatCheckBox checkboxMatchingNotifications = rootView.findViewById(id);
      if (checkboxMatchingNotifications == null) {
        break missingId;
      }

      id = R.id.checkbox_visible_to_community_only;
      AppCompatCheckBox checkboxVisibleToCommunityOnly = rootView.findViewById(id);
      if (checkboxVisibleToCommunityOnly == null) {
        break missingId;
      }

      id = R.id.choose_payment_mode_layout;
      LinearLayout choosePaymentModeLayout = rootView.findViewById(id);
      if (choosePaymentModeLayout == null) {
        break missingId;
      }

      id = R.id.createAdButton;
      Button createAdButton = rootView.findViewById(id);
      if (createAdButton == null) {
        break missingId;
      }

      id = R.id.destination;
      TextView destination = rootView.findViewById(id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.divider0;
      View divider0 = rootView.findViewById(id);
      if (divider0 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.fixedHours;
      RadioButton fixedHours = rootView.findViewById(id);
      if (fixedHours == null) {
        break missingId;
      }

      id = R.id.freeRide;
      CheckBox freeRide = rootView.findViewById(id);
      if (freeRide == null) {
        break missingId;
      }

      id = R.id.hourOutward;
      TextView hourOutward = rootView.findViewById(id);
      if (hourOutward == null) {
        break missingId;
      }

      id = R.id.hourReturn;
      TextView hourReturn = rootView.findViewById(id);
      if (hourReturn == null) {
        break missingId;
      }

      id = R.id.infos_actions;
      TextView infosActions = rootView.findViewById(id);
      if (infosActions == null) {
        break missingId;
      }

      id = R.id.infos_actions_panel;
      LinearLayout infosActionsPanel = rootView.findViewById(id);
      if (infosActionsPanel == null) {
        break missingId;
      }

      id = R.id.optionsContainer;
      LinearLayout optionsContainer = rootView.findViewById(id);
      if (optionsContainer == null) {
        break missingId;
      }

      id = R.id.origin;
      TextView origin = rootView.findViewById(id);
      if (origin == null) {
        break missingId;
      }

      id = R.id.origin_destination;
      LinearLayout originDestination = rootView.findViewById(id);
      if (originDestination == null) {
        break missingId;
      }

      id = R.id.paymentModes;
      LinearLayout paymentModes = rootView.findViewById(id);
      if (paymentModes == null) {
        break missingId;
      }

      id = R.id.price;
      LinearLayout price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceContainer;
      LinearLayout priceContainer = rootView.findViewById(id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.regular_journey_container;
      RelativeLayout regularJourneyContainer = rootView.findViewById(id);
      if (regularJourneyContainer == null) {
        break missingId;
      }

      id = R.id.schedulesOutward;
      RelativeLayout schedulesOutward = rootView.findViewById(id);
      if (schedulesOutward == null) {
        break missingId;
      }

      id = R.id.schedulesReturn;
      RelativeLayout schedulesReturn = rootView.findViewById(id);
      if (schedulesReturn == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selectDays;
      TableLayout selectDays = rootView.findViewById(id);
      if (selectDays == null) {
        break missingId;
      }

      id = R.id.selectHourOutward;
      TableLayout selectHourOutward = rootView.findViewById(id);
      if (selectHourOutward == null) {
        break missingId;
      }

      id = R.id.selectHourReturn;
      TableLayout selectHourReturn = rootView.findViewById(id);
      if (selectHourReturn == null) {
        break missingId;
      }

      id = R.id.selectTypeHours;
      RadioGroup selectTypeHours = rootView.findViewById(id);
      if (selectTypeHours == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleR;
      TextView titleR = rootView.findViewById(id);
      if (titleR == null) {
        break missingId;
      }

      id = R.id.unique_journey_container;
      RelativeLayout uniqueJourneyContainer = rootView.findViewById(id);
      if (uniqueJourneyContainer == null) {
        break missingId;
      }

      id = R.id.unique_journey_date;
      TextView uniqueJourneyDate = rootView.findViewById(id);
      if (uniqueJourneyDate == null) {
        break missingId;
      }

      id = R.id.unique_journey_date_container;
      RelativeLayout uniqueJourneyDateContainer = rootView.findViewById(id);
      if (uniqueJourneyDateContainer == null) {
        break missingId;
      }

      id = R.id.unique_journey_hourOutward;
      TextView uniqueJourneyHourOutward = rootView.findViewById(id);
      if (uniqueJourneyHourOutward == null) {
        break missingId;
      }

      id = R.id.unique_journey_outward_title;
      TextView uniqueJourneyOutwardTitle = rootView.findViewById(id);
      if (uniqueJourneyOutwardTitle == null) {
        break missingId;
      }

      id = R.id.unique_journey_schedulesOutward;
      RelativeLayout uniqueJourneySchedulesOutward = rootView.findViewById(id);
      if (uniqueJourneySchedulesOutward == null) {
        break missingId;
      }

      id = R.id.user_vehicle_view;
      // As with the price picker, this is a project view type: the element must be a
      // UserVehicleView or a subclass of it.
      UserVehicleView userVehicleView = rootView.findViewById(id);
      if (userVehicleView == null) {
        break missingId;
      }

      id = R.id.variableHours;
      RadioButton variableHours = rootView.findViewById(id);
      if (variableHours == null) {
        break missingId;
      }

      id = R.id.vehicles_container;
      LinearLayout vehiclesContainer = rootView.findViewById(id);
      if (vehiclesContainer == null) {
        break missingId;
      }

      // Reached only after all 49 lookups succeed. The cast assumes the root element is a
      // RelativeLayout; a different root class throws ClassCastException here even though every
      // child was found. The argument order mirrors the constructor's parameter list.
      return new CreateAdFragmentBinding((RelativeLayout) rootView, adCommentEditText,
          adCreationJourneyRecur, adCreationJourneyType, adCreationJourneyUnique,
          adCreationPricePicker, bypassButton, cashPayment, cb, checkboxAvoidTolls,
          checkboxMatchingNotifications, checkboxVisibleToCommunityOnly, choosePaymentModeLayout,
          createAdButton, destination, divider0, divider1, fixedHours, freeRide, hourOutward,
          hourReturn, infosActions, infosActionsPanel, optionsContainer, origin, originDestination,
          paymentModes, price, priceContainer, regularJourneyContainer, schedulesOutward,
          schedulesReturn, scroll, selectDays, selectHourOutward, selectHourReturn, selectTypeHours,
          tabLayout, textView4, title, titleR, uniqueJourneyContainer, uniqueJourneyDate,
          uniqueJourneyDateContainer, uniqueJourneyHourOutward, uniqueJourneyOutwardTitle,
          uniqueJourneySchedulesOutward, userVehicleView, variableHours, vehiclesContainer);
    }
    // getResourceName turns the numeric id into its full name, in the form package:id/entry, so
    // the message points at a layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resolved name is appended to a fixed prefix and thrown as a NullPointerException. No
    // binding is returned, so callers get either every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
