/*
 * Fills the ride-sharing park card from a RideSharingPark item. setData stores the park, marks it
 * dirty and requests a rebind. executeBindings then sets the icon, title, distance and capacity
 * through AroundMeDataBindingAdapters. On every pass it also sets the description to the mode name
 * for RSP. Unlike the other cards, the park's brand is passed to the icon and title adapters. A
 * lock on this object guards mDirtyFlags, which the setters and executeBindings share.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds around_me_bottom_sheet_item_ride_sharing_park: a ride-sharing park card.
 */
public class AroundMeBottomSheetItemRideSharingParkBindingImpl extends AroundMeBottomSheetItemRideSharingParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AroundMeBottomSheetItemRideSharingParkBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array. The casts map slot 0 to the card, 1 to icon, 2 to
        // title, 3 to description, 4 to distance and 5 to capacity, even though capacity is the
        // first constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemRideSharingParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((android.widget.TextView) bindings[5])
            , ((com.google.android.material.card.MaterialCardView) bindings[0])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[4])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
            , ((android.widget.TextView) bindings[2]));
        // Clears each view's lookup tag, binds the root to this object, and schedules the first
        // pass.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.capacity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Stores 0x2, the rebind-everything flag, in place of the all-ones start value, so
            // pending work is reported straight away.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only the data id; any other id returns false. A value that is not a
        // RideSharingPark throws at the cast.
        if (com.calberio.homearoundme.BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark data) {
        this.mData = data;
        synchronized (this) {
            // Sets bit 0x1 for a new park while keeping any pending 0x2; the first call after
            // construction yields 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.homearoundme.BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and resets the flags as one locked step, so a setter that runs afterwards triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.RideSharingPark data = mData;
        // Any non-zero flag value rebinds all views; the individual bits are not checked.
        if (dirtyFlags == 0) {
            return;
        }
        // A null park leaves icon, title, distance and capacity unchanged, while the description
        // is still written.
        if (data != null) {
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, data.getIconRes(), data.getColorRes(), data.getBrand());
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, data.getBrand(), data.getName());
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, data.getDistance());
            // A null capacity clears the text instead of going through the adapter, so a park
            // without a capacity shows an empty field rather than the previous value.
            if (data.getCapacity() != null) com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.capacity(this.capacity, data.getCapacity());
            else this.capacity.setText(null);
        }
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.RSP);
    }

    /**
     * Begins with every bit set; the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
