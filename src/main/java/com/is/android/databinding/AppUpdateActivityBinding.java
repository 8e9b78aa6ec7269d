/*
 * Gives typed access to the four children of the app_update_activity layout: a description, a
 * title, a Material update button and an icon, all under a ConstraintLayout root. Inflating
 * through either inflate overload ends in bind. bind finds each child by id in field order and
 * either returns a complete instance or throws naming the first missing id, so the fields are
 * never null.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class AppUpdateActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * updateButton is a MaterialButton from the Material Components library, so the layout must
   * declare that widget type under this id or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton updateButton;

  @NonNull
  public final ImageView updateIcon;

  /**
   * All fields are final and set only here, and the constructor is private, so bind is the only
   * place instances are created.
   */
  private AppUpdateActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView title,
      @NonNull MaterialButton updateButton, @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
    this.updateButton = updateButton;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the created view is detached, and the XML root's layout parameters are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added manually, so bind gets the layout
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.app_update_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and leaves id at the missing view's id, for example
    // update_icon if only the icon is absent.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      MaterialButton updateButton = rootView.findViewById(id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.update_icon;
      ImageView updateIcon = rootView.findViewById(id);
      if (updateIcon == null) {
        break missingId;
      }

      // The cast requires the root view to be a ConstraintLayout.
      return new AppUpdateActivityBinding((ConstraintLayout) rootView, description, title,
          updateButton, updateIcon);
    }
    // The numeric id is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
