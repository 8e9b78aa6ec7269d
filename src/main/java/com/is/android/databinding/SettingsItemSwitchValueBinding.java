/*
 * Binds a settings row that has a value and a switch. setData stores a SettingsItem.SwitchValue
 * and marks the binding dirty. executeBindings later writes the title and an optional value
 * description, and sets the switch's checked and enabled state. The actionClick and switchClick
 * views are only looked up; no bindings are set on them.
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
 * Data binding of layout settings_item_switch_value (variable data, a SettingsItem.SwitchValue).
 */
public class SettingsItemSwitchValueBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @NonNull
  public final SwitchMaterial switchValue;

  /**
   * Found by id only; executeBindings sets nothing on this view.
   */
  @NonNull
  public final View actionClick;

  @NonNull
  public final View switchClick;

  /**
   * Starts true so the first frame binds.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.SwitchValue mData;

  /**
   * setRootTag links the root to this binding; all five views are then looked up by id.
   */
  private SettingsItemSwitchValueBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);
    this.title = root.findViewById(R.id.title);
    this.value = root.findViewById(R.id.value);
    this.switchValue = root.findViewById(R.id.switch_value);
    this.actionClick = root.findViewById(R.id.action_click);
    this.switchClick = root.findViewById(R.id.switch_click);
  }

  @NonNull
  public static SettingsItemSwitchValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new SettingsItemSwitchValueBinding(inflater.inflate(R.layout.settings_item_switch_value, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.SwitchValue data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.SwitchValue getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.SwitchValue) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared first; with null data the row keeps the previous item's state.
    dirty = false;
    SettingsItem.SwitchValue data = mData;
    if (data != null) {
      title.setText(data.getTitle());
      // A null or empty description hides the value line.
      showText(value, data.getValueDescription());
      // setChecked notifies any check-change listener set on the switch when the state actually
      // changes.
      switchValue.setChecked(data.getChecked());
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
