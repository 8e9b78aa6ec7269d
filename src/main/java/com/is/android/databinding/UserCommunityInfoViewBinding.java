/*
 * Wraps the LinearLayout root of the community info layout as a ViewBinding, with no child views
 * looked up.
 */
package com.is.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds R.layout.user_community_info_view, which the profile includes as infoCommunity.
 */
public final class UserCommunityInfoViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private UserCommunityInfoViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCommunityInfoViewBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if rootView is not a LinearLayout; no child views are
    // looked up.
    return new UserCommunityInfoViewBinding((LinearLayout) rootView);
  }
}
