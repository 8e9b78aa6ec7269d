/*
 * Inflates the aroundme_v3_item_section layout, whose root is itself a TextView. textSectionName
 * and getRoot refer to that same TextView, so no child lookup is needed.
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

public final class AroundmeV3ItemSectionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, set from one cast in bind.
   */
  @NonNull
  public final TextView textSectionName;

  private AroundmeV3ItemSectionBinding(@NonNull TextView rootView,
      @NonNull TextView textSectionName) {
    this.rootView = rootView;
    this.textSectionName = textSectionName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.aroundme_v3_item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemSectionBinding bind(@NonNull View rootView) {
    // Without this check a null root would cast cleanly and give a binding whose getRoot and
    // textSectionName are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root view is not a TextView.
    TextView textSectionName = (TextView) rootView;

    return new AroundmeV3ItemSectionBinding((TextView) rootView, textSectionName);
  }
}
