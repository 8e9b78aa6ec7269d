/*
 * Binds the price picker: minus and plus image buttons, a recommended price text and a value text
 * inside a LinearLayout root. The binding only resolves and holds these views, and no listeners or
 * values are set here. bind checks the four ids in order and throws a NullPointerException naming
 * the first missing one.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class PricePickerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton icMinus;

  @NonNull
  public final ImageButton icPlus;

  @NonNull
  public final TextView priceRecommanded;

  @NonNull
  public final TextView value;

  private PricePickerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton icMinus,
      @NonNull ImageButton icPlus, @NonNull TextView priceRecommanded, @NonNull TextView value) {
    this.rootView = rootView;
    this.icMinus = icMinus;
    this.icPlus = icPlus;
    this.priceRecommanded = priceRecommanded;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PricePickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PricePickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching, so bind receives the picker root.
    // attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.price_picker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PricePickerViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the error can name the missing view.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.ic_minus;
      ImageButton icMinus = rootView.findViewById(id);
      if (icMinus == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      ImageButton icPlus = rootView.findViewById(id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.priceRecommanded;
      TextView priceRecommanded = rootView.findViewById(id);
      if (priceRecommanded == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = rootView.findViewById(id);
      if (value == null) {
        break missingId;
      }

      return new PricePickerViewBinding((LinearLayout) rootView, icMinus, icPlus, priceRecommanded,
          value);
    }
    // For a layout without the value text, id is R.id.value and the message ends in id/value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
