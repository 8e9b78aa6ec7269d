/*
 * Binds a HomeItem.Journey to the journey row: origin and destination texts, the departure date
 * through a custom adapter, the disruption icon's visibility, and the container's content
 * description. setData stores the item and sets dirty bit 0x1, and invalidateAll overwrites the
 * flags with 0x2. executeBindings takes and clears the flags under the lock; if either bit is set,
 * it reads all five properties and writes them to the views.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.is.android.BR;
import com.is.android.R;

public class HomeBottomSheetItemJourneyBindingImpl extends HomeBottomSheetItemJourneyBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image, the flow layout and the options button have ids but no expressions. They get
        // slots 5 to 7, after the root container at 0 and the four bound views at 1 to 4.
        sViewsWithIds.put(R.id.appCompatImageView, 5);
        sViewsWithIds.put(R.id.modes_lines_flow_layout, 6);
        sViewsWithIds.put(R.id.journey_options, 7);
    }

    public HomeBottomSheetItemJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, which the private constructor reads back by index, so these numbers must
        // match the casts there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeBottomSheetItemJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.is.android.components.layouts.modeline.ModesLinesFlowLayout) bindings[6]
            );
        this.itemContainer.setTag(null);
        this.ivJourneyAlertDisruption.setTag(null);
        this.journeyDepartureDate.setTag(null);
        this.journeyFromField.setTag(null);
        this.journeyToField.setTag(null);
        setRootTag(root);
        // Called last, so the first pass runs with mData null: it clears both address texts,
        // passes a null date to departureDate and hides the disruption icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            if (BR.data == variableId) {
                setData((com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is ORed in, so repeated calls before the next pass collapse into one binding
            // of the latest item.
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
            // The snapshot and the clear are one locked step, so a setData during the pass marks
            // the flags again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.home.bottomsheet.adapter.HomeItem.Journey data = mData;
        java.lang.String dataFrom = null;
        boolean dataHasAlertDisruption = false;
        java.lang.String dataTo = null;
        java.lang.String dataDescription = null;
        java.util.Date dataDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With data null, every local keeps its default: null texts, a null date, a null
                // description and false for the alert flag.
                if (data != null) {
                    // read data.from
                    dataFrom = data.getFrom();
                    // read data.to
                    dataTo = data.getTo();
                    // read data.date
                    dataDate = data.getDate();
                    // read data.hasAlertDisruption
                    dataHasAlertDisruption = data.getHasAlertDisruption();
                    // read data.description
                    dataDescription = data.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The content description is written only when the build SDK int is at least 4;
            // otherwise the container keeps whatever description it already had.
            if(getBuildSdkInt() >= 4) {
                this.itemContainer.setContentDescription(dataDescription);
            }
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.ivJourneyAlertDisruption, dataHasAlertDisruption);
            com.is.android.views.home.bottomsheet.adapter.HomeDataBindingAdapters.departureDate(this.journeyDepartureDate, dataDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyFromField, dataFrom);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.journeyToField, dataTo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
