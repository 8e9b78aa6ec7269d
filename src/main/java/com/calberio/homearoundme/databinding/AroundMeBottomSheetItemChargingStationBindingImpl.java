/*
 * Pushes a ChargingStation's fields into a card item's views. The constructor maps the inflated
 * hierarchy into a nine-slot bindings array, hands the typed views to the superclass and
 * invalidates everything, so a first binding pass is scheduled. setData stores the model, sets a
 * dirty bit and requests a rebind. executeBindings later takes and clears the dirty bits under a
 * lock, reads the model (defaults when it is null), builds the station-count text from a plural
 * resource and calls the binding adapters. mDirtyFlags is the state that setters and the binding
 * pass share.
 */
package com.calberio.homearoundme.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.ChargingStation;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.model.core.data.network.AppNetwork;

public class AroundMeBottomSheetItemChargingStationBindingImpl extends AroundMeBottomSheetItemChargingStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only located by id get slots 5 to 8 of the bindings array; slots 0 to 4
        // are taken by the card and the four views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.distance_barrier, 6);
        sViewsWithIds.put(R.id.divider_barrier, 7);
        sViewsWithIds.put(R.id.divider, 8);
    }

    /**
     * Starting at -1 (all bits set) makes hasPendingBindings true from construction. Bit 0x1 marks
     * a new model and bit 0x2 marks a full invalidation; executeBindings tests the two bits
     * together with the mask 0x3.
     */
    private long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemChargingStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, matching slots 0 to 8 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemChargingStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (Barrier) bindings[6]
            , (View) bindings[8]
            , (Barrier) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Data binding finds views through layout tags during mapping; clearing them afterwards
        // leaves the views untagged, and setRootTag then links the root view to this binding.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.nbStation.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a card with no model still gets bound with zero distance,
        // no name and a zero count.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: the 0x3 mask in executeBindings already covers any
                // pending 0x1 bit.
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
        // Only the data variable is accepted, and the cast throws a ClassCastException for any
        // other object type. Other ids return false, so the caller can tell the id is unknown
        // here.
        if (BR.data == variableId) {
            setData((ChargingStation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ChargingStation Data) {
        this.mData = Data;
        // The model is written first and the bit is set under the same lock that executeBindings
        // uses, so the pass that clears the bit reads this model.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered in the super call, so no field observer ever requests a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setData that arrives during the
        // pass sets a fresh bit and triggers a further pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargingStation data = mData;
        int dataIconRes = 0;
        Integer dataNbStationsRequiredParam0 = null;
        Resources nbStationPluralsParam2 = null;
        String stringArg = null;
        AppNetwork.Operator dataBrand = null;
        int dataColorRes = 0;
        int dataDistance = 0;
        String dataName = null;
        int dataNbStationsInt1 = 0;
        String stringFormatDataNbStation = null;
        int dataNbStationsRequiredParam1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: distance, icon, color and count
                // are 0, while brand and name are null.
                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.name
                    dataName = data.getName();
                    // read data.nbStations
                    dataNbStationsInt1 = data.getNbStations();
                }


                // read data.nbStations
                dataNbStationsRequiredParam0 = Integer.valueOf(dataNbStationsInt1);
                // read data.nbStations
                dataNbStationsRequiredParam1 = dataNbStationsInt1;
                // The count both selects the plural form and fills its placeholder; for example,
                // with 3 stations, quantity 3 picks the current locale's form for 3 and the boxed
                // 3 is formatted into it.
                nbStationPluralsParam2 = nbStation.getResources();
                // read plurals.proximity_chargingstation_indicator_available_station_value
                stringFormatDataNbStation = nbStationPluralsParam2.getQuantityString(R.plurals.proximity_chargingstation_indicator_available_station_value, dataNbStationsRequiredParam1, dataNbStationsRequiredParam0);
                // read plurals.proximity_chargingstation_indicator_available_station_value
                stringArg = nbStationPluralsParam2.getQuantityString(R.plurals.proximity_chargingstation_indicator_available_station_value, dataNbStationsRequiredParam1, dataNbStationsRequiredParam0);
        }
        // Every adapter runs on either dirty bit, so a new model or a full invalidation refreshes
        // all four views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            TextViewBindingAdapter.setText(this.nbStation, stringFormatDataNbStation);
            AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, dataBrand, dataName);
        }
    }
}
