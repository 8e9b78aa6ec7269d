/*
 * Shows a Default block as a title and a value, applying the data colour to the value. Only title,
 * value and colour are read from the data; image and imageTint are left unread. setData ORs in 0x1
 * and invalidateAll resets the mask to 0x2. executeBindings consumes both bits under the lock
 * before binding.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calberio.core.BR;

/**
 * Slots: 0 the root, then the bound views in layout order (tags binding_1 …).
 */
public class DetailInfoHorizontalBlockLayoutBindingImpl extends DetailInfoHorizontalBlockLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public DetailInfoHorizontalBlockLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title and value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DetailInfoHorizontalBlockLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags that mapBindings matched on.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial mask to 0x2, so the first pass binds even with null data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero mask, from setData or invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((com.calberio.core.ui.DetailViewInfo.InfoBlock.Default) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.core.ui.DetailViewInfo.InfoBlock.Default Data) {
        this.mData = Data;
        // The lock covers only the mask. The property notification and the rebind request happen
        // outside it.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing in one locked step keeps a setData that arrives during the pass:
            // its bit lands in the fresh mask and triggers another pass.
            mDirtyFlags = 0;
        }
        com.calberio.core.ui.DetailViewInfo.InfoBlock.Default data = mData;
        com.calberio.core.data.type.StringResource dataTitle = null;
        com.calberio.core.data.type.StringResource dataValue = null;
        com.calberio.core.data.type.ColorResource dataColor = null;
        if (data != null) {
            dataTitle = data.getTitle();
            dataValue = data.getValue();
            dataColor = data.getColor();
        }
        // Example: after invalidateAll alone the mask is 0x2, and 0x2 & 0x3 = 0x2, so binding runs
        // with whatever data is held.
        if ((dirtyFlags & 0x3L) != 0) {
            com.calberio.core.util.DataBindingAdapters.bindText(this.title, dataTitle);
            com.calberio.core.util.DataBindingAdapters.bindText(this.value, dataValue);
            com.calberio.core.util.DataBindingAdapters.bindTextColor(this.value, dataColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
