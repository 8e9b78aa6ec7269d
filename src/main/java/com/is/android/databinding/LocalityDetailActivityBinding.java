/*
 * Wraps locality_detail_activity, whose root FrameLayout is also the fragment container. bind
 * casts the root once and stores it in both fields, so getRoot() and fragmentContainer refer to
 * the same object. No child lookup takes place.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LocalityDetailActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private LocalityDetailActivityBinding(@NonNull final FrameLayout rootView,
      @NonNull final FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocalityDetailActivityBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocalityDetailActivityBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.locality_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocalityDetailActivityBinding bind(@NonNull final View rootView) {
    // Without this check, a null root would pass both casts and yield a binding holding null; the
    // check fails fast with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container is the root itself, so findViewById is not used and no missing-id path exists.
    final FrameLayout fragmentContainer = (FrameLayout) rootView;

    return new LocalityDetailActivityBinding((FrameLayout) rootView, fragmentContainer);
  }
}
