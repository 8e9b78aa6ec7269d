/*
 * Implements the menu-row binding over three tagged view slots: 0 is the root card, 1 the image
 * and 2 a text view kept privately as mboundView2. Dirty bits are title 0x1, data 0x2 and
 * invalidate 0x4. executeBindings takes and clears them under a lock. It updates the image
 * visibility, the image source and the text color when data or invalidation is pending. It sets
 * the text when the title or invalidation is pending.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calberio.core.BR;
import com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem;

public class BottomSheetMenuItemBindingImpl extends BottomSheetMenuItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.TextView mboundView2;

    public BottomSheetMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomSheetMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            );
        this.imageView3.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit, 0x4, which both update masks below include, so the
                // next pass refreshes everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the title and data ids and returns false for any other id.
        if (BR.title == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (BR.data == variableId) {
            setData((com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable BottomSheetMenuItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // Snapshot and reset happen together under the lock, so a setter call during the pass
            // schedules another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        int dataIsNullGone = 0;
        boolean dataIsNull = false;
        int dataColor = 0;
        java.lang.Integer dataIcon = null;
        com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuItem data = mData;

        // 0x6 means data changed or an invalidation is pending. A null item leaves the icon null
        // and the color 0.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    // read data.color
                    dataColor = data.getColor();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
                // read data.icon == null
                dataIsNull = (dataIcon) == (null);
            if((dirtyFlags & 0x6L) != 0) {
                    if(dataIsNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
                // read data.icon == null ? View.GONE : View.VISIBLE
                dataIsNullGone = ((dataIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageView3.setVisibility(dataIsNullGone);
            com.calberio.core.util.DataBindingAdapters.bindSrc(this.imageView3, dataIcon);
            com.calberio.core.ui.bottomsheetmenu.BottomSheetBindingAdapters.setTextColor(this.mboundView2, dataColor);
        }
        // 0x5 means the title changed or an invalidation is pending. Changing only the title
        // leaves the icon and color untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): data
        flag 2 (0x4L): null
        flag 3 (0x8L): data.icon == null ? View.GONE : View.VISIBLE
        flag 4 (0x10L): data.icon == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
