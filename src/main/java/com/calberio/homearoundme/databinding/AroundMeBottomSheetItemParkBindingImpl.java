/*
 * Fills a park card from a Park. setData or invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears the flags. It then either fills icon, title,
 * distance and places through AroundMeDataBindingAdapters or, with null data, blanks those four
 * views; in both cases it writes the mode label. A recycled card given null therefore shows no
 * values from its previous Park.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds around_me_bottom_sheet_item_park: a car park card, with its free places when known.
 */
public class AroundMeBottomSheetItemParkBindingImpl extends AroundMeBottomSheetItemParkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AroundMeBottomSheetItemParkBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots filled from the views' binding tags, with no includes or id-only views to add.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemParkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's order, not slot order: places is slot 5, title is slot
        // 2, and icon is slot 1.
        super(bindingComponent, root, 0
            , ((com.google.android.material.card.MaterialCardView) bindings[0])
            , ((android.widget.TextView) bindings[3])
            , ((android.widget.TextView) bindings[4])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
            , ((android.widget.TextView) bindings[5])
            , ((android.widget.TextView) bindings[2]));
        // Removes the binding tags that located the views, freeing each view's tag.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.places.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        if (com.calberio.homearoundme.BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.Park) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Park data) {
        this.mData = data;
        synchronized (this) {
            // ORed, so a 0x2L from invalidateAll is kept when both are pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.homearoundme.BR.data);
        // requestRebind batches, so repeated setData calls before the pass lead to one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Swapped to zero under the lock, so a setData arriving mid-pass sets the flag again and
        // triggers another pass. For example, setData(park) turns 0 into 1, and this step reads 1
        // and leaves 0.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Park data = mData;
        if (dirtyFlags == 0) {
            return;
        }
        if (data != null) {
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, data.getIconRes(), data.getColorRes(), data.getBrand());
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, data.getBrand(), data.getName());
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, data.getDistance());
            // The adapter receives both the availability flag and the count for the places view.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.availableParks(this.places, data.isAvailable(), data.getAvailableParks());
        } else {
            // A null image and null text empty these views; setText(null) shows nothing rather
            // than throwing.
            this.icon.setImageDrawable(null);
            this.title.setText(null);
            this.distance.setText(null);
            this.places.setText(null);
        }
        // Written on every pass, whether or not there is data.
        com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.modeName(this.description, com.calberio.model.core.data.transport.Modes.PARK);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
