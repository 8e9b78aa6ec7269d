/*
 * Binds the elevator footer item, a layout that is a single TextView. The root and the textTips
 * field are the same view, so bind needs no lookup and can only fail on a null or non-TextView
 * root.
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

public final class ElevatorFooterItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textTips;

  private ElevatorFooterItemBinding(@NonNull TextView rootView, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElevatorFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.elevator_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElevatorFooterItemBinding bind(@NonNull View rootView) {
    // Without a child lookup there is no id to report, so a null root is rejected with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The tips text is the root itself, so both constructor arguments below refer to one object.
    TextView textTips = (TextView) rootView;

    return new ElevatorFooterItemBinding((TextView) rootView, textTips);
  }
}
