/*
 * Turns a layout resource id plus an inflated view into the binding object for that layout, for
 * the sixteen layouts this module declares. A resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 16, which picks a switch case. That case
 * checks the view's tag against the one string it expects before constructing the binding.
 * getLayoutId runs the other way, from tag to resource id, through InnerLayoutIdLookup, so both
 * tables and the switch must list the same layouts. Unknown ids yield null or 0, and
 * collectDependencies supplies further mappers from the listed packages.
 */
package com.calberio.route;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.databinding.AvailableDriverItemLayoutBindingImpl;
import com.calberio.route.databinding.AvailableTaxiFragmentBindingImpl;
import com.calberio.route.databinding.ResultFragmentBindingImpl;
import com.calberio.route.databinding.ResultItemBindingImpl;
import com.calberio.route.databinding.ResultItemDefaultLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemLineLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemOperatorLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdBindingImpl;
import com.calberio.route.databinding.ResultItemRidesharingAdDynamicBindingImpl;
import com.calberio.route.databinding.ResultItemSectionBindingImpl;
import com.calberio.route.databinding.ResultItemTaxiLayoutBindingImpl;
import com.calberio.route.databinding.ResultItemVtcOperatorLayoutBindingImpl;
import com.calberio.route.databinding.RouteFragmentBindingImpl;
import com.calberio.route.databinding.RouteJourneyInfoViewBindingImpl;
import com.calberio.route.databinding.RouteToolbarBindingImpl;
import com.calberio.route.databinding.ViaFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for each layout, 1 to 16. They must stay above zero because getDataBinder reads
   * 0 from the lookup as "not one of these layouts", so a layout numbered 0 would never be bound.
   */
  private static final int LAYOUT_AVAILABLEDRIVERITEMLAYOUT = 1;

  private static final int LAYOUT_AVAILABLETAXIFRAGMENT = 2;

  private static final int LAYOUT_RESULTFRAGMENT = 3;

  private static final int LAYOUT_RESULTITEM = 4;

  private static final int LAYOUT_RESULTITEMDEFAULTLAYOUT = 5;

  private static final int LAYOUT_RESULTITEMLINELAYOUT = 6;

  private static final int LAYOUT_RESULTITEMOPERATORLAYOUT = 7;

  private static final int LAYOUT_RESULTITEMRIDESHARINGAD = 8;

  private static final int LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC = 9;

  private static final int LAYOUT_RESULTITEMSECTION = 10;

  private static final int LAYOUT_RESULTITEMTAXILAYOUT = 11;

  private static final int LAYOUT_RESULTITEMVTCOPERATORLAYOUT = 12;

  private static final int LAYOUT_ROUTEFRAGMENT = 13;

  private static final int LAYOUT_ROUTEJOURNEYINFOVIEW = 14;

  private static final int LAYOUT_ROUTETOOLBAR = 15;

  private static final int LAYOUT_VIAFRAGMENT = 16;

  /**
   * Maps R.layout resource ids to the local numbers above, sized 16 for the sixteen entries. A
   * resource id with no entry reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Adding a layout means adding an entry here, a constant, a switch case in getDataBinder and a
    // tag in InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for that
    // layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.available_driver_item_layout, LAYOUT_AVAILABLEDRIVERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.available_taxi_fragment, LAYOUT_AVAILABLETAXIFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_fragment, LAYOUT_RESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item, LAYOUT_RESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_default_layout, LAYOUT_RESULTITEMDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_line_layout, LAYOUT_RESULTITEMLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_operator_layout, LAYOUT_RESULTITEMOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_ridesharing_ad, LAYOUT_RESULTITEMRIDESHARINGAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_ridesharing_ad_dynamic, LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_section, LAYOUT_RESULTITEMSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_taxi_layout, LAYOUT_RESULTITEMTAXILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.result_item_vtc_operator_layout, LAYOUT_RESULTITEMVTCOPERATORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_fragment, LAYOUT_ROUTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_journey_info_view, LAYOUT_ROUTEJOURNEYINFOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.route_toolbar, LAYOUT_ROUTETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calberio.route.R.layout.via_fragment, LAYOUT_VIAFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, which the next check treats as unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so an untagged view for a
      // foreign layout still gets null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and either constructs that layout's binding class
      // or throws, naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_AVAILABLEDRIVERITEMLAYOUT: {
          // The match is exact and calls equals on the literal, so a tag of another type, such as
          // an Integer, fails the match and reaches the throw instead of causing a cast error.
          if("layout/available_driver_item_layout_0".equals(tag)) {
            return new AvailableDriverItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_driver_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AVAILABLETAXIFRAGMENT: {
          if("layout/available_taxi_fragment_0".equals(tag)) {
            return new AvailableTaxiFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for available_taxi_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTFRAGMENT: {
          if("layout/result_fragment_0".equals(tag)) {
            return new ResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEM: {
          if("layout/result_item_0".equals(tag)) {
            return new ResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMDEFAULTLAYOUT: {
          if("layout/result_item_default_layout_0".equals(tag)) {
            return new ResultItemDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMLINELAYOUT: {
          if("layout/result_item_line_layout_0".equals(tag)) {
            return new ResultItemLineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_line_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMOPERATORLAYOUT: {
          if("layout/result_item_operator_layout_0".equals(tag)) {
            return new ResultItemOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGAD: {
          if("layout/result_item_ridesharing_ad_0".equals(tag)) {
            return new ResultItemRidesharingAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMRIDESHARINGADDYNAMIC: {
          if("layout/result_item_ridesharing_ad_dynamic_0".equals(tag)) {
            return new ResultItemRidesharingAdDynamicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_ridesharing_ad_dynamic is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMSECTION: {
          if("layout/result_item_section_0".equals(tag)) {
            return new ResultItemSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_section is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMTAXILAYOUT: {
          if("layout/result_item_taxi_layout_0".equals(tag)) {
            return new ResultItemTaxiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_taxi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RESULTITEMVTCOPERATORLAYOUT: {
          if("layout/result_item_vtc_operator_layout_0".equals(tag)) {
            return new ResultItemVtcOperatorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for result_item_vtc_operator_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEFRAGMENT: {
          if("layout/route_fragment_0".equals(tag)) {
            return new RouteFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTEJOURNEYINFOVIEW: {
          if("layout/route_journey_info_view_0".equals(tag)) {
            return new RouteJourneyInfoViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_journey_info_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ROUTETOOLBAR: {
          if("layout/route_toolbar_0".equals(tag)) {
            return new RouteToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for route_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIAFRAGMENT: {
          if("layout/via_fragment_0".equals(tag)) {
            return new ViaFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for via_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every id from 1 to 16 has a case that either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below against a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout is listed in this switch, so every id, known or not, ends at the null below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    if(tmpVal == null) {
      return 0;
    }
    // Unboxes the Integer, which the null check above keeps from throwing.
    return tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.repository.journey.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.tagmanager.DataBinderMapperImpl());
    result.add(new com.calberio.webservice.core.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the id-to-name table in a nested class. It is then built only when convertBrIdToString
   * first touches it, under Java's rule that a class is initialised on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // These ids and names form this mapper's own table, and they are what convertBrIdToString
      // reports.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "item");
      sKeys.put(3, "section");
      sKeys.put(4, "title");
      sKeys.put(5, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Tag-to-resource-id table used by getLayoutId. Its tag strings must match the literals tested
     * in getDataBinder, or a layout could be bound but not found by its tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      sKeys.put("layout/available_driver_item_layout_0", com.calberio.route.R.layout.available_driver_item_layout);
      sKeys.put("layout/available_taxi_fragment_0", com.calberio.route.R.layout.available_taxi_fragment);
      sKeys.put("layout/result_fragment_0", com.calberio.route.R.layout.result_fragment);
      sKeys.put("layout/result_item_0", com.calberio.route.R.layout.result_item);
      sKeys.put("layout/result_item_default_layout_0", com.calberio.route.R.layout.result_item_default_layout);
      sKeys.put("layout/result_item_line_layout_0", com.calberio.route.R.layout.result_item_line_layout);
      sKeys.put("layout/result_item_operator_layout_0", com.calberio.route.R.layout.result_item_operator_layout);
      sKeys.put("layout/result_item_ridesharing_ad_0", com.calberio.route.R.layout.result_item_ridesharing_ad);
      sKeys.put("layout/result_item_ridesharing_ad_dynamic_0", com.calberio.route.R.layout.result_item_ridesharing_ad_dynamic);
      sKeys.put("layout/result_item_section_0", com.calberio.route.R.layout.result_item_section);
      sKeys.put("layout/result_item_taxi_layout_0", com.calberio.route.R.layout.result_item_taxi_layout);
      sKeys.put("layout/result_item_vtc_operator_layout_0", com.calberio.route.R.layout.result_item_vtc_operator_layout);
      sKeys.put("layout/route_fragment_0", com.calberio.route.R.layout.route_fragment);
      sKeys.put("layout/route_journey_info_view_0", com.calberio.route.R.layout.route_journey_info_view);
      sKeys.put("layout/route_toolbar_0", com.calberio.route.R.layout.route_toolbar);
      sKeys.put("layout/via_fragment_0", com.calberio.route.R.layout.via_fragment);
    }
  }
}
