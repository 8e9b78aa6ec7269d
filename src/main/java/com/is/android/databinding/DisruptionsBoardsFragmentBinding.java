/*
 * Declares the data-binding holder for disruptions_boards_fragment. It exposes nine views: the
 * current/future toggle buttons and their group, the error image and text, the list, a refresh
 * button, a swipe-refresh container and a separator. It also stores a DisruptionsBoardsViewModel
 * variable. The view lookups and the wiring to the view model live in a concrete subclass reached
 * through ViewDataBinding's inflateInternal and bind. Every public inflate and bind overload
 * without a component argument fills in DataBindingUtil's default component and forwards to the
 * overload that takes one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.is.android.R;
import com.is.android.views.disruptions.boards.DisruptionsBoardsViewModel;

public abstract class DisruptionsBoardsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton current;

  @NonNull
  public final MaterialButtonToggleGroup currentFutureButtonGroup;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final MaterialButton future;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final View separator;

  @Bindable
  protected DisruptionsBoardsViewModel mViewModel;

  /**
   * _localFieldCount is handed to ViewDataBinding and sizes its table of observed fields.
   */
  protected DisruptionsBoardsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton current,
      MaterialButtonToggleGroup currentFutureButtonGroup, ImageView errorImage,
      TextView errorTextView, MaterialButton future, RecyclerView recyclerView,
      MaterialButton refreshButton, SwipeRefreshLayout refreshLayout, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.current = current;
    this.currentFutureButtonGroup = currentFutureButtonGroup;
    this.errorImage = errorImage;
    this.errorTextView = errorTextView;
    this.future = future;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.separator = separator;
  }

  /**
   * Subclasses store the model, mark bindings dirty and schedule a rebind; null is allowed.
   */
  public abstract void setViewModel(@Nullable DisruptionsBoardsViewModel viewModel);

  @Nullable
  public DisruptionsBoardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component comes from DataBindingUtil, so callers who use this overload never pass one
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the holder matching that layout id, so the
    // layout resource and this class must correspond.
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attach set to false give a standalone tree with no layout parameters from
    // a container.
    return ViewDataBinding.<DisruptionsBoardsFragmentBinding>inflateInternal(inflater, R.layout.disruptions_boards_fragment, null, false, component);
  }

  @NonNull
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisruptionsBoardsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the framework which holder to create for the view; the cast fails if the
    // view was not inflated from this layout.
    return (DisruptionsBoardsFragmentBinding)bind(component, view, R.layout.disruptions_boards_fragment);
  }
}
