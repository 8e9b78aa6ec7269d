/*
 * Declares the typed view references and the view-model variable of the search screen layout,
 * leaving setViewModel and all binding work to a subclass. Callers obtain an instance through
 * inflate, which inflates search_activity with the default data binding component unless one is
 * given, or through bind on a view already inflated from that layout. The returned object's fields
 * then point at the layout's views, ready for the activity to use directly.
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
 * Views and variables of the layout search_activity; SearchActivityBindingImpl binds them.
 */
public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageButton backButton;

  @NonNull
  public final android.widget.ImageButton clearButton;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView sameOriginDestinationError;

  @NonNull
  public final android.view.View searchBackground;

  @NonNull
  public final com.google.android.material.card.MaterialCardView searchCardView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout searchContainer;

  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRecyclerView;

  /**
   * Holds the model last passed to setViewModel; getViewModel returns it, and it is null before
   * any model is set.
   */
  @Bindable
  protected com.calberio.search.ui.SearchViewModel mViewModel;

  /**
   * Receives each view already looked up by the subclass; _localFieldCount tells the base class
   * how many observable sources it keeps listener slots for.
   */
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageButton backButton, android.widget.ImageButton clearButton, android.widget.ProgressBar progress, androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView sameOriginDestinationError, android.view.View searchBackground, com.google.android.material.card.MaterialCardView searchCardView, androidx.constraintlayout.widget.ConstraintLayout searchContainer, android.widget.EditText searchEditText, androidx.recyclerview.widget.RecyclerView searchRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.progress = progress;
    this.rootView = rootView;
    this.sameOriginDestinationError = sameOriginDestinationError;
    this.searchBackground = searchBackground;
    this.searchCardView = searchCardView;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.searchRecyclerView = searchRecyclerView;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is accepted and clears
   * what the views observe.
   */
  public abstract void setViewModel(@Nullable com.calberio.search.ui.SearchViewModel viewModel);

  @Nullable
  public com.calberio.search.ui.SearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id fixes which layout is inflated; root and attachToRoot behave as in
   * LayoutInflater.inflate, so with attachToRoot false the root only supplies layout parameters.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.search_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must come from search_activity, because the layout id passed here decides which
   * binding is built for it.
   */
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (SearchActivityBinding) bind(component, view, R.layout.search_activity);
  }
}
