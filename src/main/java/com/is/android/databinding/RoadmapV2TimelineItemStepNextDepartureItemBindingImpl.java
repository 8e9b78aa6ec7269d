/*
 * Turns a ScheduleModelView into the look of a row. setSchedule stores the schedule, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later reads and clears the dirty bits under the
 * lock, then either hides the row or shows it with the schedule's colours, text and real-time
 * icon. The mDirtyFlags field is shared by invalidateAll, hasPendingBindings, setSchedule and
 * executeBindings, and each touches it only while synchronized on this.
 */
package com.is.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds roadmap_v2_timeline_item_step_next_departure_item: one next departure: its time (or wait) coloured by its real-time status, hidden without a schedule.
 */
public class RoadmapV2TimelineItemStepNextDepartureItemBindingImpl extends RoadmapV2TimelineItemStepNextDepartureItemBinding {

    /**
     * Both are null: there are no included layouts and no views found by plain id, so mapBindings
     * finds the three views by their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns three views; the private constructor's casts show index 0 is the
        // root LinearLayout, 1 the time text and 2 the real-time icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RoadmapV2TimelineItemStepNextDepartureItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , ((android.widget.LinearLayout) bindings[0])
            , ((android.widget.ImageView) bindings[2])
            , ((android.widget.TextView) bindings[1]));
        // The binding tags are cleared once mapping is done, and setRootTag then ties the root
        // view to this binding.
        this.nextDepartureItem.setTag(null);
        this.nextDepartureTime.setTag(null);
        this.nextDepartureRealtimeIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before any schedule is set; with a
        // null schedule that pass hides the row.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the all-dirty bit, one above the schedule bit 0x1; any non-zero value makes
            // executeBindings do its work.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the schedule variable id is accepted; any other id returns false, and a non-null
        // value of another type fails the cast.
        if (com.is.android.BR.schedule == variableId) {
            setSchedule((com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView) variable);
            return true;
        }
        return false;
    }

    public void setSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView schedule) {
        this.mSchedule = schedule;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered on this binding hear of the schedule change before the rebind is
        // queued.
        notifyPropertyChanged(com.is.android.BR.schedule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a setSchedule arriving during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView schedule = mSchedule;
        // No dirty bits means nothing changed since the last pass, so the views keep their state.
        if (dirtyFlags == 0) {
            return;
        }
        // A null schedule hides the whole row and leaves the text, colours and icon as the last
        // schedule set them.
        if (schedule == null) {
            this.nextDepartureItem.setVisibility(View.GONE);
            return;
        }
        android.content.Context context = getRoot().getContext();
        this.nextDepartureItem.setVisibility(View.VISIBLE);
        // Both ...ResId getters take the context, and their results go straight to
        // setBackgroundColor and setTextColor, so they are used as colour values.
        this.nextDepartureItem.setBackgroundColor(schedule.getBgColorResId(context));
        this.nextDepartureTime.setText(schedule.getText());
        this.nextDepartureTime.setTextColor(schedule.getTextColorResId(context));
        // The real-time icon shows only when getEnableRealTime is true and is removed from layout
        // otherwise.
        this.nextDepartureRealtimeIcon.setVisibility(schedule.getEnableRealTime() ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
