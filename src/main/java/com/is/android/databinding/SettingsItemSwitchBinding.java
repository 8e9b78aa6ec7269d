/*
 * Binds a switch settings row. setData stores a SettingsItem.Switch and marks the binding dirty.
 * executeBindings later writes the title and an optional subtitle, and copies the item's checked
 * and enabled state onto the switch. One boolean tracks whether a pass is pending.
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
 * Data binding of layout settings_item_switch (variable data, a SettingsItem.Switch).
 */
public class SettingsItemSwitchBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final SwitchMaterial switchValue;

  /**
   * Starts true so the first frame binds.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.Switch mData;

  /**
   * setRootTag links the root to this binding; the title, subtitle and switch are then looked up
   * by id.
   */
  private SettingsItemSwitchBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);
    this.title = root.findViewById(R.id.title);
    this.subtitle = root.findViewById(R.id.subtitle);
    this.switchValue = root.findViewById(R.id.switch_value);
  }

  @NonNull
  public static SettingsItemSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new SettingsItemSwitchBinding(inflater.inflate(R.layout.settings_item_switch, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.Switch data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.Switch getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.Switch) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared first; with null data the row keeps the previous item's state.
    dirty = false;
    SettingsItem.Switch data = mData;
    if (data != null) {
      title.setText(data.getTitle());
      // A null or empty subtitle removes the subtitle line from layout.
      showText(subtitle, data.getSubtitle());
      // setChecked notifies any check-change listener set on the switch when the state actually
      // changes, so such a listener also sees changes made here.
      switchValue.setChecked(data.getChecked());
      // A disabled switch still shows the checked state set just above.
      switchValue.setEnabled(data.getEnabled());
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
   * Null or empty text hides the view; any other text shows it.
   */
  private static void showText(TextView view, String text) {
    view.setText(text);
    view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
