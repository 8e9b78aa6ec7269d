/*
 * Abstract data-binding type for maas_ridesharing_ad_item. It holds thirteen view references and
 * one bindable RidesharingAdItem variable. The constructor takes the views from a subclass, which
 * is also where setData must be implemented; getData returns whatever is in mData. The inflate and
 * bind overloads route into ViewDataBinding with this layout id, and those without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.is.android.R;
import com.is.android.data.serveractionsviews.ridesharingaddetail.RidesharingAdItem;

@SuppressWarnings("deprecation")
public abstract class MaasRidesharingAdItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView from;

  @NonNull
  public final TextView priceValue;

  /**
   * A public field filled from its own constructor argument, separate from the root passed to
   * super, which is the view ViewDataBinding treats as the binding's root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  @Bindable
  protected RidesharingAdItem mData;

  protected MaasRidesharingAdItemBinding(@Nullable final Object bindingComponent,
      @NonNull final View root, final int localFieldCount, @NonNull final ImageView arrow,
      @NonNull final ImageView brandIcon, @NonNull final TextView description,
      @NonNull final TextView distance, @NonNull final TextView endDate,
      @NonNull final Guideline endGuideline, @NonNull final TextView from,
      @NonNull final TextView priceValue, @NonNull final ConstraintLayout rootView,
      @NonNull final TextView startDate, @NonNull final Guideline startGuideline,
      @NonNull final TextView title, @NonNull final TextView to) {
    super(bindingComponent, root, localFieldCount);
    this.arrow = arrow;
    this.brandIcon = brandIcon;
    this.description = description;
    this.distance = distance;
    this.endDate = endDate;
    this.endGuideline = endGuideline;
    this.from = from;
    this.priceValue = priceValue;
    this.rootView = rootView;
    this.startDate = startDate;
    this.startGuideline = startGuideline;
    this.title = title;
    this.to = to;
  }

  /**
   * Abstract, so the subclass decides how a new item reaches the views; getData reads only mData.
   */
  public abstract void setData(@Nullable final RidesharingAdItem data);

  @Nullable
  public RidesharingAdItem getData() {
    return mData;
  }

  @NonNull
  public static MaasRidesharingAdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot,
      @Nullable final Object component) {
    // Passes root and attachToRoot straight to inflateInternal; a true flag with a null root
    // leaves nothing to attach to.
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, root, attachToRoot, component);
  }

  @NonNull
  public static MaasRidesharingAdItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaasRidesharingAdItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflates detached, with a null root and attach set to false.
    return ViewDataBinding.<MaasRidesharingAdItemBinding>inflateInternal(inflater, R.layout.maas_ridesharing_ad_item, null, false, component);
  }

  public static MaasRidesharingAdItemBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaasRidesharingAdItemBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Uses the inherited three-argument ViewDataBinding.bind with the component first, then casts
    // the result to this type.
    return (MaasRidesharingAdItemBinding)bind(component, view, R.layout.maas_ridesharing_ad_item);
  }
}
