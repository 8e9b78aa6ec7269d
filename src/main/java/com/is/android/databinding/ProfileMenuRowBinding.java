/*
 * Declares the data-binding contract for the profile_menu_row layout: eight view fields plus two
 * bindable variables, an ISMenuItem and an ItemClickListener. The class is abstract, so the object
 * returned by inflate or bind is always some concrete subclass, which must implement setItem and
 * setListener. Every inflate and bind overload ends in a ViewDataBinding call with
 * R.layout.profile_menu_row. Each passes either the default binding component from DataBindingUtil
 * or one the caller supplies.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.sdk.models.menu.ISMenuItem;
import com.is.android.R;
import com.is.android.views.menu.ItemClickListener;

public abstract class ProfileMenuRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView pmrArrow;

  @NonNull
  public final ConstraintLayout pmrContainer;

  @NonNull
  public final View pmrDividerBottom;

  @NonNull
  public final View pmrDividerTop;

  @NonNull
  public final AppCompatImageView pmrIcon;

  @NonNull
  public final LinearLayout pmrParentLayout;

  @NonNull
  public final TextView pmrTitle;

  @NonNull
  public final AppCompatTextView tvRidesharingNotification;

  /**
   * Null by default until something assigns it; getItem simply returns whatever is stored here.
   */
  @Bindable
  protected ISMenuItem mItem;

  @Bindable
  protected ItemClickListener mListener;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The view
   * arguments are stored as given, with no null checks in this constructor.
   */
  protected ProfileMenuRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView pmrArrow, ConstraintLayout pmrContainer, View pmrDividerBottom, View pmrDividerTop,
      AppCompatImageView pmrIcon, LinearLayout pmrParentLayout, TextView pmrTitle,
      AppCompatTextView tvRidesharingNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pmrArrow = pmrArrow;
    this.pmrContainer = pmrContainer;
    this.pmrDividerBottom = pmrDividerBottom;
    this.pmrDividerTop = pmrDividerTop;
    this.pmrIcon = pmrIcon;
    this.pmrParentLayout = pmrParentLayout;
    this.pmrTitle = pmrTitle;
    this.tvRidesharingNotification = tvRidesharingNotification;
  }

  @Nullable
  public ISMenuItem getItem() {
    return mItem;
  }

  /**
   * Abstract: each concrete subclass decides how a new item is stored and applied to the row's
   * views.
   */
  public abstract void setItem(@Nullable ISMenuItem item);

  @Nullable
  public ItemClickListener getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable ItemClickListener listener);

  @NonNull
  public static ProfileMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root is declared non-null here but nullable in the four-argument form this call forwards to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by its id and returns the binding typed through the
    // explicit type argument.
    return ViewDataBinding.<ProfileMenuRowBinding>inflateInternal(inflater, R.layout.profile_menu_row, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProfileMenuRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProfileMenuRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the row gets no layout params from a container.
    return ViewDataBinding.<ProfileMenuRowBinding>inflateInternal(inflater, R.layout.profile_menu_row, null, false, bindingComponent);
  }

  public static ProfileMenuRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileMenuRowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Calls the inherited static ViewDataBinding.bind with the layout id. The cast succeeds only
    // if the binding produced for the view is a ProfileMenuRowBinding.
    return (ProfileMenuRowBinding)bind(bindingComponent, view, R.layout.profile_menu_row);
  }
}
