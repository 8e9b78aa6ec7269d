/*
 * Binds the toolbar background layout, whose root is itself the single AppCompatImageView. getRoot
 * and toolbarBackgroundImage therefore return the same object.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class ToolbarBackgroundLayoutBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView toolbarBackgroundImage;

  private ToolbarBackgroundLayoutBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView toolbarBackgroundImage) {
    this.rootView = rootView;
    this.toolbarBackgroundImage = toolbarBackgroundImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_background_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBackgroundLayoutBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView instead of failing at the
    // cast. The @NonNull annotation alone does not stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the image view is the root. A root of any other type fails here
    // with ClassCastException.
    AppCompatImageView toolbarBackgroundImage = (AppCompatImageView) rootView;

    return new ToolbarBackgroundLayoutBinding((AppCompatImageView) rootView,
        toolbarBackgroundImage);
  }
}
