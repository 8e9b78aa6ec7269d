/*
 * Binds one route result row: a Route's departure and arrival times, walking time and cost go into
 * the row's views, and the price label is shown only for a cost that is not fixed and is positive.
 * setData or invalidateAll sets dirty bits in mDirtyFlags under the object's lock and asks for a
 * rebind. executeBindings later takes and clears those bits, reads the five values it needs from
 * the Route once, and passes them to ResultDatabindingAdapters or to the price label's visibility.
 * The other views carry no expressions; the constructor only exposes them as fields.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.route.BR;
import com.calberio.route.R;

public class ResultItemBindingImpl extends ResultItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 6 to 22 come from this table, while slots 0 to 5 are found through their binding
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 6);
        sViewsWithIds.put(R.id.endGuideline, 7);
        sViewsWithIds.put(R.id.startEnd, 8);
        sViewsWithIds.put(R.id.steps, 9);
        sViewsWithIds.put(R.id.arrow, 10);
        sViewsWithIds.put(R.id.durationBarrier, 11);
        sViewsWithIds.put(R.id.hourDurationValue, 12);
        sViewsWithIds.put(R.id.hourDurationDescription, 13);
        sViewsWithIds.put(R.id.minuteDurationValue, 14);
        sViewsWithIds.put(R.id.minuteDurationDescription, 15);
        sViewsWithIds.put(R.id.durationBottomBarrier, 16);
        sViewsWithIds.put(R.id.walkIcon, 17);
        sViewsWithIds.put(R.id.walkDurationGroup, 18);
        sViewsWithIds.put(R.id.realTimePrefix, 19);
        sViewsWithIds.put(R.id.realTimeValue, 20);
        sViewsWithIds.put(R.id.realTimeIcon, 21);
        sViewsWithIds.put(R.id.divider, 22);
    }

    public ResultItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total slot count, 0 to 22, and must cover every index used below and in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ResultItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of ResultItemBinding's constructor, and each
        // index picks the view placed in that slot. Swapping two indices binds a field to the
        // wrong view or throws ClassCastException. The leading 0 means no observable fields, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (org.apmem.tools.layouts.FlowLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (android.widget.ImageView) bindings[17]
            );
        // Only the views with expressions, slots 0 to 5, had binding tags, and those tags are
        // cleared once the views are mapped.
        this.enDate.setTag(null);
        this.priceDescription.setTag(null);
        this.priceValue.setTag(null);
        this.resultRoot.setTag(null);
        this.startDate.setTag(null);
        this.walkDuration.setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones. invalidateAll narrows it to
        // bit 0x2, so the first executeBindings reads the current data, or none if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full
                // invalidation rebinds every view even when data has not changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is accepted; any other id returns false. A value that is not a Route throws
        // ClassCastException.
        if (BR.data == variableId) {
            setData((com.calberio.route.data.journey.model.JourneyItem.Result.Route) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calberio.route.data.journey.model.JourneyItem.Result.Route Data) {
        this.mData = Data;
        synchronized(this) {
            // executeBindings swaps mDirtyFlags to zero under the same monitor. mData itself is
            // written outside the lock.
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
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setData that arrives during
            // this pass sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calberio.route.data.journey.model.JourneyItem.Result.Route data = mData;
        int dataTotalTimeWalker = 0;
        java.util.Date dataDepartureDatetime = null;
        java.util.Date dataArrivalDatetime = null;
        boolean dataHasFixedPrice = false;
        java.lang.Integer dataTotalCost = null;
        boolean dataHasFixedPriceNot = false;
        boolean dataTotalCostNotNull = false;
        boolean dataTotalCostPositive = false;
        int priceDescriptionVisibility = 0;

        // Bit 0x1 (new data) and bit 0x2 (invalidate) both lead to a full read. The higher bits
        // are local to this method and never stored in mDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0) {

                // With null data every value keeps its default: no dates, no cost, zero walking
                // time and hasFixedPrice false. The price label then ends INVISIBLE.
                if (data != null) {
                    // read data.arrivalDatetime
                    dataArrivalDatetime = data.getArrivalDatetime();
                    // read data.departureDatetime
                    dataDepartureDatetime = data.getDepartureDatetime();
                    // read data.hasFixedPrice
                    dataHasFixedPrice = data.getHasFixedPrice();
                    // read data.totalCost
                    dataTotalCost = data.getTotalCost();
                    // read data.totalTimeWalker
                    dataTotalTimeWalker = data.getTotalTimeWalker();
                }


                // read !data.hasFixedPrice
                dataHasFixedPriceNot = !dataHasFixedPrice;
            // Records which branch of the price condition applies: 0x8 when the price is not fixed
            // and the cost must be checked, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataHasFixedPriceNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // The null check runs only on the not-fixed branch; on the fixed branch
        // dataTotalCostNotNull stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                // read (data.totalCost) != (null)
                dataTotalCostNotNull = (dataTotalCost) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // read !data.hasFixedPrice ? (data.totalCost) != (null) : false
                dataTotalCostNotNull = dataHasFixedPriceNot ? dataTotalCostNotNull : false;
            // Bit 0x80 or 0x40 decides whether the sign of the cost is read next.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTotalCostNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Bit 0x80 is set only after a non-null check. safeUnbox would return 0 for null, which
        // would also fail the test.
        if ((dirtyFlags & 0x80L) != 0) {

                // read (data.totalCost) > (0)
                dataTotalCostPositive = androidx.databinding.ViewDataBinding.safeUnbox(dataTotalCost) > 0;
        }
        // Example: hasFixedPrice false and totalCost 250 give 0x8, then non-null, then 0x80, then
        // 250 > 0, so the label is VISIBLE. A totalCost of 0 or null, or a fixed price, ends in
        // INVISIBLE, which keeps the label's space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

                // read price shown only when it is not fixed and positive
                dataTotalCostPositive = dataTotalCostNotNull ? dataTotalCostPositive : false;
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTotalCostPositive) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                priceDescriptionVisibility = dataTotalCostPositive ? View.VISIBLE : View.INVISIBLE;
        }
        // The adapters receive raw values, nulls included. priceValue gets totalCost whatever the
        // price label's visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                com.calberio.route.ui.result.ResultDatabindingAdapters.endDateTime(this.enDate, dataArrivalDatetime);
                this.priceDescription.setVisibility(priceDescriptionVisibility);
                com.calberio.route.ui.result.ResultDatabindingAdapters.routeCost(this.priceValue, dataTotalCost);
                com.calberio.route.ui.result.ResultDatabindingAdapters.startDateTime(this.startDate, dataDepartureDatetime);
                com.calberio.route.ui.result.ResultDatabindingAdapters.routeFullDurationTime(this.walkDuration, dataTotalTimeWalker);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): !data.hasFixedPrice false
        flag 3 (0x8L): !data.hasFixedPrice true
        flag 4 (0x10L): price description hidden
        flag 5 (0x20L): price description shown
        flag 6 (0x40L): no cost to check
        flag 7 (0x80L): cost to check
        flag mapping end*/
}
