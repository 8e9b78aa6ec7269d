/*
 * Holds the icon, switch and label of the user_preferences_switch_view layout under a
 * RelativeLayout root. bind finds the three views by id in order and throws on the first missing
 * one, naming it. inflate builds the layout detached and attaches it only when asked.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserPreferencesSwitchViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icPreference;

  /**
   * A SwitchCompat from AppCompat, not the platform Switch; a plain Switch at this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final SwitchCompat switchPreference;

  @NonNull
  public final TextView txtPreference;

  private UserPreferencesSwitchViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icPreference, @NonNull SwitchCompat switchPreference,
      @NonNull TextView txtPreference) {
    this.rootView = rootView;
    this.icPreference = icPreference;
    this.switchPreference = switchPreference;
    this.txtPreference = txtPreference;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout attributes from the XML are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_preferences_switch_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPreferencesSwitchViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of lookups decides which id the error names when several are missing: the first
      // one in this order.
      id = R.id.ic_preference;
      ImageView icPreference = rootView.findViewById(id);
      if (icPreference == null) {
        break missingId;
      }

      id = R.id.switch_preference;
      SwitchCompat switchPreference = rootView.findViewById(id);
      if (switchPreference == null) {
        break missingId;
      }

      id = R.id.txt_preference;
      TextView txtPreference = rootView.findViewById(id);
      if (txtPreference == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new UserPreferencesSwitchViewBinding((RelativeLayout) rootView, icPreference,
          switchPreference, txtPreference);
    }
    // Only reached via break; id still holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
