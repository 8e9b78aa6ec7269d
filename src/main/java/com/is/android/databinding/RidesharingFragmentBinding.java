/*
 * Abstract data binding for the ridesharing fragment layout that exposes its section container as
 * a field. The inflate and bind overloads all resolve to R.layout.ridesharing_fragment. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

public abstract class RidesharingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerRidesharingSection;

  /**
   * A subclass passes its observable field count and the container view it resolved from the
   * layout.
   */
  protected RidesharingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerRidesharingSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerRidesharingSection = containerRidesharingSection;
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. Otherwise root only helps shape
    // the layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ridesharing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RidesharingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller must place the returned root view itself.
    return ViewDataBinding.<RidesharingFragmentBinding>inflateInternal(inflater, R.layout.ridesharing_fragment, null, false, component);
  }

  public static RidesharingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RidesharingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the ridesharing fragment layout.
    return (RidesharingFragmentBinding)bind(component, view, R.layout.ridesharing_fragment);
  }
}
