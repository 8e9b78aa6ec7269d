/*
 * Binds a SecureBikePark model to a bike park card. setData stores the model, sets bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings later reads distance, colour, icon, brand and
 * both stand counts, and passes them to AroundMeDataBindingAdapters. mDirtyFlags is the state
 * shared between the setters and executeBindings, and every access to it is guarded by
 * synchronized(this). The constructor ends with invalidateAll, so the first pass runs even before
 * any model is set, using zeros and a null brand.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemSecureBikeParkBindingImpl extends AroundMeBottomSheetItemSecureBikeParkBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expression. Their numbers are slots 5 to 7 of the
        // bindings array, which the superclass constructor receives as the title, the divider
        // barrier and the divider.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.divider_barrier, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true from the start. The constructor then
     * narrows the flags to 0x2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AroundMeBottomSheetItemSecureBikeParkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array mapBindings fills, covering slots 0 through 7 cast
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemSecureBikeParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.cardView.setTag(null);
        this.coveredBikeStands.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.secureBikeStands.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping any pending data bit. 0x2 alone still
                // passes the 0x3 mask in executeBindings, so every bound view is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work, including the initial -1 or
            // the 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted. Any other id returns false without touching state, and a value
        // of another type fails the cast with ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark Data) {
        this.mData = Data;
        synchronized(this) {
            // OR keeps a pending 0x2 invalidation alongside the new data bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes made inside the model after setData never
        // trigger a rebind. Only setData or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits raised while this pass runs
            // survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDistance = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.SecureBikePark data = mData;
        int dataSecureBikeStands = 0;
        int dataIconRes = 0;
        com.calberio.model.core.data.network.AppNetwork.Operator dataBrand = null;
        int dataColorRes = 0;
        int dataCoveredBikeStand = 0;

        // 0x3 covers both a new model and a full invalidation. With a null model the locals keep
        // their defaults, so the adapters receive, for example, distance 0 and brand null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.secureBikeStands
                    dataSecureBikeStands = data.getSecureBikeStands();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.brand
                    dataBrand = data.getBrand();
                    // read data.coveredBikeStand
                    dataCoveredBikeStand = data.getCoveredBikeStand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Covered and secure stand counts both go through the same secureStand adapter. The
            // icon call combines the icon resource, colour resource and brand in one step.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.secureStand(this.coveredBikeStands, dataCoveredBikeStand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataBrand);
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.secureStand(this.secureBikeStands, dataSecureBikeStands);
        }
    }
    /*flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
