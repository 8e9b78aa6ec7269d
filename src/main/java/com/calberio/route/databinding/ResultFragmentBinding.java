/*
 * Declares the data-binding surface for the result_fragment layout: six typed view fields plus a
 * bindable ResultViewModel. Its static factories inflate or bind that layout through
 * ViewDataBinding, passing either the default component from DataBindingUtil or one supplied by
 * the caller. A subclass must implement setViewModel and keep the views in step with the model.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.calberio.route.R;
import com.calberio.route.ui.result.ResultViewModel;

public abstract class ResultFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final Group errorLayout;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @Bindable
  protected ResultViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks;
   * ResultFragmentBindingImpl passes 3.
   */
  protected ResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView errorImage, Group errorLayout, TextView errorTextView, RecyclerView recyclerView,
      MaterialButton refreshButton, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorLayout = errorLayout;
    this.errorTextView = errorTextView;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }
  public abstract void setViewModel(@Nullable ResultViewModel viewModel);

  @Nullable
  public ResultViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates result_fragment under root, attaching only if attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<ResultFragmentBinding>inflateInternal(inflater, R.layout.result_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is created detached.
    return ViewDataBinding.<ResultFragmentBinding>inflateInternal(inflater, R.layout.result_fragment, null, false, component);
  }
  public static ResultFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ResultFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for the result_fragment layout on an already inflated view and casts it
    // to this type.
    return (ResultFragmentBinding)bind(component, view, R.layout.result_fragment);
  }
}
