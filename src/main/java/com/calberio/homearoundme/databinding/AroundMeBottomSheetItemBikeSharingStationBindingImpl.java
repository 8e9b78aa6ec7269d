/*
 * Binds a BikeSharingStation onto an item card: the title, icon, distance, and bike and stand
 * counts come from the station. The description is bound through modeName with the fixed
 * BIKESHARINGSTATION mode. setData and invalidateAll mark bits in mDirtyFlags and request a
 * rebind. executeBindings snapshots the bits, reads the station once and passes its values to the
 * adapter methods. showHide receives false for both counts when the status is OFFLINE. The
 * description depends on no variable, so it is set only on passes that follow invalidateAll.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemBikeSharingStationBindingImpl extends AroundMeBottomSheetItemBikeSharingStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound values, so they are mapped by id into slots 7 to
        // 9, after the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.distance_barrier, 7);
        sViewsWithIds.put(R.id.divider_barrier, 8);
        sViewsWithIds.put(R.id.divider, 9);
    }

    public AroundMeBottomSheetItemBikeSharingStationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the card at index 0, the bound views at 1 to 6, and the two barriers and the
        // divider at 7 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemBikeSharingStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must line up with the parent constructor's parameter order; for instance,
        // slot 5 is passed first as the bikes text, and slot 2 last as the title.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Only the seven views that receive bound values are handled here; the barriers and
        // divider were located by id.
        this.bikes.setTag(null);
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.stands.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full pass, which also rebinds the fixed description.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation Data) {
        this.mData = Data;
        synchronized(this) {
            // Only bit 0 is set, so the pass that follows skips the description.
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
            // Taking and clearing the flags under the lock lets a setData made during binding
            // schedule a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataColorRes = 0;
        int dataIconRes = 0;
        int dataBikes = 0;
        java.lang.String dataStatus = null;
        int dataStands = 0;
        int dataDistance = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        java.lang.String dataName = null;
        boolean dataStatusNotOFFLINE = false;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.BikeSharingStation data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                // With data null, every count and the distance stay 0 and brand, name and status
                // stay null, yet the adapters below still run.
                if (data != null) {
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.bikes
                    dataBikes = data.getBikes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.stands
                    dataStands = data.getStands();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.status
                    dataStatus = data.getStatus();
                    // read data.name
                    dataName = data.getName();
                }


                // read !"OFFLINE".equals(data.status)
                dataStatusNotOFFLINE = !"OFFLINE".equals(dataStatus);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.bikes(this.bikes, dataBikes);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.bikes, dataStatusNotOFFLINE);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stands(this.stands, dataStands);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.stands, dataStatusNotOFFLINE);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
        // Runs only when bit 1 is set: after setData alone the flags are 0x1, and 0x1 & 0x2 = 0,
        // so the description keeps its earlier text.
        if ((dirtyFlags & 0x2L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.BIKESHARINGSTATION);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
