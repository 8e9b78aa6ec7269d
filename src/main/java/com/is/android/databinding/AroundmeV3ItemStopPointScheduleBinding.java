/*
 * Wraps a stop point schedule item layout rooted at a LinearLayout and keeps a reference to its
 * one required inner LinearLayout, stopPointScheduleContainer. inflate creates the view without
 * attaching it and adds it to the parent only on request. It then relies on bind for the lookup.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class AroundmeV3ItemStopPointScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout stopPointScheduleContainer;

  private AroundmeV3ItemStopPointScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout stopPointScheduleContainer) {
    this.rootView = rootView;
    this.stopPointScheduleContainer = stopPointScheduleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemStopPointScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemStopPointScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.aroundme_v3_item_stop_point_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemStopPointScheduleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // There is a single lookup here. If stopPointScheduleContainer is not found under rootView,
    // the break skips construction and the exception names R.id.stop_point_schedule_container.
    missingId: {
      id = R.id.stop_point_schedule_container;
      LinearLayout stopPointScheduleContainer = rootView.findViewById(id);
      if (stopPointScheduleContainer == null) {
        break missingId;
      }

      // The holder's root is the view that was passed in. A root that is not a LinearLayout fails
      // the cast here.
      return new AroundmeV3ItemStopPointScheduleBinding((LinearLayout) rootView,
          stopPointScheduleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
