/*
 * Binds a seek-bar settings row. setData stores a SettingsItem.SeekBar and marks the binding
 * dirty. executeBindings then writes the title, moves the bar to the value counted in steps, and
 * shows the raw value followed by an optional suffix. One boolean tracks whether a pass is
 * pending.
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
 * Data binding of layout settings_item_seek_bar (variable data, a SettingsItem.SeekBar).
 */
public class SettingsItemSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Text view showing the raw value plus its suffix.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final android.widget.SeekBar seekBar;

  /**
   * Starts true so the first frame binds.
   */
  private boolean dirty = true;

  @Nullable
  private SettingsItem.SeekBar mData;

  /**
   * setRootTag links the root to this binding; the three views are then looked up by id.
   */
  private SettingsItemSeekBarBinding(@NonNull View root) {
    super(DataBindingUtil.getDefaultComponent(), root, 0);
    setRootTag(root);
    this.title = root.findViewById(R.id.title);
    this.distance = root.findViewById(R.id.distance);
    this.seekBar = root.findViewById(R.id.seek_bar);
  }

  @NonNull
  public static SettingsItemSeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return new SettingsItemSeekBarBinding(inflater.inflate(R.layout.settings_item_seek_bar, parent, attachToParent));
  }

  public void setData(@Nullable SettingsItem.SeekBar data) {
    mData = data;
    dirty = true;
    requestRebind();
  }

  @Nullable
  public SettingsItem.SeekBar getData() {
    return mData;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Other variable ids are rejected; a non-null value of another type fails the cast.
    if (variableId != com.is.android.BR.data) return false;
    setData((SettingsItem.SeekBar) variable);
    return true;
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared first; with null data the views keep what the previous item wrote.
    dirty = false;
    SettingsItem.SeekBar data = mData;
    if (data != null) {
      title.setText(data.getTitle());
      // Progress counts steps, not raw units: value 1500 with stepper 500 gives 3. Integer
      // division drops any remainder, so 1600 also gives 3, and a stepper of 0 throws
      // ArithmeticException.
      seekBar.setProgress(data.getValue() / data.getStepper());
      // Shows the unscaled value: 1500 with suffix " m" reads "1500 m", and a null suffix gives
      // "1500" alone.
      distance.setText(data.getValue() + (data.getSuffix() != null ? data.getSuffix() : ""));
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
