/*
 * Abstract data-binding base for the real-time fragment layout, holding typed references to its
 * map, loading, error, no-live-vehicles and refresh views plus a bindable view model. The static
 * inflate and bind methods delegate to ViewDataBinding, which builds the concrete subclass for
 * this layout id, and the non-deprecated overloads pass the default binding component. Subclasses
 * supply setViewModel, which stores the model in mViewModel for getViewModel to return.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;
import com.is.android.views.schedules.StopPointDirectionLayout;
import com.is.android.views.schedules.realtime.RealTimeViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

/**
 * Abstract because the view model setter and binding logic live in a subclass produced for this
 * layout.
 */
public abstract class RealTimeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final StopPointDirectionLayout layoutStopPointDirection;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CircularProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout map;

  @NonNull
  public final Barrier noLiveVehiclesBarrier;

  @NonNull
  public final MaterialButton noLiveVehiclesButton;

  @NonNull
  public final TextView noLiveVehiclesErrorMessage;

  @NonNull
  public final ConstraintLayout noLiveVehiclesLayout;

  @NonNull
  public final ProgressBar noLiveVehiclesProgressBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final MaterialButton refreshButton;

  @Bindable
  protected RealTimeViewModel mViewModel;

  /**
   * Receives views already resolved from the layout and keeps them in final fields;
   * _localFieldCount goes to ViewDataBinding to size its observed-field tracking.
   */
  protected RealTimeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, TextView errorTextView,
      StopPointDirectionLayout layoutStopPointDirection, FrameLayout loadingContainer,
      CircularProgressBar loadingProgressBar, TextView loadingText, FrameLayout map,
      Barrier noLiveVehiclesBarrier, MaterialButton noLiveVehiclesButton,
      TextView noLiveVehiclesErrorMessage, ConstraintLayout noLiveVehiclesLayout,
      ProgressBar noLiveVehiclesProgressBar, ProgressBar progressBar,
      ConstraintLayout progressLayout, MaterialButton refreshButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.layoutStopPointDirection = layoutStopPointDirection;
    this.loadingContainer = loadingContainer;
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
    this.map = map;
    this.noLiveVehiclesBarrier = noLiveVehiclesBarrier;
    this.noLiveVehiclesButton = noLiveVehiclesButton;
    this.noLiveVehiclesErrorMessage = noLiveVehiclesErrorMessage;
    this.noLiveVehiclesLayout = noLiveVehiclesLayout;
    this.noLiveVehiclesProgressBar = noLiveVehiclesProgressBar;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.refreshButton = refreshButton;
  }

  /**
   * Implementations are expected to store the model in mViewModel, since getViewModel returns that
   * field.
   */
  public abstract void setViewModel(@Nullable RealTimeViewModel viewModel);

  @Nullable
  public RealTimeViewModel getViewModel() {
    // Returns null until setViewModel has been called.
    return mViewModel;
  }

  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, so callers need not supply a
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the fixed layout id and returns the binding for it; attachToRoot is
    // applied by the inflater itself.
    return ViewDataBinding.<RealTimeFragmentBinding>inflateInternal(inflater, R.layout.real_time_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RealTimeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-less inflate, with a caller-given component instead of the default.
    return ViewDataBinding.<RealTimeFragmentBinding>inflateInternal(inflater, R.layout.real_time_fragment, null, false, component);
  }

  public static RealTimeFragmentBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealTimeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding looks up the binding class for this layout id; the cast assumes the view was
    // inflated from that layout.
    return (RealTimeFragmentBinding)bind(component, view, R.layout.real_time_fragment);
  }
}
