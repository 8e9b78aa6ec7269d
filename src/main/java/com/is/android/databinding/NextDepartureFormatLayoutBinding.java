/*
 * Gives typed access to the next-departure format layout, a FrameLayout root containing one
 * MaterialButton. Inflating and binding an existing view both end in bind, which returns a binding
 * only if the button is found under the root and otherwise throws NullPointerException naming the
 * button's id.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.is.android.R;

public final class NextDepartureFormatLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton nextDepartureFormatButton;

  private NextDepartureFormatLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton nextDepartureFormatButton) {
    this.rootView = rootView;
    this.nextDepartureFormatButton = nextDepartureFormatButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated view rather than the parent; attaching afterwards requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.next_departure_format_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NextDepartureFormatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_departure_format_button;
      MaterialButton nextDepartureFormatButton = rootView.findViewById(id);
      if (nextDepartureFormatButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type fails the cast with ClassCastException.
      return new NextDepartureFormatLayoutBinding((FrameLayout) rootView, nextDepartureFormatButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
