/*
 * Wraps the root of the ad_menu_redirect_app_item layout, a LinearLayout, with no child
 * references. inflate creates the tree, and bind checks only that the given view is non-null
 * before wrapping it.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AdMenuRedirectAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AdMenuRedirectAppItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdMenuRedirectAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdMenuRedirectAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_menu_redirect_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdMenuRedirectAppItemBinding bind(@NonNull View rootView) {
    // With no children to look up, a null rootView is the only failure checked, reported as a
    // NullPointerException carrying the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new AdMenuRedirectAppItemBinding((LinearLayout) rootView);
  }
}
