/*
 * Declares the data-binding contract for the airports_fragment layout: an empty-state text view, a
 * RecyclerView and a SwipeRefreshLayout, plus an AirportsViewModel variable. The concrete subclass
 * implements setViewModel. All inflate and bind overloads pass this layout id to ViewDataBinding
 * so the data binding runtime can build the matching implementation.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.is.android.R;
import com.is.android.views.schedules.airports.AirportsViewModel;

public abstract class AirportsFragmentBinding extends ViewDataBinding {
  /**
   * The three view fields are final and supplied by the subclass constructor from the mapped
   * views, so they are set for the binding's whole life.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Stored by the subclass's setViewModel and returned as is by getViewModel. It is null until
   * set.
   */
  @Bindable
  protected AirportsViewModel mViewModel;

  protected AirportsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations decide whether assigning the view model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable AirportsViewModel viewModel);

  @Nullable
  public AirportsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered through DataBindingUtil, which the
    // deprecated overload otherwise receives explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view detached, with no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static AirportsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AirportsFragmentBinding>inflateInternal(inflater, R.layout.airports_fragment, null, false, component);
  }

  public static AirportsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static AirportsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated airports_fragment. The cast depends on the runtime
    // mapping this layout id to an AirportsFragmentBinding.
    return (AirportsFragmentBinding)bind(component, view, R.layout.airports_fragment);
  }
}
