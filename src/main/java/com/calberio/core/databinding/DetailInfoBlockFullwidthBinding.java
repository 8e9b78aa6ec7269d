/*
 * Exposes the root and title views of detail_info_block_fullwidth and one FullWidth data variable.
 * Callers get an instance from inflate or bind and set the data through setData. The
 * implementation class turns that value into the title's text and colour on its next binding pass.
 * getData only reads back the last value stored.
 */
package com.calberio.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calberio.core.R;

/**
 * Data binding base for detail_info_block_fullwidth, with one variable, data.
 */
public abstract class DetailInfoBlockFullwidthBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Holds the last value passed to setData, and is null until then. A null value reaches the title
   * as a null text and a null colour.
   */
  @Bindable
  protected com.calberio.core.ui.DetailViewInfo.InfoBlock.FullWidth mData;

  protected DetailInfoBlockFullwidthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
  }

  public abstract void setData(@Nullable com.calberio.core.ui.DetailViewInfo.InfoBlock.FullWidth data);

  @Nullable
  public com.calberio.core.ui.DetailViewInfo.InfoBlock.FullWidth getData() {
    return mData;
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DetailInfoBlockFullwidthBinding>inflateInternal(inflater, R.layout.detail_info_block_fullwidth, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<DetailInfoBlockFullwidthBinding>inflateInternal(inflater, R.layout.detail_info_block_fullwidth, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailInfoBlockFullwidthBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (DetailInfoBlockFullwidthBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.detail_info_block_fullwidth);
  }
}
