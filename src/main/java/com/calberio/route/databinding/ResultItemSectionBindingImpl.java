/*
 * Fills the section header of a result row from a JourneyItem.Section. The views are collected
 * into an array once, in the constructor. A bit mask, mDirtyFlags, records what changed.
 * setSection and invalidateAll set bits under the instance lock and request a rebind.
 * executeBindings then takes and clears the mask under the same lock and writes the section title
 * into header when either bit is set. No observable fields are tracked, so only these two calls
 * lead to an update.
 */
package com.calberio.route.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calberio.route.BR;
import com.calberio.route.R;
import com.calberio.route.data.journey.model.JourneyItem;

public class ResultItemSectionBindingImpl extends ResultItemSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * The root (slot 0) and header (slot 1) are found from their layout tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 2);
        sViewsWithIds.put(R.id.endGuideline, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ResultItemSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots in total: root 0, header 1, and startGuideline, endGuideline and divider at 2 to
        // 4, as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResultItemSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices must match the static map and the layout tags. For example, bindings[4] is
        // the divider because R.id.divider maps to 4.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            );
        // Clears the marker tags that mapBindings used to locate these two views.
        this.header.setTag(null);
        this.sectionRoot.setTag(null);
        // Stores this binding on the root view, so a later lookup through DataBindingUtil for that
        // view finds the same instance.
        setRootTag(root);
        // Marks the binding dirty, so the first pass sets the header even if setSection is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings tests
                // the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id, so callers learn that this layout does not declare that
        // variable. A value of the wrong type makes the cast throw ClassCastException.
        if (BR.section == variableId) {
            setSection((com.calberio.route.data.journey.model.JourneyItem.Section) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSection(@Nullable JourneyItem.Section Section) {
        // The field is written outside the lock; only the dirty mask is guarded.
        this.mSection = Section;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.section);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor registers no observable fields (a count of 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step. A setter that runs during this pass
            // sets a fresh bit, so its change is applied on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass uses a single section even if setSection runs
        // meanwhile.
        JourneyItem.Section section = mSection;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null section passes null text, which leaves the header empty.
            TextViewBindingAdapter.setText(this.header, section != null ? section.getTitle() : null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): section
        flag 1 (0x2L): null
    flag mapping end*/
}
