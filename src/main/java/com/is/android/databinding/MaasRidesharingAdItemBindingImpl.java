/*
 * Binds a RidesharingAdItem onto a ride-sharing ad row. The constructor locates thirteen views,
 * setData stores the item and raises a dirty flag, and executeBindings later copies the item's
 * name, places, dates, mode label and price into the text views. Dirty state is a bit mask guarded
 * by synchronized(this), so setters and invalidateAll can run on any thread while the binding pass
 * reads and clears it as one step. Flag 0x1 marks a new item and 0x2 marks a forced full rebind.
 * Either flag rewrites every bound view, because no view is tracked separately.
 */
package com.is.android.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;

public class MaasRidesharingAdItemBindingImpl extends MaasRidesharingAdItemBinding  {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has nothing nested
     * to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no binding expression. Each id maps to its slot in the 13-element
     * bindings array (here slots 8 to 12), which leaves slots 0 to 7 for the views found by their
     * binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.is.android.R.id.startGuideline, 8);
        sViewsWithIds.put(com.is.android.R.id.endGuideline, 9);
        sViewsWithIds.put(com.is.android.R.id.brandIcon, 10);
        sViewsWithIds.put(com.is.android.R.id.distance, 11);
        sViewsWithIds.put(com.is.android.R.id.arrow, 12);
    }

    public MaasRidesharingAdItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the view tree once and fills a 13-slot array; the size must stay above
        // the highest slot used in sViewsWithIds and in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MaasRidesharingAdItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // The 0 is the number of observable fields this binding tracks, which is why onFieldChange
        // never has anything to handle. Each cast picks a view by slot index, so slot numbers must
        // stay in step with the layout; a view of another type in a slot fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The tags only serve mapBindings to locate the bound views, so they are cleared once the
        // views are held in fields.
        this.description.setTag(null);
        this.endDate.setTag(null);
        this.from.setTag(null);
        this.priceValue.setTag(null);
        this.rootView.setTag(null);
        this.startDate.setTag(null);
        this.title.setTag(null);
        this.to.setTag(null);
        // Records this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Forces a first pass, so the views get values even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, which also replaces the all-ones starting value. 0x2 alone is
        // enough for a full rebind because executeBindings tests the combined mask 0x3.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the lock keeps this read consistent with setData and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the data variable is accepted; any other id returns false so the caller can tell
        // nothing was set. A value that is not a RidesharingAdItem fails the cast with
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem Data) {
        // The item is written before the flag is raised under the lock, so a pass that sees 0x1
        // after taking the same lock also sees this item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the data property, then schedules the pass that ends in
        // executeBindings.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a flag raised by setData while this pass runs lands
        // in the fresh value and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.modeNameRes
        int dataModeNameRes = 0;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.operator
        com.calberio.model.core.data.network.AppNetwork.Operator dataOperator = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.price
        double dataPrice = 0.0;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.departureDate
        java.util.Date dataDepartureDate = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.to
        java.lang.String dataTo = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.from
        java.lang.String dataFrom = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.operator.primaryColor
        java.lang.String dataOperatorPrimaryColor = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.arrivalDate
        java.util.Date dataArrivalDate = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.name
        java.lang.String dataName = null;
        // field com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem
        com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem data = mData;

        // 0x3 covers both the data flag and the invalidate-all flag. For example, after only
        // setData the snapshot is 0x1, and 0x1 & 0x3 = 1, so the item is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every getter is skipped, and the defaults declared above (null
                // strings and dates, 0 and 0.0) go to the views.
                if (data != null) {
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.modeNameRes
                    dataModeNameRes = data.getModeNameRes();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.operator
                    dataOperator = data.getOperator();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.price
                    dataPrice = data.getPrice();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.departureDate
                    dataDepartureDate = data.getDepartureDate();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.to
                    dataTo = data.getTo();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.from
                    dataFrom = data.getFrom();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.arrivalDate
                    dataArrivalDate = data.getArrivalDate();
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.name
                    dataName = data.getName();
                }


                // A missing operator leaves the colour null, and the price adapter receives that
                // null instead of a lookup failing here.
                if (dataOperator != null) {
                    // read com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem.operator.primaryColor
                    dataOperatorPrimaryColor = dataOperator.getPrimaryColor();
                }
        }
        // Uses the same mask as the read block, so views are written exactly when fresh values
        // were read, and all seven are set together.
        if ((dirtyFlags & 0x3L) != 0) {

            // The int overload of setText is used, so modeNameRes is taken as a string resource
            // id.
            this.description.setText(dataModeNameRes);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.endDate, dataArrivalDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, dataFrom);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.ridesharingPrice(this.priceValue, dataPrice, dataOperatorPrimaryColor);
            com.is.android.views.serveractionviews.ridesharingaddetail.RidesharingBindingAdapter.date(this.startDate, dataDepartureDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.to, dataTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
