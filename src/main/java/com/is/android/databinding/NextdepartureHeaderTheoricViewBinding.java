/*
 * Binds the theoric header view, whose only exposed view is its RelativeLayout root, available
 * both from getRoot and as containerItem. No child lookups are needed, so bind only checks for
 * null and casts.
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

public final class NextdepartureHeaderTheoricViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerItem;

  private NextdepartureHeaderTheoricViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout containerItem) {
    this.rootView = rootView;
    this.containerItem = containerItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the header itself; attaching through addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.nextdeparture_header_theoric_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextdepartureHeaderTheoricViewBinding bind(@NonNull View rootView) {
    // A null root is rejected with NullPointerException carrying the message rootView, before any
    // cast or lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a RelativeLayout.
    RelativeLayout containerItem = (RelativeLayout) rootView;

    return new NextdepartureHeaderTheoricViewBinding((RelativeLayout) rootView, containerItem);
  }
}
