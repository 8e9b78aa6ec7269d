/*
 * Pushes a StopArea model's distance, icon, color and name into a card item. The constructor maps
 * the layout into a seven-slot bindings array, hands typed views to the superclass and invalidates
 * everything. setData stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * takes and clears the dirty flags under a lock, reads the model and calls the binding adapters.
 * The lines recycler, divider and barrier are only located here; this class never fills them.
 */
package com.calberio.homearoundme.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.StopArea;
import com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters;
import com.calberio.model.core.data.network.AppNetwork;

public class AroundMeBottomSheetItemLineStopAreaBindingImpl extends AroundMeBottomSheetItemLineStopAreaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 hold views that are only located by id; slots 0 to 3 hold the card, icon,
        // title and distance, which receive values.
        sViewsWithIds.put(R.id.linesRecycler, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    /**
     * Starts with all bits set, so a pass is pending from the moment the binding is built.
     */
    private long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemLineStopAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array length, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (Barrier) bindings[5]
            , (AppCompatImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            );
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Binds once even with no model, so the distance shows 0 and the name is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough, because executeBindings acts on 0x1 or 0x2
                // alike.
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
        // Accepts only the data variable; a non-StopArea object fails the cast, and any other id
        // returns false.
        if (BR.data == variableId) {
            setData((StopArea) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable StopArea Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the data property, and the views update on the scheduled pass
        // rather than right here.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together, so a setData that arrives mid-pass leaves a
            // new bit and a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StopArea data = mData;
        int dataDistance = 0;
        int dataColorRes = 0;
        int dataIconRes = 0;
        String dataName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model keeps the defaults: 0 for distance, color and icon, and null for
                // the name.
                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            // Stop areas pass no operator; the cast gives the null argument the adapter's Operator
            // parameter type.
            AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, (AppNetwork.Operator) null);
            AroundMeDataBindingAdapters.stopName(this.title, dataName);
        }
    }
}
