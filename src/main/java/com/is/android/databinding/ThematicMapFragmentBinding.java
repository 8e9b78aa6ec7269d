/*
 * Declares the binding type for the thematic map fragment layout: two exposed views, a bottom
 * timer container and its text, plus two bindable view models. The setters are abstract;
 * ThematicMapFragmentBindingImpl stores each model in the protected field that the getters return
 * and then schedules a rebind. Every inflate and bind overload ends in a ViewDataBinding helper
 * with layout R.layout.thematic_map_fragment, using DataBindingUtil's default component unless a
 * component is passed in.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.thematicmap.ui.ThematicGoogleMapViewModel;
import com.is.android.views.thematicmap.ui.ThematicMapViewModel;

public abstract class ThematicMapFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clBottomTimer;

  @NonNull
  public final AppCompatTextView tvBottomTimer;

  /**
   * Written only by the subclass setter, so getViewModel returns null until setViewModel has been
   * called.
   */
  @Bindable
  protected ThematicMapViewModel mViewModel;

  @Bindable
  protected ThematicGoogleMapViewModel mMapViewModel;

  /**
   * The two views are stored exactly as passed; the subclass takes them from slots 4 and 2 of its
   * bindings array.
   */
  protected ThematicMapFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBottomTimer, AppCompatTextView tvBottomTimer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTimer = clBottomTimer;
    this.tvBottomTimer = tvBottomTimer;
  }

  public abstract void setViewModel(@Nullable ThematicMapViewModel viewModel);

  @Nullable
  public ThematicMapViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMapViewModel(@Nullable ThematicGoogleMapViewModel mapViewModel);

  @Nullable
  public ThematicGoogleMapViewModel getMapViewModel() {
    return mMapViewModel;
  }

  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; the four-argument overload does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, the same as passing null and false to the
    // parent-taking overload.
    return ViewDataBinding.<ThematicMapFragmentBinding>inflateInternal(inflater, R.layout.thematic_map_fragment, null, false, component);
  }

  @NonNull
  public static ThematicMapFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThematicMapFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a thematic_map_fragment layout, and the binding the ViewDataBinding
    // helper returns is cast to this type.
    return (ThematicMapFragmentBinding)bind(component, view, R.layout.thematic_map_fragment);
  }
}
