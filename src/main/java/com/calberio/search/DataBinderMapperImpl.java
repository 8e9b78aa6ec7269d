/*
 * Data binding mapper for the search module's five layouts: it turns a layout resource id and a
 * tagged root view into the matching generated binding, reverses a root tag into its layout id,
 * names binding variable ids, and lists the mappers of the modules this one depends on. Layout ids
 * are first translated through INTERNAL_LAYOUT_ID_LOOKUP into small local indexes that drive the
 * switch. Layouts outside this module give null or 0, not an error.
 */
package com.calberio.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.search.databinding.SearchActivityBindingImpl;
import com.calberio.search.databinding.SearchItemHeaderBindingImpl;
import com.calberio.search.databinding.SearchItemNoResutsBindingImpl;
import com.calberio.search.databinding.SearchItemPlaceBindingImpl;
import com.calberio.search.databinding.SearchItemUserPositionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 can
   * only mean a layout outside this module.
   */
  private static final int LAYOUT_SEARCHACTIVITY = 1;

  private static final int LAYOUT_SEARCHITEMHEADER = 2;

  private static final int LAYOUT_SEARCHITEMNORESUTS = 3;

  private static final int LAYOUT_SEARCHITEMPLACE = 4;

  private static final int LAYOUT_SEARCHITEMUSERPOSITION = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_header, LAYOUT_SEARCHITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_no_resuts, LAYOUT_SEARCHITEMNORESUTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_place, LAYOUT_SEARCHITEMPLACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_item_user_position, LAYOUT_SEARCHITEMUSERPOSITION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example R.layout.search_item_place maps to 4, while a layout from another module maps to
    // 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be bound, so this fails with an exception
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_SEARCHACTIVITY: {
          // The tag must equal the expected string exactly; any other value throws
          // IllegalArgumentException naming the tag received.
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMHEADER: {
          if ("layout/search_item_header_0".equals(tag)) {
            return new SearchItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMNORESUTS: {
          if ("layout/search_item_no_resuts_0".equals(tag)) {
            return new SearchItemNoResutsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_no_resuts is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMPLACE: {
          if ("layout/search_item_place_0".equals(tag)) {
            return new SearchItemPlaceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_place is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHITEMUSERPOSITION: {
          if ("layout/search_item_user_position_0".equals(tag)) {
            return new SearchItemUserPositionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_item_user_position is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This multi-root variant returns null on null or empty input and never builds a binding for
    // these layouts; it only requires that the first view of a known layout carries a tag.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one missing from InnerLayoutIdLookup, yields 0, the same value the local
    // lookup uses for an unknown layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id missing from InnerBrLookup; for example 2 gives
    // "title" and 4 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calberio.core.DataBinderMapperImpl());
    result.add(new com.calberio.log.DataBinderMapperImpl());
    result.add(new com.calberio.model.core.DataBinderMapperImpl());
    result.add(new com.calberio.model.search.DataBinderMapperImpl());
    result.add(new com.calberio.repository.searchplace.DataBinderMapperImpl());
    result.add(new com.calberio.sdk.DataBinderMapperImpl());
    result.add(new com.calberio.tagmanager.DataBinderMapperImpl());
    result.add(new com.is.android.favorites.DataBinderMapperImpl());
    result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
    result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes a nested holder class only on first access, so this map and the one below
   * are built only when convertBrIdToString or getLayoutId is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "title");
      sKeys.put(3, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      // Keys are the root tags checked in getDataBinder, mapped back to the resource ids used in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_item_header_0", R.layout.search_item_header);
      sKeys.put("layout/search_item_no_resuts_0", R.layout.search_item_no_resuts);
      sKeys.put("layout/search_item_place_0", R.layout.search_item_place);
      sKeys.put("layout/search_item_user_position_0", R.layout.search_item_user_position);
    }
  }
}
