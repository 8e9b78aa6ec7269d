/*
 * Declares the data-binding form of the licenses_item layout: six TextView references plus a
 * bindable LicenseModel held in mData. The class is abstract. inflate and bind delegate to
 * ViewDataBinding and DataBindingUtil, which produce the concrete instance, and setData is left to
 * subclasses.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.views.settings.licences.LicenseModel;

public abstract class LicensesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView licenseFoot;

  @NonNull
  public final TextView licenseHead;

  @NonNull
  public final TextView licenseLink;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView title;

  @Bindable
  protected LicenseModel mData;

  /**
   * Protected so only subclasses build instances; _localFieldCount is passed on to ViewDataBinding
   * unchanged.
   */
  protected LicensesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyright, TextView licenseFoot, TextView licenseHead, TextView licenseLink,
      TextView link, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyright = copyright;
    this.licenseFoot = licenseFoot;
    this.licenseHead = licenseHead;
    this.licenseLink = licenseLink;
    this.link = link;
    this.title = title;
  }

  public abstract void setData(@Nullable LicenseModel data);

  @Nullable
  public LicenseModel getData() {
    return mData;
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; DataBindingUtil.getDefaultComponent returns null when
    // none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal handles inflating and attaching itself, so unlike the plain view bindings
    // the attachToRoot flag is forwarded rather than handled by hand.
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, root, attachToRoot, component);
  }

  @NonNull
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates with no parent and without attaching.
    return ViewDataBinding.<LicensesItemBinding>inflateInternal(inflater, R.layout.licenses_item, null, false, component);
  }

  @NonNull
  public static LicensesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LicensesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the component, the view and this layout's ID, then
    // casts the result to this abstract type.
    return (LicensesItemBinding)bind(component, view, R.layout.licenses_item);
  }
}
