/*
 * Declares the three views and the one bindable schedule of a single next-departure row, and
 * leaves setSchedule to the subclass. Every static inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with this layout's id. They use DataBindingUtil's
 * default component when the caller passes none.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.is.android.R;

/**
 * Views and variables of the layout roadmap_v2_timeline_item_step_next_departure_item; RoadmapV2TimelineItemStepNextDepartureItemBindingImpl binds them.
 */
public abstract class RoadmapV2TimelineItemStepNextDepartureItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout nextDepartureItem;

  @NonNull
  public final android.widget.ImageView nextDepartureRealtimeIcon;

  @NonNull
  public final android.widget.TextView nextDepartureTime;

  /**
   * Only the subclass's setSchedule writes this field, and it also marks the views for rebinding;
   * getSchedule reads it back unchanged.
   */
  @Bindable
  protected com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView mSchedule;

  /**
   * Receives views the subclass has already looked up; _localFieldCount is the number of observed
   * fields, which the subclass passes as zero.
   */
  protected RoadmapV2TimelineItemStepNextDepartureItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout nextDepartureItem, android.widget.ImageView nextDepartureRealtimeIcon, android.widget.TextView nextDepartureTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDepartureItem = nextDepartureItem;
    this.nextDepartureRealtimeIcon = nextDepartureRealtimeIcon;
    this.nextDepartureTime = nextDepartureTime;
  }

  /**
   * The subclass implementation stores the schedule, flags it dirty and queues a rebind rather
   * than updating the views at once.
   */
  public abstract void setSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView schedule);

  @Nullable
  public com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView getSchedule() {
    // Null until setSchedule is first called.
    return mSchedule;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureItemBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view group itself.
   */
  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view having been inflated from
   * roadmap_v2_timeline_item_step_next_departure_item, since ViewDataBinding.bind picks the
   * binding by that layout id.
   */
  public static RoadmapV2TimelineItemStepNextDepartureItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoadmapV2TimelineItemStepNextDepartureItemBinding) bind(component, view, R.layout.roadmap_v2_timeline_item_step_next_departure_item);
  }
}
