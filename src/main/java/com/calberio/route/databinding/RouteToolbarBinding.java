/*
 * Declares the origin, destination, via, swap button and container views of route_toolbar, and the
 * RouteViewModel variable the subclass binds to them. The inflate overloads route to
 * inflateInternal with that layout id, and the bind overloads wrap an existing view; each defaults
 * to DataBindingUtil's component. The subclass's setViewModel writes mViewModel, which
 * getViewModel returns.
 */
package com.calberio.route.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.route.R;

/**
 * Views and variables of the layout route_toolbar; RouteToolbarBindingImpl binds them.
 */
public abstract class RouteToolbarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView destination;

  @NonNull
  public final android.widget.TextView origin;

  @NonNull
  public final android.widget.LinearLayout routeToolbar;

  @NonNull
  public final android.widget.ImageButton swapButton;

  @NonNull
  public final android.widget.TextView via;

  /**
   * Null until setViewModel runs; read once at the start of each bind pass.
   */
  @Bindable
  protected com.calberio.route.ui.RouteViewModel mViewModel;

  /**
   * The subclass passes 3 as the local field count: one slot each for the from, to and via texts.
   */
  protected RouteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView destination, android.widget.TextView origin, android.widget.LinearLayout routeToolbar, android.widget.ImageButton swapButton, android.widget.TextView via) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destination = destination;
    this.origin = origin;
    this.routeToolbar = routeToolbar;
    this.swapButton = swapButton;
    this.via = via;
  }

  public abstract void setViewModel(@Nullable com.calberio.route.ui.RouteViewModel viewModel);

  @Nullable
  public com.calberio.route.ui.RouteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RouteToolbarBinding>inflateInternal(inflater, R.layout.route_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static RouteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller places the root view.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static RouteToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RouteToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type; the view must come from route_toolbar.
    return (RouteToolbarBinding) bind(component, view, R.layout.route_toolbar);
  }
}
