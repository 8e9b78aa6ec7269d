/*
 * Puts a favourite item into its row. setData stores the item and marks it dirty, and the library
 * later runs executeBindings, which sets the icon, has adapter methods fill the title and
 * description from the whole item, and sets the card's content description. A dirty flag long,
 * accessed under the instance lock, records changes between a request and the bind. setData and
 * invalidateAll set bits, executeBindings reads and clears them, and hasPendingBindings checks for
 * any left. The constructor maps five views in one walk, clears their tags and schedules a first
 * bind.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

/**
 * Binds a favourite place: its icon, its title and its address or city, and the description read aloud.
 */
public class HomeBottomSheetItemFavoriteBindingImpl extends HomeBottomSheetItemFavoriteBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the more button's id to slot 4. The button has no bound value, so it is found by id
     * only and is not part of the bind.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more, 4);
    }

    public HomeBottomSheetItemFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the card, 1 the icon, 2 the title, 3 the description and 4 the more
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags of the four tagged views now that mapBindings has found them;
        // the more button was located by id and is skipped.
        this.itemContainer.setTag(null);
        this.appCompatImageView.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to the single full-rebind bit, which is enough to pass the 0x3
                // mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true between any setData or invalidateAll and the next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // BR.data reaches setData and yields true; any other id yields false without effect. A
        // value that is not a Favorite fails the cast.
        boolean variableSet = true;
            if (BR.data == variableId) {
                setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.Favorite) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Trace: 0x2 after construction becomes 0x3 here. Repeated calls before the frame keep 0x3, so
     * one bind shows only the latest favourite.
     */
    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Favorite Data) {
        this.mData = Data;
        synchronized(this) {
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
        // The flags are taken and zeroed under one lock, so a setData during the bind sets new
        // bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.HomeItem.Favorite data = mData;

        // Nothing is bound until the row has its item.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            // getIcon is used as a drawable resource id.
            this.appCompatImageView.setImageResource(data.getIcon());
            // Both title and description receive the whole item, not a single field, so each
            // adapter method chooses what text to show.
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.favoriteTitle(this.title, data);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.favoriteDescription(this.description, data);
            // The content description is set on the card, so accessibility services read the whole
            // row as one element.
            this.itemContainer.setContentDescription(data.getAccessibilityDescription());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
