/*
 * Gives typed access to the single dayOfMonth text view of the userjourney_item_header_view
 * layout, whose root must be a RelativeLayout. Both inflate overloads inflate without attaching,
 * add the root to the parent only on request, and then call bind. bind looks up the one child and
 * throws a NullPointerException naming its id when it is missing.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class UserjourneyItemHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayOfMonth;

  private UserjourneyItemHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dayOfMonth) {
    this.rootView = rootView;
    this.dayOfMonth = dayOfMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root. Attaching, when asked for, is done by
    // addView, so bind still receives that root.
    View root = inflater.inflate(R.layout.userjourney_item_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dayOfMonth;
      TextView dayOfMonth = (TextView) rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      return new UserjourneyItemHeaderViewBinding((RelativeLayout) rootView, dayOfMonth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
