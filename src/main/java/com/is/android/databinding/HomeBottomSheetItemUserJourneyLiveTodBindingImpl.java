/*
 * Fills the live-vehicle card from a LiveService: whether a vehicle is incoming, whether it is
 * live, the live and time text, the vehicle type and the vehicle status. setLiveService and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits, reads every LiveService field in one place, then pushes the values to the views. The
 * container's corner radius is applied only on a full invalidate, while the data-driven views
 * refresh when either bit is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemUserJourneyLiveTodBindingImpl extends HomeBottomSheetItemUserJourneyLiveTodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 6);
        sViewsWithIds.put(R.id.vehicle_type_label, 7);
        sViewsWithIds.put(R.id.vehicle_status_label, 8);
    }

    public HomeBottomSheetItemUserJourneyLiveTodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8, which are all the indexes the casts below use.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemUserJourneyLiveTodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Only the six views with binding expressions have their lookup tags cleared; the id-only
        // separator and labels are left as they are.
        this.itemContainer.setTag(null);
        this.liveImg.setTag(null);
        this.liveInformation.setTag(null);
        this.timeInformation.setTag(null);
        this.vehicleStatus.setTag(null);
        this.vehicleType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that applies the corner radius, so only a full invalidate
                // reapplies it.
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
        // Returns false for any other id, so the caller knows the variable was not consumed.
        if (BR.liveService == variableId) {
            setLiveService((com.is.android.data.userjourney.model.LiveService) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLiveService(@Nullable com.is.android.data.userjourney.model.LiveService LiveService) {
        this.mLiveService = LiveService;
        synchronized(this) {
            // Adds 0x1 without clearing 0x2, so a pending full invalidate still applies the
            // radius.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.liveService);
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
            // Snapshots and clears the flags under the lock, so setters that run during this pass
            // mark bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.core.data.type.StringResource liveServiceVehicleStatus = null;
        boolean liveServiceLive = false;
        boolean liveServiceHasVehicleIncoming = false;
        java.lang.String liveServiceTimeInformation = null;
        java.lang.String liveServiceVehicleType = null;
        com.is.android.data.userjourney.model.LiveService liveService = mLiveService;
        java.lang.String liveServiceLiveInformation = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // If liveService is null, both booleans stay false and every text value stays
                // null, and the adapters below still run with those values.
                if (liveService != null) {
                    // read liveService.vehicleStatus
                    liveServiceVehicleStatus = liveService.getVehicleStatus();
                    // read liveService.live
                    liveServiceLive = liveService.isLive();
                    // read liveService.hasVehicleIncoming
                    liveServiceHasVehicleIncoming = liveService.getHasVehicleIncoming();
                    // read liveService.timeInformation
                    liveServiceTimeInformation = liveService.getTimeInformation();
                    // read liveService.vehicleType
                    liveServiceVehicleType = liveService.getVehicleType();
                    // read liveService.liveInformation
                    liveServiceLiveInformation = liveService.getLiveInformation();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Example: after setLiveService alone the flags are 0x1, and 0x1 & 0x2 is 0, so the
            // radius is skipped. After invalidateAll the flags are 0x2, and the dimen_4x size is
            // applied in pixels.
            com.calberio.core.util.DataBindingAdapters.radius(this.itemContainer, this.itemContainer.getResources().getDimension(R.dimen.dimen_4x));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // The container's visibility follows hasVehicleIncoming and the live image's
                // follows isLive, both through the showHide adapter.
                com.calberio.sdk.adapters.BindingAdapters.showHide(this.itemContainer, liveServiceHasVehicleIncoming);
                com.calberio.sdk.adapters.BindingAdapters.showHide(this.liveImg, liveServiceLive);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveInformation, liveServiceLiveInformation);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInformation, liveServiceTimeInformation);
                // vehicleStatus is a StringResource, not a String, so it goes through bindText
                // instead of setText.
                com.calberio.core.util.DataBindingAdapters.bindText(this.vehicleStatus, liveServiceVehicleStatus);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleType, liveServiceVehicleType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveService
        flag 1 (0x2L): null
    flag mapping end*/
}
