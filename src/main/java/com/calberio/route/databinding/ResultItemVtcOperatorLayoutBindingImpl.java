/*
 * Fills an operator row from a JourneyItem.Result.Route.Step.Operator.Vtc value. The row shows the
 * icon's background tint, a capitalized mode label, a seat count, a service name and a title.
 * setData and invalidateAll set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then reads each getter of data once. From those values it works out whether a
 * service name exists and the mode's label value. It passes them all to binding adapters in one
 * block. With null data, every value stays at its default (null, 0 or false).
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemVtcOperatorLayoutBindingImpl extends ResultItemVtcOperatorLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views. All six views, slots 0 to 5, are found from layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ResultItemVtcOperatorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root container in slot 0 and the five views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ResultItemVtcOperatorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.icon.setTag(null);
        // The root container has no public field. Here it is used only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mode.setTag(null);
        this.nbSeats.setTag(null);
        this.serviceName.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Sets the initial dirty bit, so the first pass fills every view even without setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which is enough for the 0x3 test in executeBindings.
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
        // Handles only BR.data and returns false for other ids. A wrong value type throws
        // ClassCastException at the cast.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route.Step.Operator.Vtc) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable JourneyItem.Result.Route.Step.Operator.Vtc Data) {
        // Only the flag update is locked. notifyPropertyChanged then tells BR.data listeners
        // before the rebind is requested.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared together, so a setData call during this pass sets a
            // new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read into a local once, so every getter below reads the same object.
        JourneyItem.Result.Route.Step.Operator.Vtc data = mData;
        if ((dirtyFlags & 0x3L) != 0) {

            // Defaults kept when data is null: null for the color, service name, mode and title, 0
            // for the seat count and the mode label, and false for the service-name flag.
            com.calberio.core.data.type.ColorResource dataGetColorResource = null;
            java.lang.String dataServiceName = null;
            int androidxDatabindingViewDataBindingSafeUnboxModeNameMode = 0;
            int dataNbSeatsInt0 = 0;
            com.calberio.model.core.data.transport.Modes dataMode = null;
            boolean dataServiceNameNotNull = false;
            java.lang.String dataName = null;

            if ((dirtyFlags & 0x3L) != 0) {
                // Getters run only for non-null data. After this block, getModeName still receives
                // dataMode, which may be null. safeUnbox turns a null boxed result into 0.
                if (data != null) {
                    // read data.nbSeats
                    dataNbSeatsInt0 = data.getNbSeats();
                    // read data.serviceName
                    dataServiceName = data.getServiceName();
                    // read data.name
                    dataName = data.getName();
                    // read data.mode
                    dataMode = data.getMode();
                    // read data.colorResource
                    dataGetColorResource = data.getColorResource();
                }


                // read data.serviceName != null
                dataServiceNameNotNull = (dataServiceName) != (null);

                // read androidx.databinding.ViewDataBinding.safeUnbox(data.mode.getModeName())
                androidxDatabindingViewDataBindingSafeUnboxModeNameMode = (androidx.databinding.ViewDataBinding.safeUnbox(com.calberio.core.data.transport.ModesKt.getModeName(dataMode)));
            }
            // The seat-count view and the service-name view share dataServiceNameNotNull. For
            // example, with data whose serviceName is null, showHide gets false for both views,
            // while nbSeats still gets the seat count.
            if ((dirtyFlags & 0x3L) != 0) {

                com.calberio.core.util.DataBindingAdapters.bindBackgroundTint(this.icon, dataGetColorResource);
                // The mode label goes in as an int, which is 0 whenever the unboxed value was
                // null.
                com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.mode, androidxDatabindingViewDataBindingSafeUnboxModeNameMode);
                com.calberio.sdk.adapters.BindingAdapters.showHide(this.nbSeats, dataServiceNameNotNull);
                // Runs after showHide on the same view, so the seat count is written whatever
                // visibility showHide chose.
                com.calberio.route.ui.result.ResultDatabindingAdapters.nbSeats(this.nbSeats, dataNbSeatsInt0);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceName, dataServiceName);
                com.calberio.sdk.adapters.BindingAdapters.showHide(this.serviceName, dataServiceNameNotNull);
                // Title text comes from getName; it is null when data is null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
