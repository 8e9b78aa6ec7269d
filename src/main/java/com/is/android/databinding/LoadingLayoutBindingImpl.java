/*
 * Concrete binding for loading_layout with no variables and no observed fields. The constructor
 * maps the root and progress bar into a two-slot array, ties the binding to the root and marks it
 * dirty. executeBindings has nothing to push to the views, so it only clears the dirty flag.
 */
package com.is.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.is.android.R;

public class LoadingLayoutBindingImpl extends LoadingLayoutBinding {
  /**
   * null means the layout includes no other layouts.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the progress bar in slot 1 of the mapped bindings array; slot 0 is the root, so the
    // array needs two slots.
    sViewsWithIds.put(R.id.progress_bar, 1);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  // umbrella dirty flag
  private long mDirtyFlags = -1L;

  public LoadingLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // The 2 is the slot count: the root in slot 0 and progress_bar in slot 1, matching
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LoadingLayoutBindingImpl(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root, @NonNull final Object[] bindings) {
    super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root view's tag before setRootTag registers this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the only dirty bit. requestRebind schedules executeBindings, which sets the flag
      // back to zero.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means executeBindings has not yet run since the last invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, @Nullable final Object object,
      final int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No views depend on data, so binding consists only of resetting the flag, after which
      // hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
}
