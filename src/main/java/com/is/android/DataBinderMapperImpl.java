/*
 * Picks and builds the data-binding class for each layout of this module, given a layout resource
 * id and an inflated root view. A static table first turns the resource id into a small number
 * from 1 to 62. A switch on that number then checks the root view's tag against one exact string
 * before constructing the binding, and a wrong tag throws. Reverse lookups turn a tag string into
 * a resource id and a binding-variable number into its name, each through a nested holder class
 * that is filled on first use. Another method returns fresh mapper instances of fifteen dependency
 * modules, so the tables here and the switch must stay in step whenever a layout is added or
 * removed.
 */
package com.is.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.is.android.databinding.AirportItemBindingImpl;
import com.is.android.databinding.AirportsFragmentBindingImpl;
import com.is.android.databinding.BikeStationAvailableItemBindingImpl;
import com.is.android.databinding.BikeStationDetailFragmentBindingImpl;
import com.is.android.databinding.BikeStationUnavailableItemBindingImpl;
import com.is.android.databinding.CarVehicleDetailInfoItemBindingImpl;
import com.is.android.databinding.ChargingStationDetailFragmentBindingImpl;
import com.is.android.databinding.ChargingStationDockItemBindingImpl;
import com.is.android.databinding.ChargingStationDockSocketItemBindingImpl;
import com.is.android.databinding.DisruptionsBoardsFragmentBindingImpl;
import com.is.android.databinding.FeaturesSettingsFragmentBindingImpl;
import com.is.android.databinding.FlightScheduleArrivalItemBindingImpl;
import com.is.android.databinding.FlightScheduleDepartureItemBindingImpl;
import com.is.android.databinding.FlightsDetailFragmentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemActiveTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemBookingBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemDisruptionsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemGuidingRoadmapBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemHeaderBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemInfoBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemJourneyBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemProposedTripsBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemRecentBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemTicketBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUnsetFavoriteBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyLiveTodBindingImpl;
import com.is.android.databinding.HomeBottomSheetItemUserJourneyTodBindingImpl;
import com.is.android.databinding.JourneyOperatorModeSettingsFragmentBindingImpl;
import com.is.android.databinding.JourneySettingsFragmentBindingImpl;
import com.is.android.databinding.LicensesItemBindingImpl;
import com.is.android.databinding.LoadingLayoutBindingImpl;
import com.is.android.databinding.MaasRidesharingAdItemBindingImpl;
import com.is.android.databinding.MenuFragmentBindingImpl;
import com.is.android.databinding.PasswordChangedFragmentBindingImpl;
import com.is.android.databinding.ProfileMenuRowBindingImpl;
import com.is.android.databinding.RealTimeFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordFragmentBindingImpl;
import com.is.android.databinding.ResetPasswordLoadingBindingImpl;
import com.is.android.databinding.RidesharingFragmentBindingImpl;
import com.is.android.databinding.RidesharingMenuItemBindingImpl;
import com.is.android.databinding.RoadmapFragmentBindingImpl;
import com.is.android.databinding.RoadmapV2BikeSharingStationViewBindingImpl;
import com.is.android.databinding.RoadmapV2TimelineItemStepNextDepartureItemBindingImpl;
import com.is.android.databinding.RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl;
import com.is.android.databinding.SettingsItemDefaultBindingImpl;
import com.is.android.databinding.SettingsItemDividerBindingImpl;
import com.is.android.databinding.SettingsItemHeaderBindingImpl;
import com.is.android.databinding.SettingsItemSeekBarBindingImpl;
import com.is.android.databinding.SettingsItemSwitchBindingImpl;
import com.is.android.databinding.SettingsItemSwitchValueBindingImpl;
import com.is.android.databinding.SettingsItemValueBindingImpl;
import com.is.android.databinding.ThematicMapFragmentBindingImpl;
import com.is.android.databinding.UsefulLinkItemListBindingImpl;
import com.is.android.databinding.UsefulLinkListFragmentBindingImpl;
import com.is.android.databinding.UserDocumentFragmentBindingImpl;
import com.is.android.databinding.UserPreferencesViewBindingImpl;
import com.is.android.databinding.UserUpdateActivityBindingImpl;
import com.is.android.databinding.UserUpdateFieldsViewBindingImpl;
import com.is.android.databinding.UserUpdatePasswordViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every lookup reads static tables that are filled once during class
 * initialisation and only read afterwards. A layout is handled fully only if it appears in three
 * places: INTERNAL_LAYOUT_ID_LOOKUP, a case of the single-view getDataBinder switch, and
 * InnerLayoutIdLookup, whose key must equal the tag string that case compares against. Leaving it
 * out of the first two makes getDataBinder return null for it, and leaving it out of the third
 * makes getLayoutId answer 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a
   * missing key, and getDataBinder treats only results above zero as known layouts. The numbers
   * run in alphabetical order of the layout resource names, from airport_item at 1 to
   * user_update_password_view at 62.
   */
  private static final int LAYOUT_AIRPORTITEM = 1;

  /**
   * Each constant is a label in the same switch, so two constants sharing a value would not
   * compile as case labels there; every number must stay distinct.
   */
  private static final int LAYOUT_AIRPORTSFRAGMENT = 2;

  private static final int LAYOUT_BIKESTATIONAVAILABLEITEM = 3;

  private static final int LAYOUT_BIKESTATIONDETAILFRAGMENT = 4;

  private static final int LAYOUT_BIKESTATIONUNAVAILABLEITEM = 5;

  private static final int LAYOUT_CARVEHICLEDETAILINFOITEM = 6;

  private static final int LAYOUT_CHARGINGSTATIONDETAILFRAGMENT = 7;

  private static final int LAYOUT_CHARGINGSTATIONDOCKITEM = 8;

  private static final int LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM = 9;

  private static final int LAYOUT_DISRUPTIONSBOARDSFRAGMENT = 10;

  private static final int LAYOUT_FEATURESSETTINGSFRAGMENT = 11;

  private static final int LAYOUT_FLIGHTSCHEDULEARRIVALITEM = 12;

  private static final int LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM = 13;

  private static final int LAYOUT_FLIGHTSDETAILFRAGMENT = 14;

  /**
   * Numbers 15 to 30 are the sixteen home_bottom_sheet_item layouts, which sit together because
   * they share that prefix in the alphabetical order.
   */
  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP = 15;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS = 16;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMBOOKING = 17;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS = 18;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE = 19;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP = 20;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMHEADER = 21;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMINFO = 22;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY = 23;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP = 24;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS = 25;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMRECENT = 26;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMTICKET = 27;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE = 28;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD = 29;

  private static final int LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD = 30;

  /**
   * These constants are private, so their values are used only by the table and the switch in this
   * class, and renumbering touches nothing outside it.
   */
  private static final int LAYOUT_JOURNEYOPERATORMODESETTINGSFRAGMENT = 31;

  private static final int LAYOUT_JOURNEYSETTINGSFRAGMENT = 32;

  private static final int LAYOUT_LICENSESITEM = 33;

  private static final int LAYOUT_LOADINGLAYOUT = 34;

  private static final int LAYOUT_MAASRIDESHARINGADITEM = 35;

  private static final int LAYOUT_MENUFRAGMENT = 36;

  private static final int LAYOUT_PASSWORDCHANGEDFRAGMENT = 37;

  private static final int LAYOUT_PROFILEMENUROW = 38;

  private static final int LAYOUT_REALTIMEFRAGMENT = 39;

  private static final int LAYOUT_RESETPASSWORDFRAGMENT = 40;

  private static final int LAYOUT_RESETPASSWORDLOADING = 41;

  private static final int LAYOUT_RIDESHARINGFRAGMENT = 42;

  private static final int LAYOUT_RIDESHARINGMENUITEM = 43;

  private static final int LAYOUT_ROADMAPFRAGMENT = 44;

  private static final int LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW = 45;

  private static final int LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM = 46;

  private static final int LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTURELAYOUT = 47;

  /**
   * Numbers 48 to 54 cover the seven settings_item layouts, from default through value.
   */
  private static final int LAYOUT_SETTINGSITEMDEFAULT = 48;

  private static final int LAYOUT_SETTINGSITEMDIVIDER = 49;

  private static final int LAYOUT_SETTINGSITEMHEADER = 50;

  private static final int LAYOUT_SETTINGSITEMSEEKBAR = 51;

  private static final int LAYOUT_SETTINGSITEMSWITCH = 52;

  private static final int LAYOUT_SETTINGSITEMSWITCHVALUE = 53;

  private static final int LAYOUT_SETTINGSITEMVALUE = 54;

  private static final int LAYOUT_THEMATICMAPFRAGMENT = 55;

  private static final int LAYOUT_USEFULLINKITEMLIST = 56;

  private static final int LAYOUT_USEFULLINKLISTFRAGMENT = 57;

  private static final int LAYOUT_USERDOCUMENTFRAGMENT = 58;

  private static final int LAYOUT_USERPREFERENCESVIEW = 59;

  private static final int LAYOUT_USERUPDATEACTIVITY = 60;

  private static final int LAYOUT_USERUPDATEFIELDSVIEW = 61;

  /**
   * The highest number, 62, equals the count of layouts, and the initial capacities of 62 in
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup match it. Those capacities only size the
   * tables up front, so a further layout would still fit, but it would need its own number, a put
   * in both tables and a switch case.
   */
  private static final int LAYOUT_USERUPDATEPASSWORDVIEW = 62;

  /**
   * Maps each R.layout resource id to one of the numbers above, so getDataBinder can switch on
   * compile-time constants. Any id that was never put here reads back as 0, a value no constant
   * uses.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(62);

  static {
    // Runs once in the static initialiser when the class loads. The order of puts does not matter,
    // but each constant from 1 to 62 must appear once; if two puts shared a resource id, the later
    // put would replace the earlier number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.airport_item, LAYOUT_AIRPORTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.airports_fragment, LAYOUT_AIRPORTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.bike_station_available_item, LAYOUT_BIKESTATIONAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.bike_station_detail_fragment, LAYOUT_BIKESTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.bike_station_unavailable_item, LAYOUT_BIKESTATIONUNAVAILABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.car_vehicle_detail_info_item, LAYOUT_CARVEHICLEDETAILINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.charging_station_detail_fragment, LAYOUT_CHARGINGSTATIONDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.charging_station_dock_item, LAYOUT_CHARGINGSTATIONDOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.charging_station_dock_socket_item, LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.disruptions_boards_fragment, LAYOUT_DISRUPTIONSBOARDSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.features_settings_fragment, LAYOUT_FEATURESSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.flight_schedule_arrival_item, LAYOUT_FLIGHTSCHEDULEARRIVALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.flight_schedule_departure_item, LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.flights_detail_fragment, LAYOUT_FLIGHTSDETAILFRAGMENT);
    // This put and the next differ only by a trailing s in the resource name and map to 15 and 16.
    // Swapping the two constants would send a view tagged
    // layout/home_bottom_sheet_item_active_trip_0 to case 16, whose tag check would then fail and
    // throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_active_trip, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_active_trips, LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_booking, LAYOUT_HOMEBOTTOMSHEETITEMBOOKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_disruptions, LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_favorite, LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_guiding_roadmap, LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_header, LAYOUT_HOMEBOTTOMSHEETITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_info, LAYOUT_HOMEBOTTOMSHEETITEMINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_journey, LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY);
    // Another singular and plural pair, proposed_trip and proposed_trips, mapped to 24 and 25; the
    // same swap would make both layouts throw on their tag checks.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_proposed_trip, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_proposed_trips, LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_recent, LAYOUT_HOMEBOTTOMSHEETITEMRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_ticket, LAYOUT_HOMEBOTTOMSHEETITEMTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_unset_favorite, LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod, LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.journey_operator_mode_settings_fragment, LAYOUT_JOURNEYOPERATORMODESETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.journey_settings_fragment, LAYOUT_JOURNEYSETTINGSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.licenses_item, LAYOUT_LICENSESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.maas_ridesharing_ad_item, LAYOUT_MAASRIDESHARINGADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.menu_fragment, LAYOUT_MENUFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.password_changed_fragment, LAYOUT_PASSWORDCHANGEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.profile_menu_row, LAYOUT_PROFILEMENUROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.real_time_fragment, LAYOUT_REALTIMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.reset_password_fragment, LAYOUT_RESETPASSWORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.reset_password_loading, LAYOUT_RESETPASSWORDLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.ridesharing_fragment, LAYOUT_RIDESHARINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.ridesharing_menu_item, LAYOUT_RIDESHARINGMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.roadmap_fragment, LAYOUT_ROADMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.roadmap_v2_bike_sharing_station_view, LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW);
    // These two resource names differ only in their last word, item versus layout, and map to 46
    // and 47.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.roadmap_v2_timeline_item_step_next_departure_item, LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.roadmap_v2_timeline_item_step_next_departure_layout, LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_default, LAYOUT_SETTINGSITEMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_divider, LAYOUT_SETTINGSITEMDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_header, LAYOUT_SETTINGSITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_seek_bar, LAYOUT_SETTINGSITEMSEEKBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_switch, LAYOUT_SETTINGSITEMSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_switch_value, LAYOUT_SETTINGSITEMSWITCHVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.settings_item_value, LAYOUT_SETTINGSITEMVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.thematic_map_fragment, LAYOUT_THEMATICMAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.useful_link_item_list, LAYOUT_USEFULLINKITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.useful_link_list_fragment, LAYOUT_USEFULLINKLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.user_document_fragment, LAYOUT_USERDOCUMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.user_preferences_view, LAYOUT_USERPREFERENCESVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.user_update_activity, LAYOUT_USERUPDATEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.user_update_fields_view, LAYOUT_USERUPDATEFIELDSVIEW);
    // After this final put the table holds 62 entries and is never changed again. Class
    // initialisation completes before any other thread can use the class, so every later reader
    // sees the full table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.is.android.R.layout.user_update_password_view, LAYOUT_USERUPDATEPASSWORDVIEW);
  }

  /**
   * Builds the binding for one inflated root view. The resource id goes through
   * INTERNAL_LAYOUT_ID_LOOKUP; an unknown id gives 0, and the method returns null without touching
   * the view. For a known id the view must carry a tag equal to the one string its case expects,
   * otherwise it throws. Example: R.layout.licenses_item maps to 33, case LAYOUT_LICENSESITEM
   * compares the tag with layout/licenses_item_0, and a match returns a new
   * LicensesItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Zero here means the id was never put into the table, because SparseIntArray.get without a
    // default returns 0 for a missing key.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the id is known, so views of layouts this mapper does not handle
    // are never required to carry a tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails here with a plain RuntimeException, before
      // the switch, so no case ever compares against a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each constant from 1 to 62 has a case, and each case either returns or throws. Control
      // therefore reaches the final return null only for ids missing from the table.
      switch(localizedLayoutId) {
        case  LAYOUT_AIRPORTITEM: {
          // The literal is on the left of equals, so a tag of another type, such as an Integer,
          // fails the match and leads to the exception below rather than a ClassCastException.
          if ("layout/airport_item_0".equals(tag)) {
            // The component and view are passed to the constructor unchanged, and this mapper
            // keeps no reference to the binding it returns; each call builds a new instance.
            return new AirportItemBindingImpl(component, view);
          }
          // The message names the layout and appends the received tag through string
          // concatenation, so tags that are not strings are shown by their toString.
          throw new IllegalArgumentException("The tag for airport_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AIRPORTSFRAGMENT: {
          // Do not confuse this with the airport_item case above. Its tag differs by the plural
          // and by the final word, and each case accepts only its own string.
          if ("layout/airports_fragment_0".equals(tag)) {
            return new AirportsFragmentBindingImpl(component, view);
          }
          // Throwing here keeps a known layout with a wrong tag apart from a layout this mapper
          // does not handle, which gets null instead.
          throw new IllegalArgumentException("The tag for airports_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONAVAILABLEITEM: {
          if ("layout/bike_station_available_item_0".equals(tag)) {
            return new BikeStationAvailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_available_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONDETAILFRAGMENT: {
          if ("layout/bike_station_detail_fragment_0".equals(tag)) {
            return new BikeStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BIKESTATIONUNAVAILABLEITEM: {
          if ("layout/bike_station_unavailable_item_0".equals(tag)) {
            return new BikeStationUnavailableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bike_station_unavailable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CARVEHICLEDETAILINFOITEM: {
          if ("layout/car_vehicle_detail_info_item_0".equals(tag)) {
            return new CarVehicleDetailInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for car_vehicle_detail_info_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDETAILFRAGMENT: {
          if ("layout/charging_station_detail_fragment_0".equals(tag)) {
            return new ChargingStationDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDOCKITEM: {
          if ("layout/charging_station_dock_item_0".equals(tag)) {
            return new ChargingStationDockItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_dock_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHARGINGSTATIONDOCKSOCKETITEM: {
          if ("layout/charging_station_dock_socket_item_0".equals(tag)) {
            return new ChargingStationDockSocketItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for charging_station_dock_socket_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DISRUPTIONSBOARDSFRAGMENT: {
          if ("layout/disruptions_boards_fragment_0".equals(tag)) {
            return new DisruptionsBoardsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disruptions_boards_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESSETTINGSFRAGMENT: {
          if ("layout/features_settings_fragment_0".equals(tag)) {
            return new FeaturesSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for features_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSCHEDULEARRIVALITEM: {
          if ("layout/flight_schedule_arrival_item_0".equals(tag)) {
            return new FlightScheduleArrivalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_schedule_arrival_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSCHEDULEDEPARTUREITEM: {
          if ("layout/flight_schedule_departure_item_0".equals(tag)) {
            return new FlightScheduleDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flight_schedule_departure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIGHTSDETAILFRAGMENT: {
          if ("layout/flights_detail_fragment_0".equals(tag)) {
            return new FlightsDetailFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flights_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIP: {
          // equals compares whole strings, so a tag ending in active_trips_0 does not match here.
          // It throws in this case instead of being passed on to case 16.
          if ("layout/home_bottom_sheet_item_active_trip_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_active_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMACTIVETRIPS: {
          // Accepts only the plural tag. A view tagged for the single active trip that reaches
          // this case throws, as in the swap described at the table.
          if ("layout/home_bottom_sheet_item_active_trips_0".equals(tag)) {
            return new HomeBottomSheetItemActiveTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_active_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMBOOKING: {
          if ("layout/home_bottom_sheet_item_booking_0".equals(tag)) {
            return new HomeBottomSheetItemBookingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMDISRUPTIONS: {
          if ("layout/home_bottom_sheet_item_disruptions_0".equals(tag)) {
            return new HomeBottomSheetItemDisruptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_disruptions is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMFAVORITE: {
          if ("layout/home_bottom_sheet_item_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMGUIDINGROADMAP: {
          if ("layout/home_bottom_sheet_item_guiding_roadmap_0".equals(tag)) {
            return new HomeBottomSheetItemGuidingRoadmapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_guiding_roadmap is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMHEADER: {
          if ("layout/home_bottom_sheet_item_header_0".equals(tag)) {
            return new HomeBottomSheetItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMINFO: {
          if ("layout/home_bottom_sheet_item_info_0".equals(tag)) {
            return new HomeBottomSheetItemInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMJOURNEY: {
          if ("layout/home_bottom_sheet_item_journey_0".equals(tag)) {
            return new HomeBottomSheetItemJourneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_journey is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIP: {
          // Same singular and plural split as the active trip pair; each of cases 24 and 25
          // accepts only its own tag.
          if ("layout/home_bottom_sheet_item_proposed_trip_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_proposed_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMPROPOSEDTRIPS: {
          if ("layout/home_bottom_sheet_item_proposed_trips_0".equals(tag)) {
            return new HomeBottomSheetItemProposedTripsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_proposed_trips is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMRECENT: {
          if ("layout/home_bottom_sheet_item_recent_0".equals(tag)) {
            return new HomeBottomSheetItemRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMTICKET: {
          if ("layout/home_bottom_sheet_item_ticket_0".equals(tag)) {
            return new HomeBottomSheetItemTicketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_ticket is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUNSETFAVORITE: {
          if ("layout/home_bottom_sheet_item_unset_favorite_0".equals(tag)) {
            return new HomeBottomSheetItemUnsetFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_unset_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYLIVETOD: {
          // The live and non-live journey tags share their prefix and suffix. A tag of
          // layout/home_bottom_sheet_item_user_journey_tod_0 arriving here fails the full-string
          // comparison and throws instead of falling back to the sibling case.
          if ("layout/home_bottom_sheet_item_user_journey_live_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyLiveTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_user_journey_live_tod is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEBOTTOMSHEETITEMUSERJOURNEYTOD: {
          // This case accepts only the non-live variant; its literal lacks the live_ segment that
          // the case above requires.
          if ("layout/home_bottom_sheet_item_user_journey_tod_0".equals(tag)) {
            return new HomeBottomSheetItemUserJourneyTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_bottom_sheet_item_user_journey_tod is invalid. Received: " + tag);
        }
        case  LAYOUT_JOURNEYOPERATORMODESETTINGSFRAGMENT: {
          if ("layout/journey_operator_mode_settings_fragment_0".equals(tag)) {
            return new JourneyOperatorModeSettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for journey_operator_mode_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_JOURNEYSETTINGSFRAGMENT: {
          if ("layout/journey_settings_fragment_0".equals(tag)) {
            return new JourneySettingsFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for journey_settings_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LICENSESITEM: {
          if ("layout/licenses_item_0".equals(tag)) {
            return new LicensesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for licenses_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MAASRIDESHARINGADITEM: {
          if ("layout/maas_ridesharing_ad_item_0".equals(tag)) {
            return new MaasRidesharingAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for maas_ridesharing_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUFRAGMENT: {
          if ("layout/menu_fragment_0".equals(tag)) {
            return new MenuFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSWORDCHANGEDFRAGMENT: {
          if ("layout/password_changed_fragment_0".equals(tag)) {
            return new PasswordChangedFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for password_changed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEMENUROW: {
          if ("layout/profile_menu_row_0".equals(tag)) {
            return new ProfileMenuRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_menu_row is invalid. Received: " + tag);
        }
        case  LAYOUT_REALTIMEFRAGMENT: {
          if ("layout/real_time_fragment_0".equals(tag)) {
            return new RealTimeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for real_time_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDFRAGMENT: {
          // The two reset_password layouts, fragment and loading, are separate numbers 40 and 41,
          // each with its own binding class and tag.
          if ("layout/reset_password_fragment_0".equals(tag)) {
            return new ResetPasswordFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESETPASSWORDLOADING: {
          if ("layout/reset_password_loading_0".equals(tag)) {
            return new ResetPasswordLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for reset_password_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDESHARINGFRAGMENT: {
          if ("layout/ridesharing_fragment_0".equals(tag)) {
            return new RidesharingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ridesharing_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RIDESHARINGMENUITEM: {
          if ("layout/ridesharing_menu_item_0".equals(tag)) {
            return new RidesharingMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ridesharing_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPFRAGMENT: {
          if ("layout/roadmap_fragment_0".equals(tag)) {
            return new RoadmapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPV2BIKESHARINGSTATIONVIEW: {
          if ("layout/roadmap_v2_bike_sharing_station_view_0".equals(tag)) {
            return new RoadmapV2BikeSharingStationViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_v2_bike_sharing_station_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTUREITEM: {
          // The tag ends with item_0; the layout sibling in the next case ends with layout_0, and
          // neither case accepts the other's tag.
          if ("layout/roadmap_v2_timeline_item_step_next_departure_item_0".equals(tag)) {
            return new RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_v2_timeline_item_step_next_departure_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROADMAPV2TIMELINEITEMSTEPNEXTDEPARTURELAYOUT: {
          if ("layout/roadmap_v2_timeline_item_step_next_departure_layout_0".equals(tag)) {
            return new RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for roadmap_v2_timeline_item_step_next_departure_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDEFAULT: {
          if ("layout/settings_item_default_0".equals(tag)) {
            return new SettingsItemDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_default is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMDIVIDER: {
          if ("layout/settings_item_divider_0".equals(tag)) {
            return new SettingsItemDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMHEADER: {
          if ("layout/settings_item_header_0".equals(tag)) {
            return new SettingsItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSEEKBAR: {
          if ("layout/settings_item_seek_bar_0".equals(tag)) {
            return new SettingsItemSeekBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_seek_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCH: {
          // settings_item_switch_0 must not be read as a prefix of settings_item_switch_value_0;
          // the comparison is exact, so each of the two cases accepts only its own string.
          if ("layout/settings_item_switch_0".equals(tag)) {
            return new SettingsItemSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMSWITCHVALUE: {
          if ("layout/settings_item_switch_value_0".equals(tag)) {
            return new SettingsItemSwitchValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_switch_value is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEMVALUE: {
          if ("layout/settings_item_value_0".equals(tag)) {
            return new SettingsItemValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item_value is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMATICMAPFRAGMENT: {
          if ("layout/thematic_map_fragment_0".equals(tag)) {
            return new ThematicMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thematic_map_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USEFULLINKITEMLIST: {
          // useful_link_item_list and useful_link_list_fragment share words in a different order
          // and are separate layouts 56 and 57.
          if ("layout/useful_link_item_list_0".equals(tag)) {
            return new UsefulLinkItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for useful_link_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_USEFULLINKLISTFRAGMENT: {
          if ("layout/useful_link_list_fragment_0".equals(tag)) {
            return new UsefulLinkListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for useful_link_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERDOCUMENTFRAGMENT: {
          if ("layout/user_document_fragment_0".equals(tag)) {
            return new UserDocumentFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_document_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_USERPREFERENCESVIEW: {
          if ("layout/user_preferences_view_0".equals(tag)) {
            return new UserPreferencesViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_preferences_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUPDATEACTIVITY: {
          if ("layout/user_update_activity_0".equals(tag)) {
            return new UserUpdateActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_update_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUPDATEFIELDSVIEW: {
          if ("layout/user_update_fields_view_0".equals(tag)) {
            return new UserUpdateFieldsViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_update_fields_view is invalid. Received: " + tag);
        }
        case  LAYOUT_USERUPDATEPASSWORDVIEW: {
          if ("layout/user_update_password_view_0".equals(tag)) {
            // The last case, for number 62; any layout added after it needs its own case here in
            // addition to the two table entries.
            return new UserUpdatePasswordViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_update_password_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is missing from INTERNAL_LAYOUT_ID_LOOKUP, because every
    // known number has a case that returns or throws.
    return null;
  }

  /**
   * Handles the form that supplies several root views. A null or empty array returns null at once,
   * so views[0] is never read out of range. For a known layout the first view must carry a tag or
   * a RuntimeException is thrown. No binding is constructed in this method, so every path that
   * does not throw returns null, for all 62 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means unknown, and an unknown id skips the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element's tag is read; later elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Only the presence of the tag is checked here, not its value.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known ones whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its layout resource id. A null tag returns 0 before the
   * map is touched, and an unknown tag also returns 0. Example: layout/settings_item_seek_bar_0
   * yields R.layout.settings_item_seek_bar, while layout/settings_item_seek_bar without the suffix
   * yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here initialises InnerLayoutIdLookup and fills its map, so the 62 string
    // keys are built only if this method is called. The Integer is unboxed only after the null
    // check, which avoids a NullPointerException for unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable number to its name through InnerBrLookup. Keys 0 to 14 are filled. Any
   * other number, including negatives and 15, returns null, because SparseArray.get without a
   * default gives null for a missing key. Example: 5 returns item and 14 returns viewModel.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // Returned as is, so callers receive null rather than an empty string for unknown numbers.
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper instance from each of fifteen
   * dependency modules. The capacity of 15 matches the number of adds, so the backing array is
   * never resized. Nothing is cached, so two calls yield distinct lists and distinct mapper
   * objects.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    // The list order is the order of these adds, so code iterating the result sees the
    // data-binding library's base adapters mapper first.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Each of these classes shares the simple name DataBinderMapperImpl with this class. They are
    // written fully qualified because an import of any of them would clash with this class's own
    // name.
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.journey.DataBinderMapperImpl());
    result.add(new com.calberio.repository.proximity.DataBinderMapperImpl());
    result.add(new com.calberio.repository.searchplace.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.tagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    // Three of the mappers live under this module's own com.is.android package tree, in the
    // favorites, nornetor and sharedextensions subpackages.
    result.add(new com.is.android.favorites.DataBinderMapperImpl());
    result.add(new com.is.android.nornetor.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    // The caller receives the ArrayList itself; changes to it do not affect later calls, which
    // build a fresh list.
    return result;
  }

  /**
   * A nested holder whose static table is filled only when the class is first used, which here
   * happens in convertBrIdToString. Until then no names are allocated.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 15 equals the number of puts below, keys 0 through 14.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(15);

    static {
      // Key 0 holds _all. The remaining names are numbered from 1 in alphabetical order, with data
      // at 1 and viewModel at 14.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fields");
      // firstSchedule, secondSchedule and thirdSchedule get 3, 11 and 12. Alphabetical numbering
      // places schedule at 10 between them, so the numbers do not follow the ordinal words.
      sKeys.put(3, "firstSchedule");
      sKeys.put(4, "hideWhenWebLogin");
      sKeys.put(5, "item");
      sKeys.put(6, "listener");
      sKeys.put(7, "liveService");
      sKeys.put(8, "mapViewModel");
      sKeys.put(9, "mustHide");
      sKeys.put(10, "schedule");
      sKeys.put(11, "secondSchedule");
      sKeys.put(12, "thirdSchedule");
      sKeys.put(13, "title");
      // The last key is 14, so a lookup of 15 or above returns null.
      sKeys.put(14, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map used only by getLayoutId. Because it is a separate nested
   * class, its 62 entries are created on the first getLayoutId call rather than when
   * DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are the exact tag strings that the switch in getDataBinder compares against. A key
     * that differed by one character from its case literal would make getLayoutId and
     * getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(62);

    static {
      // Each entry reverses one path through the other table and the switch. Tag
      // layout/airport_item_0 gives R.layout.airport_item, INTERNAL_LAYOUT_ID_LOOKUP maps that to
      // 1, and case 1 accepts the same tag.
      sKeys.put("layout/airport_item_0", com.is.android.R.layout.airport_item);
      sKeys.put("layout/airports_fragment_0", com.is.android.R.layout.airports_fragment);
      sKeys.put("layout/bike_station_available_item_0", com.is.android.R.layout.bike_station_available_item);
      sKeys.put("layout/bike_station_detail_fragment_0", com.is.android.R.layout.bike_station_detail_fragment);
      sKeys.put("layout/bike_station_unavailable_item_0", com.is.android.R.layout.bike_station_unavailable_item);
      sKeys.put("layout/car_vehicle_detail_info_item_0", com.is.android.R.layout.car_vehicle_detail_info_item);
      sKeys.put("layout/charging_station_detail_fragment_0", com.is.android.R.layout.charging_station_detail_fragment);
      sKeys.put("layout/charging_station_dock_item_0", com.is.android.R.layout.charging_station_dock_item);
      sKeys.put("layout/charging_station_dock_socket_item_0", com.is.android.R.layout.charging_station_dock_socket_item);
      sKeys.put("layout/disruptions_boards_fragment_0", com.is.android.R.layout.disruptions_boards_fragment);
      sKeys.put("layout/features_settings_fragment_0", com.is.android.R.layout.features_settings_fragment);
      sKeys.put("layout/flight_schedule_arrival_item_0", com.is.android.R.layout.flight_schedule_arrival_item);
      sKeys.put("layout/flight_schedule_departure_item_0", com.is.android.R.layout.flight_schedule_departure_item);
      sKeys.put("layout/flights_detail_fragment_0", com.is.android.R.layout.flights_detail_fragment);
      // As in the other table, the active_trip and active_trips keys differ by a single character
      // and must each point at their own resource id.
      sKeys.put("layout/home_bottom_sheet_item_active_trip_0", com.is.android.R.layout.home_bottom_sheet_item_active_trip);
      sKeys.put("layout/home_bottom_sheet_item_active_trips_0", com.is.android.R.layout.home_bottom_sheet_item_active_trips);
      sKeys.put("layout/home_bottom_sheet_item_booking_0", com.is.android.R.layout.home_bottom_sheet_item_booking);
      sKeys.put("layout/home_bottom_sheet_item_disruptions_0", com.is.android.R.layout.home_bottom_sheet_item_disruptions);
      sKeys.put("layout/home_bottom_sheet_item_favorite_0", com.is.android.R.layout.home_bottom_sheet_item_favorite);
      sKeys.put("layout/home_bottom_sheet_item_guiding_roadmap_0", com.is.android.R.layout.home_bottom_sheet_item_guiding_roadmap);
      sKeys.put("layout/home_bottom_sheet_item_header_0", com.is.android.R.layout.home_bottom_sheet_item_header);
      sKeys.put("layout/home_bottom_sheet_item_info_0", com.is.android.R.layout.home_bottom_sheet_item_info);
      sKeys.put("layout/home_bottom_sheet_item_journey_0", com.is.android.R.layout.home_bottom_sheet_item_journey);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trip_0", com.is.android.R.layout.home_bottom_sheet_item_proposed_trip);
      sKeys.put("layout/home_bottom_sheet_item_proposed_trips_0", com.is.android.R.layout.home_bottom_sheet_item_proposed_trips);
      sKeys.put("layout/home_bottom_sheet_item_recent_0", com.is.android.R.layout.home_bottom_sheet_item_recent);
      sKeys.put("layout/home_bottom_sheet_item_ticket_0", com.is.android.R.layout.home_bottom_sheet_item_ticket);
      sKeys.put("layout/home_bottom_sheet_item_unset_favorite_0", com.is.android.R.layout.home_bottom_sheet_item_unset_favorite);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_live_tod_0", com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod);
      sKeys.put("layout/home_bottom_sheet_item_user_journey_tod_0", com.is.android.R.layout.home_bottom_sheet_item_user_journey_tod);
      sKeys.put("layout/journey_operator_mode_settings_fragment_0", com.is.android.R.layout.journey_operator_mode_settings_fragment);
      sKeys.put("layout/journey_settings_fragment_0", com.is.android.R.layout.journey_settings_fragment);
      sKeys.put("layout/licenses_item_0", com.is.android.R.layout.licenses_item);
      sKeys.put("layout/loading_layout_0", com.is.android.R.layout.loading_layout);
      sKeys.put("layout/maas_ridesharing_ad_item_0", com.is.android.R.layout.maas_ridesharing_ad_item);
      sKeys.put("layout/menu_fragment_0", com.is.android.R.layout.menu_fragment);
      sKeys.put("layout/password_changed_fragment_0", com.is.android.R.layout.password_changed_fragment);
      sKeys.put("layout/profile_menu_row_0", com.is.android.R.layout.profile_menu_row);
      sKeys.put("layout/real_time_fragment_0", com.is.android.R.layout.real_time_fragment);
      sKeys.put("layout/reset_password_fragment_0", com.is.android.R.layout.reset_password_fragment);
      sKeys.put("layout/reset_password_loading_0", com.is.android.R.layout.reset_password_loading);
      sKeys.put("layout/ridesharing_fragment_0", com.is.android.R.layout.ridesharing_fragment);
      sKeys.put("layout/ridesharing_menu_item_0", com.is.android.R.layout.ridesharing_menu_item);
      sKeys.put("layout/roadmap_fragment_0", com.is.android.R.layout.roadmap_fragment);
      sKeys.put("layout/roadmap_v2_bike_sharing_station_view_0", com.is.android.R.layout.roadmap_v2_bike_sharing_station_view);
      // The keys for the two next-departure layouts differ only in the word before _0, and each
      // must point at the resource whose case literal it matches.
      sKeys.put("layout/roadmap_v2_timeline_item_step_next_departure_item_0", com.is.android.R.layout.roadmap_v2_timeline_item_step_next_departure_item);
      sKeys.put("layout/roadmap_v2_timeline_item_step_next_departure_layout_0", com.is.android.R.layout.roadmap_v2_timeline_item_step_next_departure_layout);
      sKeys.put("layout/settings_item_default_0", com.is.android.R.layout.settings_item_default);
      sKeys.put("layout/settings_item_divider_0", com.is.android.R.layout.settings_item_divider);
      sKeys.put("layout/settings_item_header_0", com.is.android.R.layout.settings_item_header);
      sKeys.put("layout/settings_item_seek_bar_0", com.is.android.R.layout.settings_item_seek_bar);
      sKeys.put("layout/settings_item_switch_0", com.is.android.R.layout.settings_item_switch);
      sKeys.put("layout/settings_item_switch_value_0", com.is.android.R.layout.settings_item_switch_value);
      sKeys.put("layout/settings_item_value_0", com.is.android.R.layout.settings_item_value);
      sKeys.put("layout/thematic_map_fragment_0", com.is.android.R.layout.thematic_map_fragment);
      sKeys.put("layout/useful_link_item_list_0", com.is.android.R.layout.useful_link_item_list);
      sKeys.put("layout/useful_link_list_fragment_0", com.is.android.R.layout.useful_link_list_fragment);
      sKeys.put("layout/user_document_fragment_0", com.is.android.R.layout.user_document_fragment);
      sKeys.put("layout/user_preferences_view_0", com.is.android.R.layout.user_preferences_view);
      sKeys.put("layout/user_update_activity_0", com.is.android.R.layout.user_update_activity);
      sKeys.put("layout/user_update_fields_view_0", com.is.android.R.layout.user_update_fields_view);
      // The final entry; the map holds 62 keys, one per layout constant, and is only read after
      // this initialiser finishes.
      sKeys.put("layout/user_update_password_view_0", com.is.android.R.layout.user_update_password_view);
    }
  }
}
