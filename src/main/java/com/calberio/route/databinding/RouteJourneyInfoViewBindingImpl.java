/*
 * Shows the chosen date mode and date from the view model and forwards taps to its date options.
 * setViewModel marks bit 0x1. executeBindings then registers the selectedDate LiveData in local
 * slot 0; its changes arrive through onFieldChange as bit 0x2, so a new value triggers another
 * pass. Each pass rewrites both texts from the current pair and installs a fresh click listener on
 * the root.
 */
package com.calberio.route.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds route_journey_info_view: when the trip is searched for: departure or arrival, and the date (a tap offers the other choices).
 */
public class RouteJourneyInfoViewBindingImpl extends RouteJourneyInfoViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RouteJourneyInfoViewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RouteJourneyInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , ((android.widget.TextView) bindings[1])
            , ((android.widget.TextView) bindings[2])
            , ((android.widget.LinearLayout) bindings[0]));
        this.journeyInfoRoot.setTag(null);
        this.dateLabel.setTag(null);
        this.dateValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above both the view model bit 0x1 and the LiveData bit 0x2.
            mDirtyFlags = 0x4L;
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
            // Slot 0 maps to 0x2; returning true makes the base class schedule a rebind.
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
        // Registering on every pass keeps the observer on the current view model's LiveData, and a
        // null view model clears the slot. Updates only arrive while the binding has a lifecycle
        // owner.
        updateLiveDataRegistration(0, viewModel != null ? viewModel.getSelectedDate() : null);
        if (viewModel == null) {
            return;
        }
        final com.calberio.route.ui.RouteViewModel model = viewModel;
        // first goes to setText as an Integer, which unboxes to the resource-id overload, so it
        // must be a string resource; second is shown as given.
        kotlin.Pair<Integer, String> date = viewModel.getSelectedDate().getValue();
        // A null pair leaves the previous label and value on screen.
        if (date != null) {
            this.dateLabel.setText(date.getFirst());
            this.dateValue.setText(date.getSecond());
        }
        // model is captured so that the listener keeps calling the view model that was bound
        // during this pass.
        getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.onClickDateOptions();
            }
        });
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
