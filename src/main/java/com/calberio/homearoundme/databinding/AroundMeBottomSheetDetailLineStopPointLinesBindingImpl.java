/*
 * Renders a Transport.Line onto the icon button by passing six of its string fields to the
 * lineIcon binding adapter. setLine and invalidateAll each set a bit in mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits and, if
 * either bit is set, rereads the line and calls the adapter once. No observable fields are
 * tracked, so changes inside a line object appear only after setLine or invalidateAll is called
 * again.
 */
package com.calberio.homearoundme.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calberio.homearoundme.BR;

public class AroundMeBottomSheetDetailLineStopPointLinesBindingImpl extends AroundMeBottomSheetDetailLineStopPointLinesBinding  {

    /**
     * Both are null because the layout has no included layouts and no views that are mapped by id
     * alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 holds the root ConstraintLayout and index 1 the icon
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AroundMeBottomSheetDetailLineStopPointLinesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            );
        this.lineCustomIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds whatever line has
        // been set by then, or nulls.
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
        // Any other id returns false and leaves the binding unchanged; a value of the wrong type
        // fails the cast with ClassCastException.
        if (BR.line == variableId) {
            setLine((com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLine(@Nullable com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line Line) {
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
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
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a setLine arriving during this pass
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String lineNumber = null;
        java.lang.String lineTextColor = null;
        java.lang.String lineImageTimestamp = null;
        java.lang.String lineId = null;
        java.lang.String lineOperatorId = null;
        java.lang.String lineColor = null;
        com.calberio.homearoundme.data.model.aroundme.list.proximity.Transport.Line line = mLine;

        // Mask 0x3 covers both bits: after construction the flags are 0x2 and 0x2 & 0x3 = 2, after
        // setLine they are 0x1 and 0x1 & 0x3 = 1, so both cases bind. A null line leaves all six
        // strings null, and the adapter still runs with them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (line != null) {
                    // read line.number
                    lineNumber = line.getNumber();
                    // read line.imageTimestamp
                    lineImageTimestamp = line.getImageTimestamp();
                    // read line.id
                    lineId = line.getId();
                    // read line.operatorId
                    lineOperatorId = line.getOperatorId();
                    // read line.textColor
                    lineTextColor = line.getTextColor();
                    // read line.color
                    lineColor = line.getColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.calberio.homearoundme.ui.aroundme.adapter.AroundMeDataBindingAdapters.lineIcon(this.lineCustomIcon, lineNumber, lineColor, lineTextColor, lineId, lineOperatorId, lineImageTimestamp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): null
    flag mapping end*/
}
