/*
 * Wraps the user_navigation_fragment layout, whose RelativeLayout root holds one included
 * navigation item that is bound through UserNavigationItemBinding. inflate always inflates
 * detached and adds the root itself when asked. bind then looks up the item and fails fast if it
 * is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserNavigationFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included item, so its inner views are reached through this field.
   */
  @NonNull
  public final UserNavigationItemBinding userNavigationView;

  private UserNavigationFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull UserNavigationItemBinding userNavigationView) {
    this.rootView = rootView;
    this.userNavigationView = userNavigationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNavigationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.user_navigation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNavigationFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.user_navigation_view;
      View userNavigationView = rootView.findViewById(id);
      if (userNavigationView == null) {
        break missingId;
      }
      // The nested bind throws too if any of the item's own views are missing.
      UserNavigationItemBinding binding_userNavigationView = UserNavigationItemBinding.bind(userNavigationView);

      return new UserNavigationFragmentBinding((RelativeLayout) rootView, binding_userNavigationView
      );
    }
    // Reached only through break; turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
