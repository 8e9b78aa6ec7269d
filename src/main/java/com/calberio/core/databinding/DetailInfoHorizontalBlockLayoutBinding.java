/*
 * Exposes root, title and value of detail_info_horizontal_block_layout and a Default data
 * variable. The block layout uses the same Default type, but this layout has no image view.
 * Instances come from inflate or bind. setData passes a value to the implementation, which shows
 * it on a later binding pass, and getData returns the last value set.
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
 * Data binding base for detail_info_horizontal_block_layout, with one variable, data.
 */
public abstract class DetailInfoHorizontalBlockLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout rootLayout;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView value;

  /**
   * Null until setData is called. The implementation reads only the title, value and colour from
   * it.
   */
  @Bindable
  protected com.calberio.core.ui.DetailViewInfo.InfoBlock.Default mData;

  protected DetailInfoHorizontalBlockLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout rootLayout, android.widget.TextView title, android.widget.TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.title = title;
    this.value = value;
  }

  public abstract void setData(@Nullable com.calberio.core.ui.DetailViewInfo.InfoBlock.Default data);

  @Nullable
  public com.calberio.core.ui.DetailViewInfo.InfoBlock.Default getData() {
    return mData;
  }

  @NonNull
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DetailInfoHorizontalBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_horizontal_block_layout, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailInfoHorizontalBlockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means container layout attributes are not applied until the root is
    // added somewhere.
    return ViewDataBinding.<DetailInfoHorizontalBlockLayoutBinding>inflateInternal(inflater, R.layout.detail_info_horizontal_block_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DetailInfoHorizontalBlockLayoutBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from this layout.
    return (DetailInfoHorizontalBlockLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.detail_info_horizontal_block_layout);
  }
}
