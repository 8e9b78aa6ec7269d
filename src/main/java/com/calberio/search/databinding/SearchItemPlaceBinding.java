/*
 * Exposes the five views of a place row in the search list, namely title, description, icon, a
 * second image named more, and the root layout, together with the SearchItem.Place the row shows.
 * Rows are created with inflate or attached to an existing view with bind. Storing a place goes
 * through setData, which a subclass implements, and getData reads back what it stored.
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
 * Views and variables of the layout search_item_place; SearchItemPlaceBindingImpl binds them.
 */
public abstract class SearchItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ImageView more;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView title;

  @Bindable
  protected com.calberio.search.data.place.model.SearchItem.Place mData;

  /**
   * The five views arrive already looked up by the subclass, in the order the parameters list them
   * rather than their order in the layout.
   */
  protected SearchItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView description, android.widget.ImageView icon, android.widget.ImageView more, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.icon = icon;
    this.more = more;
    this.rootView = rootView;
    this.title = title;
  }

  /**
   * Accepts null, which leaves the row without a place.
   */
  public abstract void setData(@Nullable com.calberio.search.data.place.model.SearchItem.Place data);

  @Nullable
  public com.calberio.search.data.place.model.SearchItem.Place getData() {
    return mData;
  }

  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes search_item_place; root and attachToRoot follow LayoutInflater.inflate, so
   * with attachToRoot false the parent only supplies layout parameters.
   */
  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchItemPlaceBinding>inflateInternal(inflater, R.layout.search_item_place, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets default layout parameters until it is added to a
    // list.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchItemPlaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view has to come from search_item_place, because the layout id passed here decides which
   * binding is built for it.
   */
  public static SearchItemPlaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchItemPlaceBinding) bind(component, view, R.layout.search_item_place);
  }
}
