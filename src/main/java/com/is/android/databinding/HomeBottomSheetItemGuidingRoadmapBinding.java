/*
 * Holds the views of the guided-journey row in the home bottom sheet, a card and a time-left text,
 * together with the journey item shown. inflate builds the views from this layout and binds them,
 * and bind attaches to views already inflated. Every overload ends in the library's
 * inflateInternal or bind with this layout's id. setData is implemented by the subclass, which
 * fills the text; getData returns the last item set.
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
 * The views and variables of the layout home_bottom_sheet_item_guiding_roadmap; HomeBottomSheetItemGuidingRoadmapBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemGuidingRoadmapBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView itemContainer;

  @NonNull
  public final android.widget.TextView timeLeft;

  /**
   * Journey last passed to setData, null until the first call. The annotation gives the BR.data id
   * used for change notices and by setVariable.
   */
  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.GuidingRoadMapJourney mData;

  /**
   * The subclass finds and casts both views before this runs. The local field count is how many
   * observable fields it watches.
   */
  protected HomeBottomSheetItemGuidingRoadmapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView itemContainer,
      android.widget.TextView timeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.timeLeft = timeLeft;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.GuidingRoadMapJourney data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.GuidingRoadMapJourney getData() {
    return mData;
  }

  /**
   * Uses the default component, which may be null when none was registered.
   */
  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HomeBottomSheetItemGuidingRoadmapBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_guiding_roadmap, root, attachToRoot, component);
  }

  /**
   * Produces a detached root with no parent; adding it to a container is left to the caller.
   */
  @NonNull
  public static HomeBottomSheetItemGuidingRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemGuidingRoadmapBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeBottomSheetItemGuidingRoadmapBinding) bind(component, view, R.layout.home_bottom_sheet_item_guiding_roadmap);
  }
}
