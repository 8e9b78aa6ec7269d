/*
 * Binds the views of a time-picking layout whose root is a LinearLayout: a close image, two
 * buttons and a TimePicker. Callers either inflate the layout or bind an existing tree. bind looks
 * up close_button, dont_do_this_button, time_picker and validate_button in that order. It returns
 * a binding with all four non-null, or throws naming the first id that is absent.
 */
package com.is.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.is.android.R;

public final class CreateAdTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button dontDoThisButton;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Button validateButton;

  private CreateAdTimePickerBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull Button dontDoThisButton, @NonNull TimePicker timePicker,
      @NonNull Button validateButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.dontDoThisButton = dontDoThisButton;
    this.timePicker = timePicker;
    this.validateButton = validateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAdTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAdTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; attaching is left to the addView below, so the
    // returned root is the LinearLayout itself.
    View root = inflater.inflate(R.layout.create_ad_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: in a tree holding every id except validate_button, the first three lookups succeed
   * and the fourth breaks out with id set to R.id.validate_button. The exception message then ends
   * with that resource's full name.
   */
  @NonNull
  public static CreateAdTimePickerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dont_do_this_button;
      Button dontDoThisButton = rootView.findViewById(id);
      if (dontDoThisButton == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = rootView.findViewById(id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.validate_button;
      Button validateButton = rootView.findViewById(id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast assumes the root element is a LinearLayout and throws ClassCastException
      // otherwise.
      return new CreateAdTimePickerBinding((LinearLayout) rootView, closeButton, dontDoThisButton,
          timePicker, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
