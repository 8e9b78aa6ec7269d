/*
 * Implements the detail bottom-sheet binding over 18 view slots. Slots 0 to 6 hold views that have
 * binding expressions and are found by tag; slots 7 to 17 hold views listed in sViewsWithIds and
 * are found only by id. One bitmask tracks pending work: setData sets 0x1 and invalidateAll sets
 * 0x2. executeBindings takes and clears that mask under a lock, reads every DetailViewInfo getter
 * once, and pushes the text, visibility, distance, icon and capitalised type through binding
 * adapters.
 */
package com.calberio.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.calberio.core.BR;
import com.calberio.core.R;
import com.calberio.core.ui.DetailViewInfo;

import org.apmem.tools.layouts.FlowLayout;

public class BottomSheetDetailModularBindingImpl extends BottomSheetDetailModularBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to their slot index in the bindings array, for views that have no
        // expression of their own. Their indices 7 to 17 continue after the tagged slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 7);
        sViewsWithIds.put(R.id.progress, 8);
        sViewsWithIds.put(R.id.guidelineStart, 9);
        sViewsWithIds.put(R.id.guidelineEnd, 10);
        sViewsWithIds.put(R.id.moreInfoClickZone, 11);
        sViewsWithIds.put(R.id.moreInfoButton, 12);
        sViewsWithIds.put(R.id.flowLayoutBlocks, 13);
        sViewsWithIds.put(R.id.flowLayoutLines, 14);
        sViewsWithIds.put(R.id.secondaryButtonsDivider, 15);
        sViewsWithIds.put(R.id.horizontalScrollView, 16);
        sViewsWithIds.put(R.id.secondaryButtonsLayout, 17);
    }

    public BottomSheetDetailModularBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count, indices 0 to 17, so mapBindings returns an array large enough for
        // every index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetDetailModularBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: 0 is the root card, 1 the icon, 2 the title, 3 the type, 4 the
        // distance, 5 the address and 6 the description. Reordering these casts would hand views
        // to the wrong fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (MaterialCardView) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (FlowLayout) bindings[13]
            , (FlowLayout) bindings[14]
            , (Guideline) bindings[10]
            , (Guideline) bindings[9]
            , (HorizontalScrollView) bindings[16]
            , (AppCompatImageView) bindings[1]
            , (ImageView) bindings[12]
            , (View) bindings[11]
            , (ProgressBar) bindings[8]
            , (View) bindings[15]
            , (LinearLayout) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find the expression views, leaving the
        // tag of each bound view null.
        this.address.setTag(null);
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.distance.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to run every expression, even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so the all-ones starting value is replaced by the
                // single invalidate bit.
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
        // Only BR.data is known to this binding, and any other id returns false without changing
        // anything.
        if (BR.data == variableId) {
            setData((DetailViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable DetailViewInfo Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 records a changed data value. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so field-change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means that a setData arriving mid-pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        boolean dataAddressIsNotNull = false;
        com.calberio.core.ui.DetailViewInfo data = mData;
        java.lang.String dataDescription = null;
        int dataColorRes = 0;
        boolean dataDescriptionIsNotNull = false;
        int dataModeNameRes = 0;
        int dataDistance = 0;
        boolean dataDistanceIsPositive = false;
        java.lang.String dataImageUrl = null;
        int dataIconRes = 0;
        java.lang.String dataAddress = null;

        // The mask 0x3 covers a data change or an invalidation. When data is null, the locals keep
        // their defaults: null strings and a distance of 0, which hides the address, description
        // and distance views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.colorRes
                    dataColorRes = data.getColorRes();
                    // read data.modeNameRes
                    dataModeNameRes = data.getModeNameRes();
                    // read data.imageUrl
                    dataImageUrl = data.getImageUrl();
                    // read data.iconRes
                    dataIconRes = data.getIconRes();
                    // read data.distance
                    dataDistance = data.getDistance();
                    // read data.description
                    dataDescription = data.getDescription();
                    // read data.address
                    dataAddress = data.getAddress();
                }


                // read data.distance > 0
                dataDistanceIsPositive = dataDistance > 0;
                // read data.description != null
                dataDescriptionIsNotNull = dataDescription != null;
                // read data.address != null
                dataAddressIsNotNull = dataAddress != null;
        }
        // Uses the same mask as the read step above, so the views are touched only when those
        // values were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, dataAddress);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.address, dataAddressIsNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.description, dataDescriptionIsNotNull);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.distance, dataDistanceIsPositive);
            com.calberio.core.util.DataBindingAdapters.distance(this.distance, dataDistance);
            com.calberio.core.ui.AroundMeDataBindingAdapters.setIconFromIconColorAndOperator(this.icon, dataIconRes, dataColorRes, dataImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
            com.calberio.core.util.DataBindingAdapters.bindTextCapitalized(this.type, dataModeNameRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
