/*
 * Gives typed access to the views of the row shown when a search finds nothing: the root
 * LinearLayout and its noResultText TextView. No variables are bound, so callers obtain the row
 * through inflate or bind and set any text directly on noResultText.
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
 * Views and variables of the layout search_item_no_resuts; SearchItemNoResutsBindingImpl binds them.
 */
public abstract class SearchItemNoResutsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView noResultText;

  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Both views arrive already looked up by the subclass; the parameter order puts noResultText
   * before rootView.
   */
  protected SearchItemNoResutsBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView noResultText, android.widget.LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noResultText = noResultText;
    this.rootView = rootView;
  }

  @NonNull
  public static SearchItemNoResutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes search_item_no_resuts; root and attachToRoot follow
   * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static SearchItemNoResutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemNoResutsBinding>inflateInternal(inflater, R.layout.search_item_no_resuts, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemNoResutsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller has to attach the row itself.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemNoResutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to come from search_item_no_resuts, because the layout id passed here decides
   * which binding is built for it.
   */
  public static SearchItemNoResutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemNoResutsBinding) bind(component, view, R.layout.search_item_no_resuts);
  }
}
