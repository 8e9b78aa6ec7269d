/*
 * Fills the zone card's five views from a TodZone, with the icon, title, description and booking
 * delay. Each change only sets a bit in mDirtyFlags under the instance lock and then calls
 * requestRebind. executeBindings later takes and clears the flags under the same lock, reads mData
 * and writes the views. The icon and title go through AroundMeDataBindingAdapters, and the two
 * other texts are set directly.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds around_me_bottom_sheet_item_zone_tod: a transport-on-demand zone card: its name, description and booking delay.
 */
public class AroundMeBottomSheetItemZoneTodBindingImpl extends AroundMeBottomSheetItemZoneTodBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public AroundMeBottomSheetItemZoneTodBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot per view, which mapBindings fills from the
        // root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AroundMeBottomSheetItemZoneTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is watched, so onFieldChange has nothing to react to.
        // The slots are 0 card, 1 icon, 2 title, 3 description and 4 booking duration.
        super(bindingComponent, root, 0
            , ((android.widget.TextView) bindings[4])
            , ((com.google.android.material.card.MaterialCardView) bindings[0])
            , ((android.widget.TextView) bindings[3])
            , ((androidx.appcompat.widget.AppCompatImageView) bindings[1])
            , ((android.widget.TextView) bindings[2]));
        // Clearing the tags set at inflation frees the views' tags, and setRootTag then ties the
        // root to this binding.
        this.cardView.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        this.bookingDuration.setTag(null);
        setRootTag(root);
        // Schedules the first bind right away, so a zone set later is written on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything stale and differs from the 0x1 bit set by setData; any nonzero
            // value makes executeBindings write the views.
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
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone) variable);
            return true;
        }
        // Any other variable id does not belong to this layout, and false tells the caller it was
        // ignored.
        return false;
    }

    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.homearoundme.BR.data);
        // Observers are notified while mData already holds the new zone, before the rebind is
        // requested.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.homearoundme.data.model.aroundme.list.proximity.zone.TodZone data = mData;
        // A pass with no dirty bit writes nothing, for example a second rebind request after the
        // first one has already cleared the flags.
        if (dirtyFlags == 0) {
            return;
        }
        // With a null zone no view is touched, so the views keep whatever they showed before.
        if (data != null) {
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, data.getIconRes(), data.getColorRes(), data.getBrand());
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setBrandNameOrOperatorNameOrDataName(this.title, data.getBrand(), data.getName());
            this.description.setText(data.getDescription());
            this.bookingDuration.setText(data.getDurationBeforeBooking());
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces that with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
