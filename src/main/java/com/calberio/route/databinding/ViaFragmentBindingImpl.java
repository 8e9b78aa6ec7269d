/*
 * Fills the via sheet's views from a ViaViewModel: the place text, the stay in minutes as text,
 * and the seek bar in five-minute steps. Changes are tracked as bits in mDirtyFlags: 0x1 is the
 * view model, 0x2 the place text LiveData, 0x4 the duration LiveData and 0x8 a full refresh.
 * setViewModel, onFieldChange and invalidateAll set bits and ask for a rebind. executeBindings
 * takes and clears the bits under the same lock, then redraws. The two LiveData are observed as
 * local fields 0 and 1.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds via_fragment: the via stop of the trip: its place (a tap opens the place search) and how long to stay there.
 */
public class ViaFragmentBindingImpl extends ViaFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ViaFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped, indexed 0 to 5 in the order the private constructor reads them:
        // root, place, duration text, seek bar, remove and validate.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViaFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching the two registrations in
        // executeBindings.
        super(bindingComponent, root, 2
            , ((com.google.android.material.button.MaterialButton) bindings[4])
            , ((com.google.android.material.button.MaterialButton) bindings[5])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.SeekBar) bindings[3])
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.LinearLayout) bindings[0]));
        this.viaRoot.setTag(null);
        this.viaPlace.setTag(null);
        this.viaDuration.setTag(null);
        this.viaDurationSeekBar.setTag(null);
        this.removeVia.setTag(null);
        this.validateVia.setTag(null);
        // Tags the root with this binding, so that bind on the same view finds this binding
        // instead of creating another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing into them. executeBindings only checks that
            // some flag is set, so any nonzero value redraws everything.
            mDirtyFlags = 0x8L;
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
        if (com.calberio.route.BR.viewModel == variableId) {
            setViewModel((com.calberio.route.ui.via.ViaViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calberio.route.ui.via.ViaViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calberio.route.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // a LiveData read by the bindings changed
        synchronized (this) {
            // localFieldId 0 (place text) gives 0x2 and localFieldId 1 (duration) gives 0x4, so
            // these bits never collide with 0x1 or 0x8.
            mDirtyFlags |= 0x2L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.ui.via.ViaViewModel viewModel = mViewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // Registers before the null check, so that replacing the view model with null also stops
        // observing the old model's LiveData.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getPlaceText() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getDuration() : null);
        if (viewModel == null) {
            return;
        }
        this.viaPlace.setText(viewModel.getPlaceText().getValue());
        Integer minutes = viewModel.getDuration().getValue();
        int duration = minutes == null ? 0 : minutes;
        this.viaDuration.setText(getRoot().getContext().getString(com.calberio.route.R.string.route_via_duration, duration));
        // Progress counts five-minute steps with integer division: 17 minutes gives progress 3.
        // The progress is set only when it differs, so setProgress is not called again with the
        // value the user just dragged to.
        if (this.viaDurationSeekBar.getProgress() != duration / 5) {
            this.viaDurationSeekBar.setProgress(duration / 5);
        }
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll narrows the flags to 0x8;
     * either way, the first executeBindings draws everything.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
