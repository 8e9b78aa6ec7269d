/*
 * Binds a default settings row. setData stores a SettingsItem.Default and marks the binding dirty.
 * executeBindings later writes the title and the value description to the two text views, hiding
 * the value when it is null or empty. Views are found with findViewById after a plain inflate, and
 * a single boolean tracks whether a pass is pending.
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
 * Data binding of layout settings_item_default (variable data, a SettingsItem.Default).
 */
public class SettingsItemDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  /**
   * Starts true so the first frame binds, and hasPendingBindings reports work before any data is
   * set.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.Default mData;

  /**
   * Zero observed fields because nothing here is observable; setRootTag links the root view to
   * this binding before the two text views are looked up.
   */
  private SettingsItemDefaultBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);
    this.title = root.findViewById(R.id.title);
    this.value = root.findViewById(R.id.value);
  }

  @NonNull
  public static SettingsItemDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new SettingsItemDefaultBinding(inflater.inflate(R.layout.settings_item_default, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.Default data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.Default getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.Default) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared first; with null data the views keep whatever the previous item wrote.
    dirty = false;
    SettingsItem.Default data = mData;
    if (data != null) {
      title.setText(data.getTitle());
      showText(value, data.getValueDescription());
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
   * Null or empty text removes the view from layout; for example an empty description hides the
   * value line, while "On" shows it.
   */
  private static void showText(TextView view, String text) {
    view.setText(text);
    view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
