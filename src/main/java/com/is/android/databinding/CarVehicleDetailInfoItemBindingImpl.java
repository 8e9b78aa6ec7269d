/*
 * Copies a DetailInfoItem's title and value into the two TextViews of the layout. A bitmask in
 * mDirtyFlags records what has changed: setData sets 0x1, invalidateAll sets 0x2, and both request
 * a rebind. When the rebind runs, executeBindings takes and clears the mask under the lock, then
 * sends both texts through DataBindingAdapters.bindText if either bit is set. The binding observes
 * no fields, so field-change callbacks never mark anything dirty.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.data.type.StringResource;
import com.is.android.BR;
import com.is.android.R;

public class CarVehicleDetailInfoItemBindingImpl extends CarVehicleDetailInfoItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views with ids but no expressions get fixed slots 3 to 5. Slot 0 is the root, 1 the
        // title and 2 the description, as the constructor's casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.centerGuideline, 3);
        sViewsWithIds.put(R.id.infoBarrier, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public CarVehicleDetailInfoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indexes 0 to 5 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CarVehicleDetailInfoItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[5]
                , (androidx.constraintlayout.widget.Barrier) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared on the views that hold expressions, and setRootTag then links the root
        // view to this binding.
        this.description.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. The 0x2 bit alone is enough for executeBindings to refresh
            // both texts, since it tests the combined mask 0x3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.data is recognised; any other id returns false so the caller knows nothing was
        // set.
        if (BR.data == variableId) {
            setData((com.is.android.data.serveractionsviews.DetailInfoItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.is.android.data.serveractionsviews.DetailInfoItem Data) {
        // The field is written outside the lock; only the flag update is synchronized.
        // notifyPropertyChanged then tells observers of the data property, and the rebind is
        // scheduled rather than run at once.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because there are no observed fields whose changes could mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared under the lock, so changes made while binding set
            // fresh bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.data.serveractionsviews.DetailInfoItem data = mData;
        StringResource titleData = null;
        StringResource valueData = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both texts stay null and are still passed to bindText. For
                // example, setData(null) leaves dirty at 0x1, so both adapters run with null.
                if (data != null) {
                    // read data.title
                    titleData = data.getTitle();
                    // read data.value
                    valueData = data.getValue();
                }
        }
        // The same 0x3 test: a new item (0x1) or a full invalidate (0x2) refreshes both views.
        // With dirtyFlags at 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.core.util.DataBindingAdapters.bindText(this.description, valueData);
            com.calberio.core.util.DataBindingAdapters.bindText(this.title, titleData);
        }
    }

    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
