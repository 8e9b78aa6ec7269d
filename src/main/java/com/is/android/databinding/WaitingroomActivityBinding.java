/*
 * Turns the waiting-room activity layout into one object of typed view references. inflate builds
 * the view tree from the layout resource and passes its root to bind, which can also be called
 * alone on a tree that is already inflated. bind looks up each required child by id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that names that
 * id, so a caller gets either a complete binding or an exception.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class WaitingroomActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Not a child view: bind fills it by casting the root itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final CoordinatorLayout dialogContainer;

  @NonNull
  public final RelativeLayout fab;

  @NonNull
  public final TextView fabLabel;

  @NonNull
  public final ImageView navButton;

  /**
   * Wraps the view with id toolbar through ToolbarBinding.bind, so that layout's children are
   * reached through this field's own members.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private WaitingroomActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout dialogContainer, @NonNull RelativeLayout fab,
      @NonNull TextView fabLabel, @NonNull ImageView navButton, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.dialogContainer = dialogContainer;
    this.fab = fab;
    this.fabLabel = fabLabel;
    this.navButton = navButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaitingroomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.waitingroom_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingroomActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout dialogContainer = (CoordinatorLayout) rootView;

      id = R.id.fab;
      RelativeLayout fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.fabLabel;
      TextView fabLabel = rootView.findViewById(id);
      if (fabLabel == null) {
        break missingId;
      }

      id = R.id.navButton;
      ImageView navButton = rootView.findViewById(id);
      if (navButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new WaitingroomActivityBinding((CoordinatorLayout) rootView, dialogContainer, fab,
          fabLabel, navButton, binding_toolbar);
    }
    // Example: if fabLabel is absent, id still holds R.id.fabLabel here, and getResourceName turns
    // it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
