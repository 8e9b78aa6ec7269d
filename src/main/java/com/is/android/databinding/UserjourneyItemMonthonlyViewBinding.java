/*
 * Wraps the userjourney_item_monthonly_view layout, exposing its divider and monthText children as
 * final fields beside a RelativeLayout root. inflate always inflates detached and then calls bind.
 * bind looks up divider and then monthText, and builds the binding only if both are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class UserjourneyItemMonthonlyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * It is typed as a plain View, so any kind of view under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView monthText;

  private UserjourneyItemMonthonlyViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View divider, @NonNull TextView monthText) {
    this.rootView = rootView;
    this.divider = divider;
    this.monthText = monthText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.userjourney_item_monthonly_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserjourneyItemMonthonlyViewBinding bind(@NonNull View rootView) {
    int id;
    // If divider is missing, id still equals R.id.divider at the break. The message then names
    // divider, and monthText is never looked up.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = (TextView) rootView.findViewById(id);
      if (monthText == null) {
        break missingId;
      }

      return new UserjourneyItemMonthonlyViewBinding((RelativeLayout) rootView, divider, monthText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
