/*
 * Resolves this module's layout resource ids to their binding classes and answers the reverse
 * lookups from view tag to layout id and from property id to name. A resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 18; getDataBinder
 * switches on that number, compares the view's tag with that layout's exact "layout/<name>_0"
 * string and constructs the matching binding, throwing when the tag is absent or different.
 * getLayoutId and convertBrIdToString read two nested tables built on first use.
 * collectDependencies lists the mappers of other packages.
 */
package com.calberio.homearoundme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.databinding.AroundMeBottomSheetDetailLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeRentalAgencyBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemBikeSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemCarSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemChargingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopAreaBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemLineStopPointLinesBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkAndRideBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemPointOfSaleBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingAdBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemRideSharingStationBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemSecureBikeParkBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeBottomSheetItemZoneTodBindingImpl;
import com.calberio.homearoundme.databinding.AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key; getDataBinder
   * relies on 0 meaning the resource id belongs to no layout of this module.
   */
  private static final int LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES = 1;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK = 2;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY = 3;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION = 4;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION = 5;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION = 6;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA = 7;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT = 8;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES = 9;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK = 10;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE = 11;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE = 12;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD = 13;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK = 14;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION = 15;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMSECUREBIKEPARK = 16;

  private static final int LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD = 17;

  /**
   * The local ids run 1 to 18 without gaps and also serve as the case labels in getDataBinder, so
   * each must stay distinct and above 0.
   */
  private static final int LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES = 18;

  /**
   * Maps an R.layout resource id to its local id; sized for the eighteen entries put in the static
   * block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // A layout registered here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; without the case its views fall through the switch and getDataBinder
    // returns null instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_detail_line_stop_point_lines, LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_rental_agency, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_bike_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_car_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_charging_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_area, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_line_stop_point_lines, LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_park_and_ride, LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_point_of_sale, LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_ad, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_ride_sharing_station, LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_secure_bike_park, LAYOUT_AROUNDMEBOTTOMSHEETITEMSECUREBIKEPARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_bottom_sheet_item_zone_tod, LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines, LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not registered above yields 0, so the tag check and the switch are skipped
    // and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local, so the null check and every equals below compare
      // the same object.
      final Object tag = view.getTag();
      // The tag check comes before the switch, so an untagged view fails with RuntimeException for
      // every registered layout, whatever binding it would have produced.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so within the switch no registered
      // layout reaches the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_AROUNDMEBOTTOMSHEETDETAILLINESTOPPOINTLINES: {
          // Worked case: a view inflated from around_me_bottom_sheet_detail_line_stop_point_lines
          // gives local id 1 and must carry exactly this tag; equals is called on the literal, so
          // a tag that is not a String simply compares false and leads to the
          // IllegalArgumentException below.
          if("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0".equals(tag)) {
            return new AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(component, view);
          }
          // The message includes the received tag, so a mismatched view can be identified from the
          // exception alone.
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_detail_line_stop_point_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKEPARK: {
          // Example: local id 2 lands here; the tag
          // "layout/around_me_bottom_sheet_item_bike_park_0" builds the bike-park binding, while
          // the park layout's similar tag, "layout/around_me_bottom_sheet_item_park_0", throws.
          if("layout/around_me_bottom_sheet_item_bike_park_0".equals(tag)) {
            return new AroundMeBottomSheetItemBikeParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_park is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKERENTALAGENCY: {
          if("layout/around_me_bottom_sheet_item_bike_rental_agency_0".equals(tag)) {
            return new AroundMeBottomSheetItemBikeRentalAgencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_rental_agency is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMBIKESHARINGSTATION: {
          if("layout/around_me_bottom_sheet_item_bike_sharing_station_0".equals(tag)) {
            return new AroundMeBottomSheetItemBikeSharingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_bike_sharing_station is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMCARSHARINGSTATION: {
          if("layout/around_me_bottom_sheet_item_car_sharing_station_0".equals(tag)) {
            return new AroundMeBottomSheetItemCarSharingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_car_sharing_station is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMCHARGINGSTATION: {
          if("layout/around_me_bottom_sheet_item_charging_station_0".equals(tag)) {
            return new AroundMeBottomSheetItemChargingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_charging_station is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPAREA: {
          if("layout/around_me_bottom_sheet_item_line_stop_area_0".equals(tag)) {
            return new AroundMeBottomSheetItemLineStopAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_area is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINT: {
          if("layout/around_me_bottom_sheet_item_line_stop_point_0".equals(tag)) {
            return new AroundMeBottomSheetItemLineStopPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_point is invalid. Received: " + tag);
        }
        // Cases 8 and 9 differ only by the _lines suffix in both name and tag, so only the full
        // string comparison keeps their views apart.
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMLINESTOPPOINTLINES: {
          if("layout/around_me_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
            return new AroundMeBottomSheetItemLineStopPointLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_line_stop_point_lines is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPARK: {
          if("layout/around_me_bottom_sheet_item_park_0".equals(tag)) {
            return new AroundMeBottomSheetItemParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_park is invalid. Received: " + tag);
        }
        // The park_and_ride tag shares its start with the park tag of case 10; exact equality, not
        // a prefix match, decides which binding is built.
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPARKANDRIDE: {
          if("layout/around_me_bottom_sheet_item_park_and_ride_0".equals(tag)) {
            return new AroundMeBottomSheetItemParkAndRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_park_and_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMPOINTOFSALE: {
          if("layout/around_me_bottom_sheet_item_point_of_sale_0".equals(tag)) {
            return new AroundMeBottomSheetItemPointOfSaleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_point_of_sale is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGAD: {
          if("layout/around_me_bottom_sheet_item_ride_sharing_ad_0".equals(tag)) {
            return new AroundMeBottomSheetItemRideSharingAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGPARK: {
          if("layout/around_me_bottom_sheet_item_ride_sharing_park_0".equals(tag)) {
            return new AroundMeBottomSheetItemRideSharingParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_park is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMRIDESHARINGSTATION: {
          if("layout/around_me_bottom_sheet_item_ride_sharing_station_0".equals(tag)) {
            return new AroundMeBottomSheetItemRideSharingStationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_ride_sharing_station is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMSECUREBIKEPARK: {
          if("layout/around_me_bottom_sheet_item_secure_bike_park_0".equals(tag)) {
            return new AroundMeBottomSheetItemSecureBikeParkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_secure_bike_park is invalid. Received: " + tag);
        }
        case  LAYOUT_AROUNDMEBOTTOMSHEETITEMZONETOD: {
          if("layout/around_me_bottom_sheet_item_zone_tod_0".equals(tag)) {
            return new AroundMeBottomSheetItemZoneTodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_bottom_sheet_item_zone_tod is invalid. Received: " + tag);
        }
        // This detail layout has its own local id 18 and tag, distinct from local id 1's
        // around_me_bottom_sheet_detail_line_stop_point_lines, although the two names hold the
        // same words in another order.
        case  LAYOUT_AROUNDMEDETAILBOTTOMSHEETITEMLINESTOPPOINTLINES: {
          if("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0".equals(tag)) {
            return new AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for around_me_detail_bottom_sheet_item_line_stop_point_lines is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId maps to no local id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout only the first view's tag is checked, and only for presence; no
    // binding is built from several views, so after that check this overload returns null for all
    // eighteen layouts.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // An untagged first view still throws RuntimeException, matching the single-view overload.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, and without loading InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/around_me_bottom_sheet_item_zone_tod_0" yields
    // R.layout.around_me_bottom_sheet_item_zone_tod; an unknown tag gives null from the HashMap,
    // which the conditional turns into 0 before unboxing could throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, and that null is passed back
    // unchanged; the first call triggers InnerBrLookup's initialization.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call, in a fixed order; nothing here
   * caches or deduplicates them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the fourteen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // The data binding library's base adapters mapper comes first; the others are the same-named
    // mapper classes of other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.place.DataBinderMapperImpl());
    result.add(new com.calberio.repository.proximity.DataBinderMapperImpl());
    result.add(new com.calberio.repository.ridesharing.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.tagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.DataBinderMapperImpl());
    result.add(new com.is.android.favorites.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes a nested class on its first use, so this table is filled
   * only when convertBrIdToString first runs, and that initialization runs once even with
   * concurrent callers.
   */
  private static class InnerBrLookup {
    /**
     * Property id to name; sixteen entries with keys 0 to 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 is "_all", the id that stands for every property at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fields");
      sKeys.put(3, "firstSchedule");
      sKeys.put(4, "hideWhenWebLogin");
      sKeys.put(5, "item");
      sKeys.put(6, "line");
      sKeys.put(7, "listener");
      sKeys.put(8, "liveService");
      sKeys.put(9, "mapViewModel");
      sKeys.put(10, "mustHide");
      sKeys.put(11, "schedule");
      sKeys.put(12, "secondSchedule");
      sKeys.put(13, "thirdSchedule");
      sKeys.put(14, "title");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Same holder pattern: the tag table is built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Tag string to R.layout id, the reverse direction of the tag checks in getDataBinder; sized
     * for its eighteen entries.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must equal the string compared in the matching getDataBinder case, since both
      // sides use exact String equality; a tag changed in only one place leaves getLayoutId and
      // getDataBinder disagreeing about that layout.
      sKeys.put("layout/around_me_bottom_sheet_detail_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_detail_line_stop_point_lines);
      sKeys.put("layout/around_me_bottom_sheet_item_bike_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_park);
      sKeys.put("layout/around_me_bottom_sheet_item_bike_rental_agency_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_rental_agency);
      sKeys.put("layout/around_me_bottom_sheet_item_bike_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_bike_sharing_station);
      sKeys.put("layout/around_me_bottom_sheet_item_car_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_car_sharing_station);
      sKeys.put("layout/around_me_bottom_sheet_item_charging_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_charging_station);
      sKeys.put("layout/around_me_bottom_sheet_item_line_stop_area_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_area);
      sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_point);
      sKeys.put("layout/around_me_bottom_sheet_item_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_line_stop_point_lines);
      sKeys.put("layout/around_me_bottom_sheet_item_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_park);
      sKeys.put("layout/around_me_bottom_sheet_item_park_and_ride_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_park_and_ride);
      sKeys.put("layout/around_me_bottom_sheet_item_point_of_sale_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_point_of_sale);
      sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_ad_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_ad);
      sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_park);
      sKeys.put("layout/around_me_bottom_sheet_item_ride_sharing_station_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_ride_sharing_station);
      sKeys.put("layout/around_me_bottom_sheet_item_secure_bike_park_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_secure_bike_park);
      sKeys.put("layout/around_me_bottom_sheet_item_zone_tod_0", com.calberio.homearoundme.R.layout.around_me_bottom_sheet_item_zone_tod);
      // Last of eighteen entries, listed in the same alphabetical order as the local ids 1 to 18.
      sKeys.put("layout/around_me_detail_bottom_sheet_item_line_stop_point_lines_0", com.calberio.homearoundme.R.layout.around_me_detail_bottom_sheet_item_line_stop_point_lines);
    }
  }
}
