/*
 * Binds a section header row. setData stores a SettingsItem.Header and marks the binding dirty,
 * and executeBindings later sets the title from the header's title resource. The title's
 * visibility is left as the layout set it.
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
 * Data binding of layout settings_item_header (variable data, a SettingsItem.Header).
 */
public class SettingsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Starts true so the first frame binds even before data arrives.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.Header mData;

  /**
   * setRootTag links the root to this binding before the title view is looked up by id.
   */
  private SettingsItemHeaderBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);
    this.title = root.findViewById(R.id.title);
  }

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates settings_item_header and wraps its root, attaching it to parent only when
    // attachToParent is true.
    return new SettingsItemHeaderBinding(inflater.inflate(R.layout.settings_item_header, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.Header data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.Header getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.Header) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared first; with null data the title keeps the previous header's text.
    dirty = false;
    SettingsItem.Header data = mData;
    if (data != null) {
      // The header's title resource goes straight to setText.
      title.setText(data.getTitleRes());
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
