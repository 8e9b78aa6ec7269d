/*
 * Gives typed access to the two views of a section header row in the search list, the root
 * LinearLayout and its title TextView, and carries no bound variables. Callers obtain it through
 * inflate for a new row or bind for an existing view. Since no variable feeds the title, its text
 * has to be set directly on the title field.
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
 * Views and variables of the layout search_item_header; SearchItemHeaderBindingImpl binds them.
 */
public abstract class SearchItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Both views arrive already looked up by the subclass; nothing else is stored here.
   */
  protected SearchItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout rootView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes search_item_header as the layout; root and attachToRoot follow
   * LayoutInflater.inflate, so with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemHeaderBinding>inflateInternal(inflater, R.layout.search_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets default layout parameters until it is added to a
    // list.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to come from search_item_header, because the layout id passed here decides which
   * binding is built for it.
   */
  public static SearchItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemHeaderBinding) bind(component, view, R.layout.search_item_header);
  }
}
