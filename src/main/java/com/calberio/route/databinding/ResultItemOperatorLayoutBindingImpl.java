/*
 * Fills an operator step row from a Step.Operator. Its colour resource tints the icon background,
 * its mode becomes a name resource shown capitalized, and its name becomes the title text. The
 * view fields icon, mode and title are declared by the ResultItemOperatorLayoutBinding base class.
 * This class finds those views, tracks dirty bits set by setData and invalidateAll, and writes all
 * three views in executeBindings.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;

public class ResultItemOperatorLayoutBindingImpl extends ResultItemOperatorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found by its binding tag, so no id table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemOperatorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, icon at 1, title at 2 and mode at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemOperatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the base constructor's order, icon, mode, title, so slot 3 comes before slot
        // 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mode.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask, so invalidating rebinds all three views from
                // the current data.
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
        // Other variable ids return false. A value that is not a Step.Operator throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Operator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Operator Data) {
        this.mData = Data;
        synchronized(this) {
            // Set under the same monitor that executeBindings uses to take and clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the operator is observed, so only setData or invalidateAll can start a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset in one locked step, so later changes raise new bits and
            // a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.model.core.data.transport.Modes dataMode = null;
        com.calberio.core.data.type.ColorResource dataColorResource = null;
        java.lang.String dataName = null;
        java.lang.Integer modeModeName1 = null;
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Operator data = mData;
        int modeModeName = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // Null data leaves mode, colour resource and name null. getModeName still runs
                // with a null mode, and safeUnbox turns a null result into 0.
                if (data != null) {
                    // read data.mode
                    dataMode = data.getMode();
                    // read data.colorResource
                    dataColorResource = data.getColorResource();
                    // read data.name
                    dataName = data.getName();
                }


                // read ModesKt.getModeName(data.mode)
                modeModeName1 = com.calberio.core.data.transport.ModesKt.getModeName(dataMode);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ModesKt.getModeName(data.mode))
                modeModeName = androidx.databinding.ViewDataBinding.safeUnbox(modeModeName1);
        }

        // All three views are written on every pass that saw bit 0x1 or 0x2, with null values
        // passed through to the adapters unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.calberio.core.util.DataBindingAdapters.bindBackgroundTint(icon, data.colorResource)
                com.calberio.core.util.DataBindingAdapters.bindBackgroundTint(this.icon, dataColorResource);
                // read com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(mode, androidx.databinding.ViewDataBinding.safeUnbox(ModesKt.getModeName(data.mode)))
                com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.mode, modeModeName);
                // read androidx.databinding.adapters.TextViewBindingAdapter.setText(title, data.name)
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}
