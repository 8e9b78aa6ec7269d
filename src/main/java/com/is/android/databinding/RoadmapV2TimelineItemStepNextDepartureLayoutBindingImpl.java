/*
 * Binds three schedule values to three copies of one included next-departure item layout inside a
 * ConstraintLayout root, with a separate label view. Each schedule setter stores its value, sets
 * its own dirty bit under the object lock and requests a rebind. executeBindings takes and clears
 * the dirty mask, passes only the changed schedules to the child item bindings, then flushes all
 * three children. Child bindings report whole-object changes through onFieldChange, which sets
 * bits 0x1 to 0x4. Those bits feed hasPendingBindings, because the children are flushed on every
 * pass anyway.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.is.android.BR;
import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView;

public class RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl extends RoadmapV2TimelineItemStepNextDepartureLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The five binding slots are: 0 the root ConstraintLayout, 1 to 3 the included item
        // layouts declared under the root, and 4 the label.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"roadmap_v2_timeline_item_step_next_departure_item", "roadmap_v2_timeline_item_step_next_departure_item", "roadmap_v2_timeline_item_step_next_departure_item"},
                new int[]{1, 2, 3},
                new int[]{R.layout.roadmap_v2_timeline_item_step_next_departure_item, R.layout.roadmap_v2_timeline_item_step_next_departure_item,
                        R.layout.roadmap_v2_timeline_item_step_next_departure_item});
        sViewsWithIds = new SparseIntArray();
        // The label is found by its resource id and placed in slot 4, the one slot not filled by
        // an include.
        sViewsWithIds.put(R.id.next_departure_label, 4);
    }

    /**
     * Holds one bit per tracked source, as listed in the flag mapping at the end of the class.
     * Every read and write is made under synchronized(this). The initial all-ones value is
     * replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a five-element array whose indexes match the slots
        // declared in sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 matches the three local field ids handled in onFieldChange, one for each
        // child item binding. Slots 1 to 3 hold those children, slot 4 the label and slot 0 the
        // root.
        super(bindingComponent, root, 3
                , (RoadmapV2TimelineItemStepNextDepartureItemBinding) bindings[1]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (RoadmapV2TimelineItemStepNextDepartureItemBinding) bindings[2]
                , (RoadmapV2TimelineItemStepNextDepartureItemBinding) bindings[3]
        );
        // The root's tag is cleared after mapping, and setRootTag then ties the root view to this
        // binding.
        this.nextDepartureLayout.setTag(null);
        setRootTag(root);
        // Forces a first binding pass so each child receives its schedule, even while all three
        // are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in all three masks in executeBindings (0x60, 0x50 and 0x48), so a full
            // invalidation pushes every schedule. Plain assignment is enough because this bit
            // already covers any bit it overwrites.
            mDirtyFlags = 0x40L;
        }
        // Children are invalidated too, so their own views are rebound when executeBindings
        // flushes them.
        nextDepartureFirstItem.invalidateAll();
        nextDepartureSecondItem.invalidateAll();
        nextDepartureThirdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock. The children are then queried outside it, and any
            // child with pending work makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (nextDepartureFirstItem.hasPendingBindings()) {
            return true;
        }
        if (nextDepartureSecondItem.hasPendingBindings()) {
            return true;
        }
        if (nextDepartureThirdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for ids this layout does not declare. A value of the wrong type fails with
        // ClassCastException in the cast.
        boolean variableSet = true;
        if (BR.thirdSchedule == variableId) {
            setThirdSchedule((ScheduleModelView) variable);
        } else if (BR.secondSchedule == variableId) {
            setSecondSchedule((ScheduleModelView) variable);
        } else if (BR.firstSchedule == variableId) {
            setFirstSchedule((ScheduleModelView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThirdSchedule(@Nullable ScheduleModelView thirdSchedule) {
        // The field is written outside the lock and only the dirty bit is set inside it.
        // requestRebind then schedules executeBindings to read the new value.
        this.mThirdSchedule = thirdSchedule;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.thirdSchedule);
        super.requestRebind();
    }

    @Override
    public void setSecondSchedule(@Nullable ScheduleModelView secondSchedule) {
        this.mSecondSchedule = secondSchedule;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondSchedule);
        super.requestRebind();
    }

    @Override
    public void setFirstSchedule(@Nullable ScheduleModelView firstSchedule) {
        this.mFirstSchedule = firstSchedule;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.firstSchedule);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        nextDepartureFirstItem.setLifecycleOwner(lifecycleOwner);
        nextDepartureSecondItem.setLifecycleOwner(lifecycleOwner);
        nextDepartureThirdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map to children out of name order: 0 is the third item, 1 the first and 2 the
        // second. This matches flag bits 0x1, 0x2 and 0x4.
        switch (localFieldId) {
            case 0:
                return onChangeNextDepartureThirdItem((RoadmapV2TimelineItemStepNextDepartureItemBinding) object, fieldId);
            case 1:
                return onChangeNextDepartureFirstItem((RoadmapV2TimelineItemStepNextDepartureItemBinding) object, fieldId);
            case 2:
                return onChangeNextDepartureSecondItem((RoadmapV2TimelineItemStepNextDepartureItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNextDepartureThirdItem(RoadmapV2TimelineItemStepNextDepartureItemBinding NextDepartureThirdItem, int fieldId) {
        // Only a whole-object change (BR._all) marks the child dirty. Any other field id returns
        // false, so the change is not treated as affecting this binding.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextDepartureFirstItem(RoadmapV2TimelineItemStepNextDepartureItemBinding NextDepartureFirstItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNextDepartureSecondItem(RoadmapV2TimelineItemStepNextDepartureItemBinding NextDepartureSecondItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and cleared in one locked step, so a setter called during this
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ScheduleModelView thirdSchedule = mThirdSchedule;
        ScheduleModelView secondSchedule = mSecondSchedule;
        ScheduleModelView firstSchedule = mFirstSchedule;

        // 0x60 is the firstSchedule bit 0x20 plus the invalidate-all bit 0x40. For example, after
        // only setSecondSchedule the mask is 0x10: 0x10 & 0x60 is 0 and 0x10 & 0x50 is 0x10, so
        // only the second item gets a new schedule.
        if ((dirtyFlags & 0x60L) != 0) {
            this.nextDepartureFirstItem.setSchedule(firstSchedule);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.nextDepartureSecondItem.setSchedule(secondSchedule);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.nextDepartureThirdItem.setSchedule(thirdSchedule);
        }
        // Children are flushed on every pass whatever the mask holds, so the child bits 0x1 to 0x4
        // need no branch of their own.
        executeBindingsOn(nextDepartureFirstItem);
        executeBindingsOn(nextDepartureSecondItem);
        executeBindingsOn(nextDepartureThirdItem);
    }
    /* flag mapping
        flag 0 (0x1L): nextDepartureThirdItem
        flag 1 (0x2L): nextDepartureFirstItem
        flag 2 (0x4L): nextDepartureSecondItem
        flag 3 (0x8L): thirdSchedule
        flag 4 (0x10L): secondSchedule
        flag 5 (0x20L): firstSchedule
        flag 6 (0x40L): null
    flag mapping end*/
}
