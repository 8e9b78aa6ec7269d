/*
 * Holds typed references to the nine views of the home_bottom_sheet_item_user_journey_live_tod
 * layout, plus the LiveService that layout shows. Callers obtain it through the inflate or bind
 * factories, each of which casts the result of the base ViewDataBinding inflate or bind call for
 * that one layout. A subclass supplies setLiveService, which stores the value that getLiveService
 * returns and schedules the views to refresh.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.is.android.data.userjourney.model.LiveService;

public abstract class HomeBottomSheetItemUserJourneyLiveTodBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;

  @NonNull
  public final android.widget.ImageView liveImg;

  @NonNull
  public final android.widget.TextView liveInformation;

  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView timeInformation;

  @NonNull
  public final android.widget.TextView vehicleStatus;

  @NonNull
  public final android.widget.TextView vehicleStatusLabel;

  @NonNull
  public final android.widget.TextView vehicleType;

  @NonNull
  public final android.widget.TextView vehicleTypeLabel;

  @Bindable
  protected LiveService mLiveService;

  protected HomeBottomSheetItemUserJourneyLiveTodBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout itemContainer,
      android.widget.ImageView liveImg, android.widget.TextView liveInformation,
      android.view.View separator, android.widget.TextView timeInformation,
      android.widget.TextView vehicleStatus, android.widget.TextView vehicleStatusLabel,
      android.widget.TextView vehicleType, android.widget.TextView vehicleTypeLabel) {
    // _localFieldCount tells the base class how many observable fields this binding tracks. The
    // view fields are final and are assigned once, here.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.liveImg = liveImg;
    this.liveInformation = liveInformation;
    this.separator = separator;
    this.timeInformation = timeInformation;
    this.vehicleStatus = vehicleStatus;
    this.vehicleStatusLabel = vehicleStatusLabel;
    this.vehicleType = vehicleType;
    this.vehicleTypeLabel = vehicleTypeLabel;
  }

  /**
   * Implementations must store the value in mLiveService, because getLiveService reads that field
   * directly.
   */
  public abstract void setLiveService(@Nullable LiveService liveService);

  @Nullable
  public LiveService getLiveService() {
    return mLiveService;
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. When attachToRoot is false, the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast holds because inflateInternal builds the binding class registered for this layout
    // id.
    return ((HomeBottomSheetItemUserJourneyLiveTodBinding)inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod, root, attachToRoot, component));
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller must add the returned root view
    // to a hierarchy itself.
    return ((HomeBottomSheetItemUserJourneyLiveTodBinding)inflateInternal(inflater, com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod, null, false, component));
  }

  @NonNull
  public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeBottomSheetItemUserJourneyLiveTodBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (HomeBottomSheetItemUserJourneyLiveTodBinding)bind(component, view, com.is.android.R.layout.home_bottom_sheet_item_user_journey_live_tod);
  }
}
