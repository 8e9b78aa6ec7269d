/*
 * Binds a ClusteredLineStopPoint to the stop-point card. The constructor resolves the views,
 * clears their tags and calls invalidateAll, so a first pass always runs. setData or setVariable
 * store the item and set dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings takes
 * and clears mDirtyFlags under the object lock. If either bit was set, it reads name, distance,
 * icon and colour from the item and pushes them to the views through adapter methods. mDirtyFlags
 * is the only state these methods share, and every access to it is synchronized on this.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.R;

public class AroundMeBottomSheetItemLineStopPointBindingImpl extends AroundMeBottomSheetItemLineStopPointBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views that have an id but no binding expression: recycler 4, barrier 5, divider 6.
     * Slots 0 to 3 are the card, icon, title and distance, which carry binding expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linesRecycler, 4);
        sViewsWithIds.put(R.id.divider_barrier, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public AroundMeBottomSheetItemLineStopPointBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.cardView.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        // Associates the root view with this binding so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The all-ones field initializer has already run by this
                // point, so after construction the flags are exactly 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable id is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.data == variableId) {
            setData((com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint Data) {
        // The field is written before the flag is raised, so a pass triggered by the flag reads
        // the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so changes inside the item never trigger a rebind; only a
     * new setData does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock. A setData arriving mid-pass
            // sets a fresh bit and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataName = null;
        int dataDistance = 0;
        int dataIconRes = 0;
        int dataColorRes = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.ClusteredLineStopPoint data = mData;

        // The mask 0x3 covers both the data bit and the invalidate bit. After construction the
        // flags are 0x2, so 0x2 & 0x3 is nonzero and the pass runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data, name stays null and distance, icon and colour stay 0. These
                // defaults still reach the adapters, so a reused card is reset rather than left
                // showing an old stop. The icon adapter always gets a null operator here, unlike
                // the park-and-ride card.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                }


                // read AroundMeDataBindingAdapters.distance(data.distance)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.distance(this.distance, dataDistance);
                // read AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(data.iconRes, data.colorRes, null)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, (com.calberio.model.core.data.network.AppNetwork.Operator) null);
                // read AroundMeDataBindingAdapters.stopName(data.name)
                com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.stopName(this.title, dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
