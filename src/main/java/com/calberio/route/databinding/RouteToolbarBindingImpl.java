/*
 * Shows the origin, destination and optional via text from the view model, and sends swap taps
 * back to it. setViewModel raises bit 0x1. Each pass of executeBindings registers the three text
 * LiveData in slots 0 to 2, so a change to any of them comes back through onFieldChange and
 * schedules another pass. A pass copies all three current values, toggles the via row and replaces
 * the swap listener.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds route_toolbar: the trip form: origin and destination (a tap opens the place search), their swap, and the via stop.
 */
public class RouteToolbarBindingImpl extends RouteToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RouteToolbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RouteToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per observed text; the lookup indices are 0 for the container, 1
        // origin, 2 destination, 3 swap button and 4 via.
        super(bindingComponent, root, 3
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.LinearLayout) bindings[0])
            , ((android.widget.ImageButton) bindings[3])
            , ((android.widget.TextView) bindings[4]));
        this.routeToolbar.setTag(null);
        this.origin.setTag(null);
        this.destination.setTag(null);
        this.swapButton.setTag(null);
        this.via.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 sits above the view model bit 0x1 and the three LiveData bits 0x2, 0x4 and 0x8.
            mDirtyFlags = 0x10L;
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
            setViewModel((com.calberio.route.ui.RouteViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel viewModel) {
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
            // Slot 0 gives 0x2, slot 1 gives 0x4 and slot 2 gives 0x8; executeBindings only checks
            // for nonzero, so any of them redraws every view.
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
        com.calberio.route.ui.RouteViewModel viewModel = mViewModel;
        if (dirtyFlags == 0) {
            return;
        }
        // Re-registered on each pass so the observers follow a replaced view model; a null view
        // model unregisters all three.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getFromText() : null);
        updateLiveDataRegistration(1, viewModel != null ? viewModel.getToText() : null);
        updateLiveDataRegistration(2, viewModel != null ? viewModel.getViaText() : null);
        // With no view model, the views keep their last values.
        if (viewModel == null) {
            return;
        }
        final com.calberio.route.ui.RouteViewModel model = viewModel;
        this.origin.setText(viewModel.getFromText().getValue());
        this.destination.setText(viewModel.getToText().getValue());
        String viaText = viewModel.getViaText().getValue();
        this.via.setText(viaText);
        // A null via hides the row, and any non-null value shows it.
        this.via.setVisibility(viaText == null ? View.GONE : View.VISIBLE);
        // model is a final copy captured by the listener; swapFromTo receives the button view that
        // was tapped.
        this.swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.swapFromTo(v);
            }
        });
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
