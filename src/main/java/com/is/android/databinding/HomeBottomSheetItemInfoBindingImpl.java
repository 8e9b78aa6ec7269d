/*
 * Binds a HomeItem.Info to its card: the title text, the button text shown in mboundView3, and
 * whether the icon and that text view are visible. setData stores the item and sets dirty bit 0x1,
 * and invalidateAll overwrites the flags with 0x2. executeBindings takes and clears the flags
 * under the object lock; if either bit was set, it reads the item and writes all four view
 * updates. hasPendingBindings only reports whether any bit is still set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemInfoBindingImpl extends HomeBottomSheetItemInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no expressions get slots 4 and 5. Slots 0 to 3 hold the root card and
        // the bound views, and the private constructor reads all six back by these indices.
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.more, 5);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView3;

    public HomeBottomSheetItemInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.itemContainer.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs with mData still null: it clears both texts and
        // hides the icon and mboundView3.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment: bit 0x2 alone marks everything stale. A pending 0x1
                // bit can be overwritten because executeBindings tests both bits through the same
                // 0x3 mask.
                mDirtyFlags = 0x2L;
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
            if (BR.data == variableId) {
                setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.Info) variable);
            }
            else {
                // Any id other than BR.data returns false. A value of the wrong type for data
                // fails the cast above with ClassCastException.
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Info Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so several setData calls before the next pass are served by one
            // binding of whatever mData holds by then.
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
            // The snapshot and the clear are one locked step, so a setData that lands while views
            // are being written sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.HomeItem.Info data = mData;
        java.lang.String dataButtonText = null;
        java.lang.String data_Title = null;
        boolean dataButtonTextNotNull = false;
        com.is.android.views.home.bottomsheet.adapter.HomeItem.Info.Type dataType = null;
        boolean dataTypeNotNull = false;

        // Example: flags of 0x1 after setData, or 0x2 after invalidateAll, both pass this test;
        // flags of 0 skip every view write.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.title
                    data_Title = data.getTitle();
                    // read data.buttonText
                    dataButtonText = data.getButtonText();
                    // read data.type
                    dataType = data.getType();
                }


                // read data.buttonText != null
                dataButtonTextNotNull = (dataButtonText) != (null);
                // read data.type != null
                dataTypeNotNull = (dataType) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null type hides the icon. A null buttonText both empties and hides mboundView3,
            // while the title still receives its value, null or not.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.icon, dataTypeNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataButtonText);
            com.calberio.core.util.DataBindingAdapters.showHide(this.mboundView3, dataButtonTextNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, data_Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
