/*
 * Wraps linesbyoperator_title_item, whose root is itself a TextView. The binding only holds that
 * root, with no child lookups, and inflate builds the view and passes it to bind.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class LinesbyoperatorTitleItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LinesbyoperatorTitleItemBinding(@NonNull final TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LinesbyoperatorTitleItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinesbyoperatorTitleItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.linesbyoperator_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinesbyoperatorTitleItemBinding bind(@NonNull final View rootView) {
    // A null root would otherwise pass through the cast, since casting null succeeds, and produce
    // a binding holding null. The check rejects it with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view that is not a TextView throws ClassCastException here.
    return new LinesbyoperatorTitleItemBinding((TextView) rootView);
  }
}
