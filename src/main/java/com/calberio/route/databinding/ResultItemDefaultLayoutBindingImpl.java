/*
 * Fills a default step row from a Step.Default. Its criterion and distance go to their text
 * adapters, and its transport mode gives both a capitalized mode name and a circular drawable for
 * the icon. setData sets bit 0x1 and invalidateAll sets bit 0x2, both under the object's lock.
 * Either bit makes executeBindings read all three values again and write them to the four views.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;

public class ResultItemDefaultLayoutBindingImpl extends ResultItemDefaultLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every view is reached through a binding tag, so there is no id-only view table and no
        // included layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ResultItemDefaultLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root ConstraintLayout at 0 and the four bound views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemDefaultLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: criterion, distance, modeIcon, modeName.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.criterion.setTag(null);
        this.distance.setTag(null);
        // The root ConstraintLayout is not a base-class field, so it is kept here to clear its
        // tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.modeIcon.setTag(null);
        this.modeName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 so the first pass runs with whatever data
        // is set by then.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id but BR.data. A value of another type throws ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Default) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Default Data) {
        this.mData = Data;
        synchronized(this) {
            // mDirtyFlags is guarded by this object's monitor, which it shares with
            // executeBindings.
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
            // The bits are taken and reset together, so a change made during the pass triggers a
            // new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double dataDistance = 0.0;
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Criterion dataCriterion1 = null;
        int modeNameModeName = 0;
        com.calberio.model.core.data.transport.Modes dataMode1 = null;
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Default data = mData;
        java.lang.Integer modeNameModeName1 = null;
        android.graphics.drawable.LayerDrawable modeIconGetContextModeDrawableCircle1 = null;

        // When data is null, mode stays null and is still passed to getModeName and
        // getDrawableCircle. safeUnbox turns a null name id into 0, and distance stays 0.0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.criterion
                    dataCriterion1 = data.getCriterion();
                    // read data.mode
                    dataMode1 = data.getMode();
                }


                // read ModesKt.getModeName(data.mode)
                modeNameModeName1 = com.calberio.core.data.transport.ModesKt.getModeName(dataMode1);
                // read androidx.databinding.ViewDataBinding.safeUnbox(ModesKt.getModeName(data.mode))
                modeNameModeName = androidx.databinding.ViewDataBinding.safeUnbox(modeNameModeName1);


                // read com.calberio.core.data.transport.ModesKt.getDrawableCircle(data.mode)
                modeIconGetContextModeDrawableCircle1 = com.calberio.core.data.transport.ModesKt.getDrawableCircle(dataMode1, getRoot().getContext());
        }

        // Uses the same 0x3 test as the read block, so the views are written exactly when new
        // values were read. The icon drawable was built above from the root view's context.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.calberio.route.ui.result.ResultDatabindingAdapters.criterion(criterion, data.criterion)
                com.calberio.route.ui.result.ResultDatabindingAdapters.criterion(this.criterion, dataCriterion1);


                // read com.calberio.route.ui.result.ResultDatabindingAdapters.routeDistance(distance, data.distance)
                com.calberio.route.ui.result.ResultDatabindingAdapters.routeDistance(this.distance, dataDistance);
                // read com.calberio.core.util.DataBindingAdapters.setImageDrawable(modeIcon, com.calberio.core.data.transport.ModesKt.getDrawableCircle(data.mode))
                com.calberio.core.util.DataBindingAdapters.setImageDrawable(this.modeIcon, modeIconGetContextModeDrawableCircle1);
                // read com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(modeName, androidx.databinding.ViewDataBinding.safeUnbox(com.calberio.core.data.transport.ModesKt.getModeName(data.mode)))
                com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.modeName, modeNameModeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}
