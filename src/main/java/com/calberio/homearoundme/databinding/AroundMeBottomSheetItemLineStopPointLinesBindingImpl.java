/*
 * Binds a Transport.Line to one line entry. The constructor resolves three views, clears their
 * tags and calls invalidateAll, so a first pass always runs. setLine sets dirty bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. It then reads
 * the line's number, colours, id, operator, timestamp and disruption icon, plus the nested core
 * Line's disruptions. These values drive the line icon, a disruption image, and that image's
 * visibility. mDirtyFlags is shared state, always accessed under synchronized(this).
 */
package com.calberio.homearoundme.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;
import com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport;

public class AroundMeBottomSheetItemLineStopPointLinesBindingImpl extends AroundMeBottomSheetItemLineStopPointLinesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in this layout has a binding expression, so the three slots are all
     * found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The image at slot 2. It is not exposed by the base type, so it is kept privately here, and
     * it receives the disruption icon and visibility.
     */
    private final ImageView mboundView2;
    public AroundMeBottomSheetItemLineStopPointLinesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetItemLineStopPointLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.lineIcon.setTag(null);
        // Assigned after super because the base constructor has no parameter for this view.
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initial value, leaving only the invalidate bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the line variable id is accepted; any other id returns false.
        if (BR.line == variableId) {
            setLine((Transport.Line) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable Transport.Line Line) {
        // Stored before the flag is raised so the next pass reads this line.
        this.mLine = Line;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so changes inside a line do not rebind; only setLine does.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setLine during the pass raises a new bit
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int linePicto = 0;
        java.lang.String lineOperatorId = null;
        java.lang.String linePictoId = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineColor = null;
        java.lang.String lineNumber = null;
        com.calberio.model.core.data.transport.Line lineLine = null;
        com.calberio.model.core.data.transport.Disruption lineLineDisruptions = null;
        // Holds whether the nested line's disruptions value is non-null.
        boolean DisruptionGreaterThanValue = false;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;
        java.lang.String LineImageTimestamp = null;

        // The mask 0x3 fires on a new line or a full invalidate; after construction the flags are
        // 0x2.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null line, every value keeps its default: strings null, linePicto 0, lineLine
            // null. The disruption flag therefore ends up false.
            if (line != null) {
                // read Line.imageTimestamp
                LineImageTimestamp = line.getImageTimestamp();
                // read Line.disruptionIconResId
                linePicto = line.getDisruptionIconResId();
                // read Line.operatorId
                lineOperatorId = line.getOperatorId();
                // read Line.id
                linePictoId = line.getId();
                // read Line.textColor
                lineTextColor = line.getTextColor();
                // read Line.color
                lineColor = line.getColor();
                // read Line.number
                lineNumber = line.getNumber();
                // read Line.line
                lineLine = line.getLine();
            }


            // The nested core Line can itself be null, in which case disruptions stay null.
            if (lineLine != null) {
                // read Line.line.disruptions
                lineLineDisruptions = lineLine.getDisruptions();
            }


            // read (Line.line.disruptions) != (null)
            DisruptionGreaterThanValue = (lineLineDisruptions) != (null);
        }
        // Repeats the same mask so view updates happen only after all values are read.
        if ((dirtyFlags & 0x3L) != 0) {

            // The line icon adapter receives all six display values together. With a null line,
            // each of them is null.
            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineIcon, lineNumber, lineColor, lineTextColor, linePictoId, lineOperatorId, LineImageTimestamp);
            // Gets linePicto, which is 0 when there is no line.
            com.calberio.core.ui.bottomsheetmenu.BottomSheetMenuDataBindingAdapter.setImageViewResource(this.mboundView2, linePicto);
            // Gets true only when the nested disruptions value is non-null; its content is not
            // examined.
            com.calberio.sdk.adapters.BindingAdapters.showHide(this.mboundView2, DisruptionGreaterThanValue);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
