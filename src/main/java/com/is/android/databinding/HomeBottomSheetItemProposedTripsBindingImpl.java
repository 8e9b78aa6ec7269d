/*
 * Binds a proposed-trip item to its card, where the item's only effect is the no-ads view.
 * mapBindings fills six slots. Slots 0 and 1 (root and no-ads card) come from binding tags. Slots
 * 2 to 5 (label, pager, tabs, button) come from sViewsWithIds, because those views have ids but no
 * expressions. setData marks the item dirty, and executeBindings applies it once per pass.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

/**
 * Binds the proposed-trips card: the no-ads card shows only when the item has no ads.
 */
public class HomeBottomSheetItemProposedTripsBindingImpl extends HomeBottomSheetItemProposedTripsBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to a slot in the bindings array. These slot numbers must match
        // the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.ButtonProposeTrip, 5);
    }

    public HomeBottomSheetItemProposedTripsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemProposedTripsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot order: button 5, root 0,
        // label 2, no-ads card 1, tabs 4, pager 3.
        super(bindingComponent, root, 0
            , (com.is.android.components.view.BorderedButtonView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Only the two views found by binding tags have those tags cleared. Views found by id keep
        // their tags.
        this.itemContainer.setTag(null);
        this.noAdsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag named null in the mapping below. It still passes the 0x3 test,
                // so a later bind applies the current item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so this returns true even before the constructor's
            // invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than BR.data is rejected by returning false. A value that is not a
            // ProposedTrip fails the cast with ClassCastException.
            if (BR.data == variableId) {
                setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed together under the lock, so bits set by a
            // concurrent setData survive for the next pass.
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.HomeItem.ProposedTrip data = mData;

        // Nothing is bound until the card has its item.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // getAds() must return a list, since a null would throw here. An empty list passes
            // true and any ads pass false to showHide.
            com.calberio.core.util.DataBindingAdapters.showHide(this.noAdsView, data.getAds().isEmpty());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
