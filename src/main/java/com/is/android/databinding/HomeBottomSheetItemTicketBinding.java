/*
 * Declares the ticket card and its name text view, the nullable Ticket item bound to them, and
 * static factories. The inflate and bind overloads all reach ViewDataBinding with this layout's
 * id, using DataBindingUtil's default component unless a component is passed. A subclass's setData
 * stores the item and applies it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;

/**
 * The views and variables of the layout home_bottom_sheet_item_ticket; HomeBottomSheetItemTicketBindingImpl binds them.
 */
public abstract class HomeBottomSheetItemTicketBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView itemContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ticketName;

  @Bindable
  protected com.is.android.views.home.bottomsheet.adapter.HomeItem.Ticket mData;

  /**
   * The card and name view come in already found in the inflated layout.
   */
  protected HomeBottomSheetItemTicketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView itemContainer,
      androidx.appcompat.widget.AppCompatTextView ticketName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContainer = itemContainer;
    this.ticketName = ticketName;
  }

  public abstract void setData(@Nullable com.is.android.views.home.bottomsheet.adapter.HomeItem.Ticket data);

  @Nullable
  public com.is.android.views.home.bottomsheet.adapter.HomeItem.Ticket getData() {
    // Null before setData or after setData(null).
    return mData;
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates home_bottom_sheet_item_ticket and returns its binding cast to this
    // type.
    return ViewDataBinding.<HomeBottomSheetItemTicketBinding>inflateInternal(inflater, R.layout.home_bottom_sheet_item_ticket, root, attachToRoot, component);
  }

  @NonNull
  public static HomeBottomSheetItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemTicketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeBottomSheetItemTicketBinding bind(@NonNull View view, @Nullable Object component) {
    // The view given must come from this layout for the cast to hold.
    return (HomeBottomSheetItemTicketBinding) bind(component, view, R.layout.home_bottom_sheet_item_ticket);
  }
}
