/*
 * Maps this module's layout resources to their binding classes for the data-binding library. A
 * layout id is first turned into a local number from 1 to 7 through INTERNAL_LAYOUT_ID_LOOKUP. The
 * view's tag is then checked against the expected tag string before the matching binding class is
 * built. Layouts not listed here give null or 0, so the library can ask the mappers returned by
 * collectDependencies instead. All lookup tables are static and are filled once in static
 * initialisers.
 */
package com.calberio.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.databinding.BottomSheetDetailModularBindingImpl;
import com.calberio.core.databinding.BottomSheetMenuItemBindingImpl;
import com.calberio.core.databinding.CoreFragmentBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockFullwidthBindingImpl;
import com.calberio.core.databinding.DetailInfoBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoHorizontalBlockLayoutBindingImpl;
import com.calberio.core.databinding.DetailInfoImagesBlockLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BOTTOMSHEETDETAILMODULAR = 1;
    private static final int LAYOUT_BOTTOMSHEETMENUITEM = 2;
    private static final int LAYOUT_COREFRAGMENT = 3;
    private static final int LAYOUT_DETAILINFOBLOCKFULLWIDTH = 4;
    private static final int LAYOUT_DETAILINFOBLOCKLAYOUT = 5;
    private static final int LAYOUT_DETAILINFOHORIZONTALBLOCKLAYOUT = 6;
    private static final int LAYOUT_DETAILINFOIMAGESBLOCKLAYOUT = 7;
    /**
     * Keys are R.layout ids and values are the LAYOUT_* numbers above; SparseIntArray.get returns
     * 0 for a missing key, and getDataBinder reads 0 as a layout this class does not handle.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        // Example: R.layout.core_fragment maps to 3, so getDataBinder takes case 3 and builds
        // CoreFragmentBindingImpl when the tag reads layout/core_fragment_0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_detail_modular, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_menu_item, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.core_fragment, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_block_fullwidth, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_block_layout, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_horizontal_block_layout, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.detail_info_images_block_layout, 7);
    }

    private static class InnerBrLookup {
        /**
         * This class keeps its own table of four ids to variable names, read only by
         * convertBrIdToString; any id outside 0 to 3 gives null.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "data");
            sKeys.put(2, "title");
            sKeys.put(3, "viewModel");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Unknown layouts give 0 and fall through to the final return null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose view has no tag is a hard error, because the tag is what
            // confirms which layout was inflated.
            if (tag != null) {
                // Each case accepts exactly one tag string, the same one stored in
                // InnerLayoutIdLookup; any other tag throws IllegalArgumentException naming the
                // layout and the tag that was received.
                switch (localizedLayoutId) {
                    case 1:
                        if ("layout/bottom_sheet_detail_modular_0".equals(tag)) {
                            return new BottomSheetDetailModularBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_detail_modular is invalid. Received: " + tag);
                    case 2:
                        if ("layout/bottom_sheet_menu_item_0".equals(tag)) {
                            return new BottomSheetMenuItemBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_menu_item is invalid. Received: " + tag);
                    case 3:
                        if ("layout/core_fragment_0".equals(tag)) {
                            return new CoreFragmentBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for core_fragment is invalid. Received: " + tag);
                    case 4:
                        if ("layout/detail_info_block_fullwidth_0".equals(tag)) {
                            return new DetailInfoBlockFullwidthBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for detail_info_block_fullwidth is invalid. Received: " + tag);
                    case 5:
                        if ("layout/detail_info_block_layout_0".equals(tag)) {
                            return new DetailInfoBlockLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for detail_info_block_layout is invalid. Received: " + tag);
                    case 6:
                        if ("layout/detail_info_horizontal_block_layout_0".equals(tag)) {
                            return new DetailInfoHorizontalBlockLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for detail_info_horizontal_block_layout is invalid. Received: " + tag);
                    case 7:
                        if ("layout/detail_info_images_block_layout_0".equals(tag)) {
                            return new DetailInfoImagesBlockLayoutBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for detail_info_images_block_layout is invalid. Received: " + tag);
                    // Reached only if a lookup value outside 1 to 7 were stored; it returns null,
                    // like an unknown layout.
                    default:
                        return null;
                }
            }
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null when there are no views, when the layout is not one of these seven, or when
        // the first view has a tag; only views[0] is checked. This overload never builds a binding
        // from several views.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout whose first view has no tag.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // This is the reverse of the tag check in getDataBinder: a known tag returns its R.layout
        // id, while a null or unknown tag returns 0.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Fresh mapper instances are built on every call, one for each dependent module, so the
        // library can fall back to them for layouts and ids this class does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.calberio.log.DataBinderMapperImpl());
        result.add(new com.calberio.model.core.DataBinderMapperImpl());
        result.add(new com.calberio.sdk.DataBinderMapperImpl());
        result.add(new com.calberio.tagmanager.DataBinderMapperImpl());
        result.add(new com.is.android.sharedextensions.DataBinderMapperImpl());
        result.add(new com.ncapdevi.fragnav.DataBinderMapperImpl());
        return result;
    }

    private static class InnerLayoutIdLookup {
        /**
         * Maps each tag string to its R.layout id and is used only by getLayoutId; its keys must
         * stay identical to the strings compared in getDataBinder.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(7);

        static {
            sKeys.put("layout/bottom_sheet_detail_modular_0", R.layout.bottom_sheet_detail_modular);
            sKeys.put("layout/bottom_sheet_menu_item_0", R.layout.bottom_sheet_menu_item);
            sKeys.put("layout/core_fragment_0", R.layout.core_fragment);
            sKeys.put("layout/detail_info_block_fullwidth_0", R.layout.detail_info_block_fullwidth);
            sKeys.put("layout/detail_info_block_layout_0", R.layout.detail_info_block_layout);
            sKeys.put("layout/detail_info_horizontal_block_layout_0", R.layout.detail_info_horizontal_block_layout);
            sKeys.put("layout/detail_info_images_block_layout_0", R.layout.detail_info_images_block_layout);
        }
    }
}
