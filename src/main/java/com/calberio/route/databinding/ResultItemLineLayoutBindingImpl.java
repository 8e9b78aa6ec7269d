/*
 * Fills a line step row from a Step.Line. The line badge is drawn from the line's number, colors,
 * id, image timestamp and operator id. A disruption icon is shown or hidden by hasDisruptions and
 * given its resource, and the mode icon gets a circular drawable for the line's mode. setData
 * (0x1) or invalidateAll (0x2) sets dirty bits under the object's lock. Those bits make
 * executeBindings read all nine values from data and write the four bound views in one pass.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;

public class ResultItemLineLayoutBindingImpl extends ResultItemLineLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Every bound view is found through its binding tag; none is reached by id only.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The disruption icon in slot 3 is not a base-class field, so it can be reached only inside
     * this class.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;

    public ResultItemLineLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, modeIcon at 1, lineIcon at 2 and the disruption icon at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ResultItemLineLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is lineIcon then modeIcon, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.lineIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.modeIcon.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x2 so the first pass binds whatever data is
        // present.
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
        // Only BR.data is recognised; other ids return false. A value of the wrong type throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line Data) {
        this.mData = Data;
        synchronized(this) {
            // Guarded by this object's monitor, the same one executeBindings uses to take and
            // clear the bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field of the Step.Line is observed, so nothing here triggers a rebind. A changed line
        // must be passed to setData again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are cleared while the lock is held, so a setData during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataHasDisruptions = false;
        java.lang.String dataOperatorId = null;
        java.lang.String dataTextColor = null;
        java.lang.String dataImageTimestamp = null;
        int dataDisruptionIconResId = 0;
        java.lang.String dataNumber = null;
        java.lang.String dataColor = null;
        com.calberio.model.core.data.transport.Modes dataMode = null;
        java.lang.String dataId = null;
        android.graphics.drawable.LayerDrawable modeIconGetContextModeDrawableCircle = null;
        com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Line data = mData;

        // With null data the strings stay null, hasDisruptions is false and the icon resource is
        // 0. getDrawableCircle still receives a null mode and the root view's context.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.hasDisruptions
                    dataHasDisruptions = data.hasDisruptions();
                    // read data.operatorId
                    dataOperatorId = data.getOperatorId();
                    // read data.textColor
                    dataTextColor = data.getTextColor();
                    // read data.imageTimestamp
                    dataImageTimestamp = data.getImageTimestamp();
                    // read data.disruptionIconResId
                    dataDisruptionIconResId = data.getDisruptionIconResId();
                    // read data.number
                    dataNumber = data.getNumber();
                    // read data.color
                    dataColor = data.getColor();
                    // read data.mode
                    dataMode = data.getMode();
                    // read data.id
                    dataId = data.getId();
                }


                // read com.calberio.core.data.transport.ModesKt.getDrawableCircle(data.mode)
                modeIconGetContextModeDrawableCircle = com.calberio.core.data.transport.ModesKt.getDrawableCircle(dataMode, getRoot().getContext());
        }

        // The disruption icon gets its visibility first and its resource second. Both calls run on
        // every pass, so a resource id of 0 reaches setImageViewResource when data is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read com.calberio.route.ui.RouteBindingAdapters.routeLineIcon(lineIcon, data.number, data.color, data.textColor, data.id, data.imageTimestamp, data.operatorId)
                com.calberio.route.ui.RouteBindingAdapters.routeLineIcon(this.lineIcon, dataNumber, dataColor, dataTextColor, dataId, dataImageTimestamp, dataOperatorId);

                // read com.calberio.sdk.adapters.BindingAdapters.showHide(mboundView3, data.hasDisruptions)
                com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView3, dataHasDisruptions);
                // read com.calberio.route.ui.RouteBindingAdapters.setImageViewResource(mboundView3, data.disruptionIconResId)
                com.calberio.route.ui.RouteBindingAdapters.setImageViewResource(this.mboundView3, dataDisruptionIconResId);
                // read com.calberio.core.util.DataBindingAdapters.setImageDrawable(modeIcon, com.calberio.core.data.transport.ModesKt.getDrawableCircle(data.mode))
                com.calberio.core.util.DataBindingAdapters.setImageDrawable(this.modeIcon, modeIconGetContextModeDrawableCircle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag mapping end*/
}
