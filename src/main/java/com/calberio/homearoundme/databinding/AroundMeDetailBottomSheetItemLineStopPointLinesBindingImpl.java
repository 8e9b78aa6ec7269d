/*
 * Binds a Transport.Line model to a row showing a line icon and a disruption image. setLine stores
 * the model and raises bit 0x1 in mDirtyFlags. executeBindings then feeds the line's number,
 * colours, id, operator and image timestamp to the icon adapter, and its disruption icon to the
 * second image. That image is shown or hidden by whether the nested core line has a non-null
 * disruptions value. mDirtyFlags is guarded by synchronized(this), and the constructor's
 * invalidateAll makes the first pass run with default values.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calberio.homearoundme.BR;

public class AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeDetailBottomSheetItemLineStopPointLinesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No plain-id views exist, so every slot of the bindings array is a bound view: the root
        // at 0, the line icon at 1 and the disruption image at 2.
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;

    public AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the bindings array size, matching slots 0 to 2 cast in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AroundMeDetailBottomSheetItemLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.lineIcon.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings, so an invalidation rebinds the
                // icon and both image properties.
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
        // Any id other than BR.line returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.line == variableId) {
            setLine((com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            // OR preserves a pending 0x2 invalidation alongside the new line bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the Line is observed, so later changes to it show only after setLine or
        // invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so bits set during this pass
            // are kept for the next one.
            mDirtyFlags = 0;
        }
        int lineDisruptionIconResId = 0;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;
        java.lang.String lineImageTimestamp = null;
        java.lang.String lineColor = null;
        com.calberio.model.core.data.transport.Line linePropertiesLine = null;
        java.lang.String lineId = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineNumber = null;
        java.lang.String lineOperatorId = null;
        boolean linePropertiesLineDisruptionsNotNull = false;
        com.calberio.model.core.data.transport.Disruption linePropertiesLineDisruptions = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (line != null) {
                    // read line.imageTimestamp
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.disruptionIconResId
                    lineDisruptionIconResId = line.getDisruptionIconResId();
                    // read line.line
                    linePropertiesLine = line.getLine();
                    // read line.id
                    lineId = line.getId();
                    // read line.textColor
                    lineTextColor = line.getTextColor();
                    // read line.color
                    lineColor = line.getColor();
                    // read line.number
                    lineNumber = line.getNumber();
                    // read line.operatorId
                    lineOperatorId = line.getOperatorId();
                }
            // This sits outside the null test on line. A null line and a null nested line both
            // leave disruptions null.
            if (linePropertiesLine != null) {
                // read line.line.disruptions
                linePropertiesLineDisruptions = linePropertiesLine.getDisruptions();
            }


            // read (line.line.disruptions) != (null)
            linePropertiesLineDisruptionsNotNull = (linePropertiesLineDisruptions) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineIcon, lineNumber, lineColor, lineTextColor, lineId, lineOperatorId, lineImageTimestamp);
            // With a null line the resource id passed here is 0, while showHide receives false.
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.mboundView2, lineDisruptionIconResId);
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, linePropertiesLineDisruptionsNotNull);
        }
    }
    /*flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
