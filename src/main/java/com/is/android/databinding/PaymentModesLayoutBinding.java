/*
 * Binds the payment-modes strip: a LinearLayout holding two images, one under the cashOnly id and
 * one under cb. bind finds both images by id and reports the first missing one by name. The
 * paymentMode field is not looked up but is the root itself.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class PaymentModesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cashOnly;

  @NonNull
  public final ImageView cb;

  @NonNull
  public final LinearLayout paymentMode;

  private PaymentModesLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView cashOnly,
      @NonNull ImageView cb, @NonNull LinearLayout paymentMode) {
    this.rootView = rootView;
    this.cashOnly = cashOnly;
    this.cb = cb;
    this.paymentMode = paymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentModesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentModesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the view is not attached, so bind sees the strip's own
    // root. Attaching with a null parent throws from addView.
    View root = inflater.inflate(R.layout.payment_modes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentModesLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.cashOnly;
      ImageView cashOnly = rootView.findViewById(id);
      if (cashOnly == null) {
        break missingId;
      }

      id = R.id.cb;
      ImageView cb = rootView.findViewById(id);
      if (cb == null) {
        break missingId;
      }

      // The root is the paymentMode view, so paymentMode and getRoot() refer to one object and no
      // lookup can fail for it.
      LinearLayout paymentMode = (LinearLayout) rootView;

      // Throws ClassCastException when the root is not a LinearLayout.
      return new PaymentModesLayoutBinding((LinearLayout) rootView, cashOnly, cb, paymentMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
