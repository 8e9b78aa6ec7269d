/*
 * Abstract binding for the user-position row: it holds the row's three views as final fields and
 * offers static inflate and bind entry points. All three inflate overloads end in inflateInternal
 * with this layout's id. The shorter forms supply the default binding component, and the
 * one-argument form also gives no parent and no attaching. The bind overloads return the binding
 * that the data-binding library makes for an already inflated view, cast to this type.
 */
package com.calberio.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calberio.search.R;

/**
 * Views and variables of the layout search_item_user_position; SearchItemUserPositionBindingImpl binds them.
 */
public abstract class SearchItemUserPositionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * _localFieldCount is the number of observed fields handed to ViewDataBinding; the generated
   * subclass passes 0.
   */
  protected SearchItemUserPositionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView icon, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<SearchItemUserPositionBinding>inflateInternal(inflater, R.layout.search_item_user_position, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemUserPositionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout parameters written on the row's root in XML are not applied
    // by the inflater.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemUserPositionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemUserPositionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the result is
    // cast to this type.
    return (SearchItemUserPositionBinding) bind(component, view, R.layout.search_item_user_position);
  }
}
