/*
 * Declares the next-departure block: a label, its ConstraintLayout root and three nested item
 * bindings. Each is paired with its own schedule variable. The subclass implements
 * setFirstSchedule, setSecondSchedule and setThirdSchedule, and the getters here return whatever
 * those last stored. The static inflate and bind overloads pass this layout's id to
 * ViewDataBinding, with the default component unless the caller gives one.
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
 * The views and variables of the layout roadmap_v2_timeline_item_step_next_departure_layout; RoadmapV2TimelineItemStepNextDepartureLayoutBindingImpl binds them.
 */
public abstract class RoadmapV2TimelineItemStepNextDepartureLayoutBinding extends ViewDataBinding {
  /**
   * A full item binding of its own, not a plain view; when it is a
   * RoadmapV2TimelineItemStepNextDepartureItemBindingImpl, giving it a null schedule hides just
   * that row.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureFirstItem;

  /**
   * Text view of the block's label.
   */
  @NonNull
  public final android.widget.TextView nextDepartureLabel;

  /**
   * Root container that holds the label and the three item rows.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout nextDepartureLayout;

  /**
   * Second item row, bound separately from the first and third, so each row can show or hide on
   * its own schedule.
   */
  @NonNull
  public final RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureSecondItem;

  @NonNull
  public final RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureThirdItem;

  /**
   * The three schedule fields are written only by the subclass setters; each may be null, and the
   * getters return them as stored.
   */
  @Bindable
  protected com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView mThirdSchedule;

  @Bindable
  protected com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView mSecondSchedule;

  @Bindable
  protected com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView mFirstSchedule;

  /**
   * Parameters follow alphabetical id order (first item, label, layout, second item, third item),
   * not the order of the rows on screen, so callers must pass views in exactly this order.
   */
  protected RoadmapV2TimelineItemStepNextDepartureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureFirstItem,
      android.widget.TextView nextDepartureLabel,
      androidx.constraintlayout.widget.ConstraintLayout nextDepartureLayout,
      RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureSecondItem,
      RoadmapV2TimelineItemStepNextDepartureItemBinding nextDepartureThirdItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextDepartureFirstItem = nextDepartureFirstItem;
    this.nextDepartureLabel = nextDepartureLabel;
    this.nextDepartureLayout = nextDepartureLayout;
    this.nextDepartureSecondItem = nextDepartureSecondItem;
    this.nextDepartureThirdItem = nextDepartureThirdItem;
  }

  /**
   * Implemented by the subclass, which stores the third schedule and requests a rebind.
   */
  public abstract void setThirdSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView thirdSchedule);

  /**
   * Returns the value last given to setThirdSchedule, or null before any call.
   */
  @Nullable
  public com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView getThirdSchedule() {
    return mThirdSchedule;
  }

  public abstract void setSecondSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView secondSchedule);

  /**
   * Returns the value last given to setSecondSchedule, or null before any call.
   */
  @Nullable
  public com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView getSecondSchedule() {
    return mSecondSchedule;
  }

  public abstract void setFirstSchedule(@Nullable com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView firstSchedule);

  /**
   * Returns the value last given to setFirstSchedule, or null before any call.
   */
  @Nullable
  public com.is.android.views.roadmapv2.timeline.view.steps.publictransport.ScheduleModelView getFirstSchedule() {
    return mFirstSchedule;
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates roadmap_v2_timeline_item_step_next_departure_layout and builds its
    // binding, attaching the view to root only when attachToRoot is true.
    return ViewDataBinding.<RoadmapV2TimelineItemStepNextDepartureLayoutBinding>inflateInternal(inflater, R.layout.roadmap_v2_timeline_item_step_next_departure_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadmapV2TimelineItemStepNextDepartureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from
    // roadmap_v2_timeline_item_step_next_departure_layout.
    return (RoadmapV2TimelineItemStepNextDepartureLayoutBinding) bind(component, view, R.layout.roadmap_v2_timeline_item_step_next_departure_layout);
  }
}
