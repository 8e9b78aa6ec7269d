/*
 * Binds a divider settings row, which has no child views to fill. setData stores a
 * SettingsItem.Divider and marks the binding dirty, and executeBindings only clears that mark.
 * Like the other settings rows, it takes the data variable through setVariable.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.is.android.R;
import com.is.android.data.settings.SettingsItem;

/**
 * Data binding of layout settings_item_divider (variable data, a SettingsItem.Divider).
 */
public class SettingsItemDividerBinding extends ViewDataBinding {

  /**
   * Starts true so hasPendingBindings reports a pass before any data is set.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.Divider mData;

  /**
   * Only the root is tied to this binding; no child views are looked up.
   */
  private SettingsItemDividerBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);

  }

  @NonNull
  public static SettingsItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates settings_item_divider and wraps its root, attaching it to parent only when
    // attachToParent is true.
    return new SettingsItemDividerBinding(inflater.inflate(R.layout.settings_item_divider, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.Divider data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.Divider getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.Divider) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flag is the only effect, so after one pass hasPendingBindings turns false
    // whatever data holds.
    dirty = false;
    SettingsItem.Divider data = mData;
    if (data != null) {
      
    }
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Sets the text and hides the view when the text is null or empty, showing it otherwise.
   */
  private static void showText(TextView view, String text) {
    view.setText(text);
    view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
