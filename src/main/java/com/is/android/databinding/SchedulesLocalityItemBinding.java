/*
 * Holds typed references to a locality row that shows a name and a menu icon inside a LinearLayout
 * root. inflate creates the row and calls bind, and bind can also wrap a view from elsewhere, for
 * example a recycled row. The menu icon is looked up before the name, and the first one that is
 * absent ends the call with an exception.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class SchedulesLocalityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView localityMenu;

  @NonNull
  public final TextView localityName;

  private SchedulesLocalityItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView localityMenu, @NonNull TextView localityName) {
    this.rootView = rootView;
    this.localityMenu = localityMenu;
    this.localityName = localityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchedulesLocalityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root; a non-null parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.schedules_locality_item, parent, false);
    if (attachToParent) {
      // Only safe to reach with a non-null parent, since attachToParent true calls addView on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchedulesLocalityItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // When locality_menu is absent, id still equals R.id.locality_menu at the break, so the
    // message names the menu and not the name view.
    missingId: {
      id = R.id.locality_menu;
      ImageView localityMenu = rootView.findViewById(id);
      if (localityMenu == null) {
        break missingId;
      }

      id = R.id.locality_name;
      TextView localityName = rootView.findViewById(id);
      if (localityName == null) {
        break missingId;
      }

      // The root cast comes last; a root that is not a LinearLayout throws ClassCastException
      // after both children were found.
      return new SchedulesLocalityItemBinding((LinearLayout) rootView, localityMenu, localityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
