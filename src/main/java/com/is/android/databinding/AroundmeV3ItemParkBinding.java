/*
 * Binds the aroundme_v3_item_park layout: a LinearLayout root that must hold a Button, a
 * Guideline, a ConstraintLayout under park_info_layout, a PulseView and a TextView under
 * text_kind_label. Every inflate call funnels into bind, which resolves those five children in
 * order. bind throws a NullPointerException naming the first missing ID, so a returned binding has
 * all six references set.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;
import com.is.android.views.roadmapv2.timeline.view.steps.stand.PulseView;

public final class AroundmeV3ItemParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button bookNow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout parkInfoLayout;

  @NonNull
  public final PulseView pulseView;

  @NonNull
  public final TextView textKindLabel;

  private AroundmeV3ItemParkBinding(@NonNull LinearLayout rootView, @NonNull Button bookNow,
      @NonNull Guideline guideline, @NonNull ConstraintLayout parkInfoLayout,
      @NonNull PulseView pulseView, @NonNull TextView textKindLabel) {
    this.rootView = rootView;
    this.bookNow = bookNow;
    this.guideline = guideline;
    this.parkInfoLayout = parkInfoLayout;
    this.pulseView = pulseView;
    this.textKindLabel = textKindLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AroundmeV3ItemParkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AroundmeV3ItemParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params. Adding the root is a separate step, so
    // passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.aroundme_v3_item_park, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AroundmeV3ItemParkBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves it on the failed lookup. If book_now,
    // guideline and park_info_layout are found but pulse_view is not, the exception names
    // pulse_view.
    missingId: {
      id = R.id.book_now;
      Button bookNow = (Button) rootView.findViewById(id);
      if (bookNow == null) {
        break missingId;
      }

      id = R.id.guideline;
      // A Guideline is a View, so it is found by ID like the other children and must be present
      // even though it is only a layout anchor.
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.park_info_layout;
      ConstraintLayout parkInfoLayout = (ConstraintLayout) rootView.findViewById(id);
      if (parkInfoLayout == null) {
        break missingId;
      }

      id = R.id.pulse_view;
      // The cast requires the view under pulse_view to be a PulseView. Another type throws
      // ClassCastException before the null check.
      PulseView pulseView = (PulseView) rootView.findViewById(id);
      if (pulseView == null) {
        break missingId;
      }

      id = R.id.text_kind_label;
      TextView textKindLabel = (TextView) rootView.findViewById(id);
      if (textKindLabel == null) {
        break missingId;
      }

      return new AroundmeV3ItemParkBinding((LinearLayout) rootView, bookNow, guideline,
          parkInfoLayout, pulseView, textKindLabel);
    }
    // Converts the failing numeric ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
