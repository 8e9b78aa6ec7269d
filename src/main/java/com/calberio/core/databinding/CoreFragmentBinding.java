/*
 * Binds the core_fragment layout, which has no variables. inflate builds the view tree and its
 * binding in one call, bind wraps a view already inflated from that layout, and
 * CoreFragmentBindingImpl supplies the behaviour.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;

/**
 * Data binding base for core_fragment, the empty container of a core screen; no variable.
 */
public abstract class CoreFragmentBinding extends ViewDataBinding {

  protected CoreFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters and gets the root added only when attachToParent is
    // true.
    return ViewDataBinding.<CoreFragmentBinding>inflateInternal(inflater, R.layout.core_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CoreFragmentBinding bind(@NonNull View view) {
    return (CoreFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.core_fragment);
  }
}
