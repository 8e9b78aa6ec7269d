/*
 * Fills the dock item views from a DockItem. The title comes from a formatted string with the dock
 * name, the status view shows the status text and its colour, and the capabilities are joined with
 * " / ". setData stores the item, sets flag 0x1, notifies observers and requests a rebind;
 * invalidateAll sets flag 0x2. executeBindings takes and clears the flags under the object lock,
 * then rewrites all four views when either bit is set.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.core.util.DataBindingAdapters;
import com.is.android.BR;
import com.is.android.R;
import com.is.android.data.serveractionsviews.chargingstationdetail.DockItem;

import java.util.Set;

public class ChargingStationDockItemBindingImpl extends ChargingStationDockItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capabilitiesTitle, 4);
        // capabilitiesTitle and sockets are located by id into slots 4 and 5. Slots 0 to 3 are
        // filled from the layout's binding tags, which is why mapBindings gets a size of 6.
        sViewsWithIds.put(R.id.sockets, 5);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ChargingStationDockItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChargingStationDockItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.capabilitiesValues.setTag(null);
        this.root.setTag(null);
        this.status.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. The 0x3 mask in
                // executeBindings still sees the 0x2 bit and refreshes everything.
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
        // Any other variable id gets false, telling the caller that the variable was not set.
        if (BR.data == variableId) {
            setData((DockItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DockItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed together under the lock. A setData that arrives during
        // this pass therefore sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DockItem data = mData;
        Set<Integer> chargingStationDockCapabilities = null;
        int statusStringResId = 0;
        String titleText = null;
        String chargingStationDockName = null;
        int statusColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every value keeps its default: no capabilities, resource id 0,
                // colour 0 and a null name.
                if (data != null) {
                    chargingStationDockCapabilities = data.getCapabilities();
                    statusStringResId = data.getStatus();
                    chargingStationDockName = data.getName();
                    statusColor = data.getStatusColor();
                }

                // The title is formatted even when the name is null; in that case null is passed
                // as the format argument.
                titleText = title.getResources().getString(R.string.transport_chargingstation_dock_title, chargingStationDockName);
        }
        // A data change (0x1) and a full invalidate (0x2) both refresh every view. For example,
        // setData alone leaves the flags at 0x1, and 0x1 & 0x3 = 1, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindingAdapters.bindText(this.capabilitiesValues, chargingStationDockCapabilities, " / ");
            this.status.setText(statusStringResId);
            DataBindingAdapters.bindItemTextColor(this.status, statusColor);
            TextViewBindingAdapter.setText(this.title, titleText);
        }
    }
}
